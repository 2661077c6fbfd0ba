/*
 * Subclass of Glide's request builder that narrows the return type of each chaining method, so a
 * call chain stays typed as this builder. placeholder and transform replace the inherited options
 * with an AlronorRequestOptions when they are not one already, and copy the current options first
 * so that earlier settings survive. New builders come from the request manager's as() and from
 * getDownloadOnlyRequest.
 */
package com.alronor.android;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 构建器
 */

public class AlronorRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor used for download-only requests: it takes over the other builder's state
     * under a new transcode class.
     */
    AlronorRequestBuilder(Class<TranscodeType> transcodeClass,
                   RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    AlronorRequestBuilder(Glide glide,
                   RequestManager requestManager,
                   Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> b(RequestListener<TranscodeType> requestListener) {
        // The cast holds as long as the superclass returns this builder or a clone of it.
        return (AlronorRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> clone() {
        // super.clone() produces an object of the runtime class, so the cast to this subclass
        // holds.
        return (AlronorRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    protected AlronorRequestBuilder<File> getDownloadOnlyRequest() {
        // Keeps download-only requests typed as this subclass, with Glide's download-only options
        // applied on top.
        return new AlronorRequestBuilder<>(File.class, this)
                .apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    public AlronorRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // Reuses the mutable options when they already have the app's type; otherwise it copies
        // requestOptions into a new instance, so an override size set earlier is kept when a
        // placeholder is added.
        if (getMutableOptions() instanceof AlronorRequestOptions) {
            requestOptions = ((AlronorRequestOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new AlronorRequestOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    public AlronorRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Same conversion as in placeholder, done before the bitmap transformation is applied.
        if (getMutableOptions() instanceof AlronorRequestOptions) {
            requestOptions = ((AlronorRequestOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new AlronorRequestOptions().apply(requestOptions).transform(transformation);
        }
        return this;
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> apply(RequestOptions e) {
        // Returns this rather than the superclass's result, so the static type stays this
        // subclass.
        super.apply(e);
        return this;
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> e) {
        super.transition(e);
        return this;
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> a(RequestListener<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> load(Object o) {
        super.load(o);
        return this;
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> load(String o) {
        super.load(o);
        return this;
    }

    @Override
    public AlronorRequestBuilder<TranscodeType> load(File o) {
        super.load(o);
        return this;
    }
}
