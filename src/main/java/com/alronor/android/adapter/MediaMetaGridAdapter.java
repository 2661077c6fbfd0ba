/*
 * Fills a grid of media cells, each an image or a video, and opens a viewer when a cell is tapped.
 * setMedias replaces the backing list. getView inflates or recycles a cell and caches its child
 * views in a GridViewHolder tag. bindItem then sets the cover, the play and duration indicators,
 * the long-image badge and the tap handler by media type. A tap sends the full list as JSON, the
 * tapped index and the packed screen positions of all visible cells. getItemSize reports width and
 * height for the image and video types.
 */
package com.alronor.android.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lib.base.res.util.ViewInflater;

import com.google.gson.Gson;
import com.alronor.android.R;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.media.DateUtils;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageSize;
import com.alronor.android.router.Navigator;
import com.alexvasilkov.gestures.animation.ViewPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple media meta grid view adapter.
 */
public class MediaMetaGridAdapter extends MediaSizeAdapter {

    /**
     * The backing list, replaced as a whole by setMedias.
     */
    private List<MediaMetaBean> medias = new ArrayList<>();

    /**
     * Caches a cell's child views so findViewById runs only when the cell is first inflated.
     */
    private class GridViewHolder {

        public ImageView imageView;

        public ImageView playIcon;

        public TextView durationView;

        public View overlay;

        public TextView longBadge;
    }

    public MediaMetaGridAdapter() {
        super();
    }

    @Override
    public int getCount() {
        return medias.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        GridViewHolder holder;
        // Inflate only when no recycled view is offered; the holder travels on the view's tag.
        if (convertView == null) {
            convertView = ViewInflater.inflate(parent, R.layout.item_media_meta_grid);
            holder = new GridViewHolder();
            holder.imageView = convertView.findViewById(R.id.cover);
            holder.playIcon = convertView.findViewById(R.id.play_icon);
            holder.durationView = convertView.findViewById(R.id.duration);
            holder.overlay = convertView.findViewById(R.id.overlay);
            holder.longBadge = convertView.findViewById(R.id.badge);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        bindItem(parent, position, holder, getItem(position));
        return convertView;
    }

    @Override
    public MediaMetaBean getItem(int position) {
        return medias.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id is stable only until the list changes.
        return position;
    }

    /**
     * A null list is ignored and the current content stays; otherwise the list is replaced and the
     * grid is told to redraw.
     */
    public void setMedias(List<MediaMetaBean> medias) {
        if (medias != null) {
            this.medias.clear();
            this.medias.addAll(medias);
            notifyDataSetChanged();
        }
    }

    private void bindItem(final ViewGroup parent, final int position, final GridViewHolder holder,
                          final MediaMetaBean item) {
        // Both the "image" type and a non-null imageBean are required; otherwise the fallback
        // branch runs.
        if (TextUtils.equals(item.type, "image") && item.imageBean != null) {
            // Posting to the view delays the load until the view's message queue runs it on the UI
            // thread.
            holder.imageView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadImage(parent.getContext(), item.imageBean.imageUrl, holder.imageView);
                }
            });
            holder.playIcon.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.GONE);
            holder.overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Serializes every media item, not just images, so the index is the position
                    // in the whole grid.
                    String medias = new Gson().toJson(MediaMetaGridAdapter.this.medias);
                    bundle.putString("extra_medias", medias);
                    bundle.putInt("extra_index", position);
                    // Collects positions from the parent's visible children at tap time.
                    bundle.putStringArrayList("extra_positions", collectVisiblePositions(parent));
                    Navigator.openUriWithExtras(v.getContext(), "", bundle);
                    Activity activity = (Activity) v.getContext();
                    activity.overridePendingTransition(0, 0);
                }
            });
            // Images more than three times as tall as wide get the long image badge.
            if (item.imageBean.width > 0 && item.imageBean.height > 0 && item.imageBean.height > item.imageBean.width * 3) {
                // For example, 100×301 shows the badge and 100×300 does not. A zero or negative
                // dimension always hides it.
                holder.longBadge.setVisibility(View.VISIBLE);
            } else {
                holder.longBadge.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(item.type, "video") && item.videoBean != null) {
            holder.imageView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadImage(parent.getContext(), item.videoBean.coverUrl, holder.imageView);
                }
            });
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.durationView.setVisibility(View.VISIBLE);
            holder.longBadge.setVisibility(View.GONE);
            // The raw videoBean duration goes straight to the formatter.
            holder.durationView.setText(DateUtils.formatDuration(item.videoBean.duration));
            holder.overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    String medias = new Gson().toJson(MediaMetaGridAdapter.this.medias);
                    bundle.putString("extra_medias", medias);
                    bundle.putInt("extra_index", position);
                    bundle.putStringArrayList("extra_positions", collectVisiblePositions(parent));
                    Navigator.openUriWithExtras(v.getContext(), "", bundle);
                    Activity activity = (Activity) v.getContext();
                    activity.overridePendingTransition(0, 0);
                }
            });
        } else {
            holder.playIcon.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.GONE);
            holder.longBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the on-screen position of every visible child into a string, in child order. Each
     * child must carry a GridViewHolder tag, or the cast fails.
     */
    private ArrayList<String> collectVisiblePositions(ViewGroup parent) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                GridViewHolder viewHolder = (GridViewHolder) view.getTag();
                // The gestures library's ViewPosition records the cover view's location, and pack
                // turns it into a string.
                String key = ViewPosition.from(viewHolder.imageView).pack();
                urls.add(key);
            }
        }
        return urls;
    }

    @Override
    public ImageSize getItemSize(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        MediaMetaBean item = getItem(position);
        if (TextUtils.equals(item.type, "image") && item.imageBean != null) {
            // Sizes come straight from the bean; zero values pass through unchanged.
            return new ImageSize(item.imageBean.width, item.imageBean.height);
        } else if (TextUtils.equals(item.type, "video") && item.videoBean != null) {
            return new ImageSize(item.videoBean.width, item.videoBean.height);
        }
        // Unknown types, or a type missing its bean, have no size.
        return null;
    }

}
