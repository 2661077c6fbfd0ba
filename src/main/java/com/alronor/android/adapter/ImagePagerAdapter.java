/*
 * Shows a list of images as swipeable pages, with one ImageView per position, and opens a media
 * viewer when a page is tapped. The constructor copies the given list. instantiateItem inflates or
 * reuses the cached view for a position, starts the image load, attaches a click handler and adds
 * the view to the pager. destroyItem only detaches that view, so the cache keeps it for the next
 * instantiation. A tap sends every image as MediaMetaBean JSON, along with the tapped index and
 * the tapped view's packed screen position.
 */
package com.alronor.android.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import lib.base.res.util.ViewInflater;

import com.google.gson.Gson;
import com.alronor.android.R;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.router.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * A private copy, so later changes to the caller's list do not change the page count; a null
     * constructor argument leaves it empty.
     */
    private List<ImageMetaBean> images = new ArrayList<>();

    /**
     * Views keyed by page position. Entries are added but never removed, so each position is
     * inflated at most once.
     */
    private Map<Integer, ImageView> imageViews = new HashMap<>();

    public ImagePagerAdapter(List<ImageMetaBean> images) {
        if (images != null) {
            this.images.addAll(images);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only detaches the view; it stays in imageViews and is added back by
        // instantiateItem.
        if (imageViews.containsKey(position)) {
            container.removeView(imageViews.get(position));
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageView imageView;
        if (imageViews.containsKey(position)) {
            imageView = imageViews.get(position);
        } else {
            imageView = (ImageView) ViewInflater.inflate(container, R.layout.item_image_pager);
            imageViews.put(position, imageView);
        }
        // The image loads on every instantiation, including for reused views.
        ImageLoader.loadImage(container.getContext(), images.get(position).imageUrl, imageView);
        // An effectively final copy that the anonymous listener can capture.
        final ImageView clickedImage = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole list is serialized, so extra_index refers to a position in this JSON
                // array.
                String medias = new Gson().toJson(getMediaMetaList());
                bundle.putString("extra_medias", medias);
                bundle.putInt("extra_index", position);
                // Packs the screen position of the tapped view for the viewer.
                bundle.putStringArrayList("extra_positions", ImageUtils.packViewPositions(clickedImage));
                Navigator.openUriWithExtras(v.getContext(), "", bundle);
                // The context must be an Activity; otherwise this cast throws ClassCastException.
                Activity activity = (Activity) v.getContext();
                // Zero resource ids turn off the window transition animation for the opened
                // screen.
                activity.overridePendingTransition(0, 0);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    /**
     * Wraps each image in a MediaMetaBean in list order, so the JSON index matches the page
     * position.
     */
    private List<MediaMetaBean> getMediaMetaList() {
        List<MediaMetaBean> medias = new ArrayList<>();
        for (ImageMetaBean imageMeta : images) {
            medias.add(new MediaMetaBean(imageMeta));
        }
        return medias;
    }
}
