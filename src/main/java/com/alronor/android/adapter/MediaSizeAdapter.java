/*
 * A list adapter that can also report the media size at a position.
 */
package com.alronor.android.adapter;

import android.widget.BaseAdapter;

import com.alronor.android.media.ImageSize;

public abstract class MediaSizeAdapter extends BaseAdapter {

    public abstract ImageSize getItemSize(int position);
}
