/*
 * Glide request manager that hands out the app's builder type and keeps its stored default options
 * as AlronorRequestOptions. The as() method creates the typed builders. asBitmap, asDrawable and
 * load only cast the inherited result, so those casts hold only while the inherited methods build
 * their builders through as().
 */
package com.alronor.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 请求管理器
 */

public class AlronorRequestManager extends RequestManager {

    public AlronorRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AlronorRequestBuilder<Bitmap> asBitmap() {
        return (AlronorRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AlronorRequestBuilder<Drawable> asDrawable() {
        return (AlronorRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> AlronorRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Every typed builder this manager hands out is created here, which is what makes the
        // casts in the other methods valid.
        return new AlronorRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AlronorRequestBuilder<Drawable> load(String string) {
        return (AlronorRequestBuilder<Drawable>) super.load(string);
    }

    public AlronorRequestBuilder<Drawable> loadFile(File file) {
        // Uses the inherited load(File) and only narrows the returned type.
        return (AlronorRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of another type are copied into a new AlronorRequestOptions, so the manager
        // stores only the app's options type.
        if (requestOptions instanceof AlronorRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AlronorRequestOptions().apply(requestOptions));
        }
    }
}
