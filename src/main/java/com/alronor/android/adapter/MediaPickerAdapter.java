/*
 * Backs a grid of chosen images and videos that ends with an "add" tile while fewer than nine
 * items are present. setMedias and each delete run ensureAddButton before redrawing, which keeps
 * that placeholder in place. Tapping the add tile hides the keyboard and starts the picker for a
 * result on the fragment with request code 1. It sends the current selection, without
 * placeholders, as JSON. getSelectedMedias returns that same filtered list.
 */
package com.alronor.android.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alronor.android.R;
import com.alronor.android.bean.MediaBean;
import com.alronor.android.media.DateUtils;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.android.router.Navigator;

import lib.base.res.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for list of selected medias.
 */
public class MediaPickerAdapter extends BaseAdapter {

    /**
     * The real medias, possibly followed by one MediaBean whose type is "add".
     */
    private List<MediaBean> items = new ArrayList<>();

    /**
     * The fragment that receives the picker result.
     */
    private Fragment fragment;

    private class MediaViewHolder {

        public ImageView imageView;

        public TextView durationView;

        public ImageView deleteButton;

        public FrameLayout addArea;
    }

    public MediaPickerAdapter(Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MediaViewHolder holder;
        if (convertView == null) {
            convertView = ViewInflater.inflate(parent, R.layout.item_media_picker);
            holder = new MediaViewHolder();
            holder.imageView = convertView.findViewById(R.id.image);
            holder.durationView = convertView.findViewById(R.id.duration);
            holder.deleteButton = convertView.findViewById(R.id.delete);
            holder.addArea = convertView.findViewById(R.id.add_area);
            convertView.setTag(holder);
        } else {
            holder = (MediaViewHolder) convertView.getTag();
        }
        // Cells pick their look by type; an unknown type leaves the recycled view as it was.
        final MediaBean item = getItem(position);
        if (TextUtils.equals(item.type, "image")) {
            holder.imageView.setVisibility(View.VISIBLE);
            // A favImage URL is preferred over the local path.
            if (item.favImage != null) {
                ImageLoader.loadImage(parent.getContext(), item.favImage.imageUrl, holder.imageView);
            } else {
                ImageLoader.loadImage(parent.getContext(), item.path, holder.imageView);
            }
            // Clears any duration left over from a recycled video cell.
            holder.durationView.setText("");
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at the position captured at bind time, restores the add
                    // tile if needed, then redraws.
                    items.remove(position);
                    ensureAddButton();
                    notifyDataSetChanged();
                }
            });
            holder.addArea.setVisibility(View.GONE);
        } else if (TextUtils.equals(item.type, "video")) {
            holder.imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(parent.getContext(), item.path, holder.imageView);
            // The raw duration is divided by 1000 before formatting; 65000 becomes 65.0, for
            // example.
            holder.durationView.setText(DateUtils.formatDuration(item.duration / 1000.0));
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.remove(position);
                    ensureAddButton();
                    notifyDataSetChanged();
                }
            });
            holder.addArea.setVisibility(View.GONE);
        } else if (TextUtils.equals(item.type, "add")) {
            // Clears the bitmap so a recycled cell shows no old picture behind the add area.
            holder.imageView.setImageBitmap(null);
            holder.imageView.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.addArea.setVisibility(View.VISIBLE);
            holder.addArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard, then opens the picker with request code 1 and the real
                    // selections only.
                    KeyboardUtils.hideKeyboard(v);
                    Bundle bundle = new Bundle();
                    String selectedMedias = new Gson().toJson(getSelectedMedias());
                    bundle.putString("extra_medias", selectedMedias);
                    Navigator.openUriForResult(fragment, "", bundle, 1);
                }
            });
        }
        return convertView;
    }

    // Keeps an add tile at the end while there is room for more medias.
    private void ensureAddButton() {
        // Examples: an empty list gets the tile. Eight real items get one, making nine entries.
        // Nine real items get none. An existing tile is never added twice or removed.
        if (items.size() == 0) {
            items.add(new MediaBean("add"));
        } else if (items.size() < 9 && !TextUtils.equals(items.get(items.size() - 1).type, "add")) {
            items.add(new MediaBean("add"));
        }
    }

    @Override
    public MediaBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Set the medias.
     *
     * @param medias
     *  The selected list of medias.
     */
    public void setMedias(List<MediaBean> medias) {
        // A null list is ignored and the current content stays unchanged.
        if (medias != null) {
            items.clear();
            items.addAll(medias);
            ensureAddButton();
            notifyDataSetChanged();
        }
    }

    /**
     * Get list of medias.
     *
     * @return
     *  The medias.
     */
    public List<MediaBean> getSelectedMedias() {
        // Returns a new list in display order, without "add" placeholders.
        List<MediaBean> medias = new ArrayList<>();
        for (MediaBean media : items) {
            if (!TextUtils.equals(media.type, "add")) {
                medias.add(media);
            }
        }
        return medias;
    }
}
