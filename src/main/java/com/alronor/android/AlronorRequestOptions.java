/*
 * Final subclass of Glide's request options whose overrides only narrow return types, so chained
 * calls stay typed as AlronorRequestOptions for the app builder's placeholder and transform. Each
 * override delegates to the superclass and casts its result. The casts hold because the superclass
 * returns either this object or a clone, and a clone keeps the runtime class. The class adds no
 * fields of its own, so all of its state lives in the superclass.
 */
package com.alronor.android;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 选项
 */

public final class AlronorRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public final AlronorRequestOptions B() {
        // Returns this directly instead of casting the superclass's result, unlike the other
        // overrides.
        super.B();
        return this;
    }

    @Override
    public final AlronorRequestOptions C() {
        return (AlronorRequestOptions) super.C();
    }

    @Override
    public final AlronorRequestOptions D() {
        return (AlronorRequestOptions) super.D();
    }

    @Override
    public final AlronorRequestOptions E() {
        return (AlronorRequestOptions) super.E();
    }

    @Override
    public final AlronorRequestOptions b(boolean value) {
        return (AlronorRequestOptions) super.b(value);
    }

    @Override
    public final AlronorRequestOptions clone() {
        // super.clone() keeps the runtime class, so the narrowing cast succeeds.
        return (AlronorRequestOptions) super.clone();
    }

    @Override
    public final AlronorRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AlronorRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final AlronorRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AlronorRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AlronorRequestOptions priority(Priority priority) {
        return (AlronorRequestOptions) super.priority(priority);
    }

    @Override
    public final AlronorRequestOptions placeholder(int i) {
        // Reached from the app builder's placeholder(int) after its options have been converted to
        // this type.
        return (AlronorRequestOptions) super.placeholder(i);
    }

    @Override
    public final AlronorRequestOptions a(boolean value) {
        return (AlronorRequestOptions) super.a(value);
    }

    @Override
    public final AlronorRequestOptions override(int width, int height) {
        return (AlronorRequestOptions) super.override(width, height);
    }

    @Override
    public final AlronorRequestOptions a(com.bumptech.glide.load.c_2 value) {
        return (AlronorRequestOptions) super.a(value);
    }

    @Override
    public final <T> AlronorRequestOptions set(Option<T> option, T value) {
        return (AlronorRequestOptions) super.set(option, value);
    }

    @Override
    public final AlronorRequestOptions decode(Class<?> resourceClass) {
        return (AlronorRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final AlronorRequestOptions downsample(DownsampleStrategy strategy) {
        return (AlronorRequestOptions) super.downsample(strategy);
    }

    @Override
    public final AlronorRequestOptions transform(Transformation<Bitmap> transformation) {
        // Reached from the app builder's transform after conversion, and returns the same type so
        // chaining can continue.
        return (AlronorRequestOptions) super.transform(transformation);
    }

    @Override
    public final AlronorRequestOptions apply(RequestOptions options) {
        // Used by both the builder and the manager to copy existing options into a new instance of
        // this class.
        return (AlronorRequestOptions) super.apply(options);
    }

    @Override
    public final AlronorRequestOptions a() {
        return (AlronorRequestOptions) super.a();
    }
}
