/*
 * Shows a prepared list of favourite-image pages in a ViewPager, building a new four-column
 * GridLayout of square cells for each page as it is needed. A cell shows either the add icon or
 * the image loaded from the item's URL. Any tap, including one on the add entry, passes the tapped
 * item to the ImageSelectCallback.
 */
package com.alronor.android.text;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.alronor.android.R;
import com.alronor.android.bean.FavImageBean;
import com.alronor.android.media.ImageLoader;

import java.util.List;

/**
 * 收藏图片的分页，每页四列；第一项 "add" 是添加按钮
 */
public class FavImagePagerAdapter extends PagerAdapter {

    private static final int COLUMNS = 4;

    private final Context context;
    /**
     * Holds one inner list per page. The adapter does not split items into pages itself, so each
     * inner list's size decides how full a page is.
     */
    private final List<List<FavImageBean>> pages;
    private final ImageSelectCallback callback;

    public FavImagePagerAdapter(Context context, List<List<FavImageBean>> pages, ImageSelectCallback callback) {
        this.context = context;
        this.pages = pages;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        // Cells are sized from the screen width, not the container's width. For example, 1080 px /
        // 4 gives 270 px squares.
        int size = container.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (final FavImageBean item : pages.get(position)) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The padding is one twelfth of the cell: 22 px for a 270 px cell.
            int padding = size / 12;
            view.setPadding(padding, padding, padding, padding);
            if (TextUtils.equals(item.type, "add")) {
                view.setImageResource(R.drawable.ic_add_image);
            } else {
                ImageLoader.loadImage(context, item.image.imageUrl, view);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(item);
                }
            });
            grid.addView(view, new ViewGroup.LayoutParams(size, size));
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the grid added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
