/*
 * Turns the list into a two-column vertical staggered grid with its own item decoration, and pads
 * the RecyclerView horizontally.
 */
package com.alronor.base.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import app.R;

import com.alronor.base.view.recycler.StaggeredItemDecoration;

import java.io.Serializable;

public abstract class PinterestListFragment<T extends Serializable>
        extends BaseListFragment<T> {

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new StaggeredItemDecoration();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The margin is split in half for each side: a 16px margin gives 8px left and 8px right.
        int padding = getResources().getDimensionPixelOffset(R.dimen.pinterest_normal_margin) / 2;
        recyclerView.setPadding(padding, 0, padding, 0);
    }
}
