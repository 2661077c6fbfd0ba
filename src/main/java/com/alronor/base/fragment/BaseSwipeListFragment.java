/*
 * Base for a pull-to-refresh list page. A PagedLoader fetches pages from getPageUrl, and its
 * callbacks turn each raw item into a Model through convertToModel and fill a RecyclerAdapter,
 * while a footer row shows a loading or no-more state. onCreateView configures the RecyclerView
 * and creates the loader, and onViewCreated builds the adapter and footer. Both therefore exist
 * before loadData, which LazyLoadFragment posts from onActivityCreated. A scroll listener requests
 * the next page near the end. RefreshListEvent reloads a matching list, and UpdatePageUrlEvent
 * points the loader at a new URL.
 */
package com.alronor.base.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alronor.android.R;
import app.net.PagedLoader;
import app.ui.binding.BinderManager;
import app.ui.binding.ViewBinder;
import lib.base.res.util.ViewInflater;

import com.alronor.base.application.BaseApplication;
import com.alronor.base.event.RefreshListEvent;
import com.alronor.base.event.UpdatePageUrlEvent;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ListModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.ListItemDecoration;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is the raw item type the loader returns. The fragment is both the loader's parameter source
 * and its result callback.
 */
public abstract class BaseSwipeListFragment<T extends Serializable>
        extends LazyLoadFragment
        implements PagedLoader.ParamsProvider, PagedLoader.PageCallback {

    // State of the load-more footer: whether it is shown and whether it shows the loading panel
    private static class FooterState {
        public boolean visible = false;
        public boolean loading = true;

        public FooterState(boolean visible, boolean loading) {
            this.visible = visible;
            this.loading = loading;
        }
    }

    /**
     * Created in onCreateView and shared by loadData, the refresh listener, the scroll listener
     * and the result callbacks.
     */
    protected PagedLoader<T> dataLoader;
    protected RecyclerAdapter<Model<T>> adapter;
    protected RecyclerView.ItemDecoration itemDecoration;

    /**
     * These view fields, except footerView, are filled by BaseSwipeListFragment_ViewBinding from
     * the layout that getLayoutResId names.
     */
    protected SwipeRefreshLayout refreshView;
    public FrameLayout listStatusPanel;
    TextView listStatus;
    public RecyclerView recyclerView;
    /**
     * Set only when the adapter creates the footer row's view, so it stays null until then and
     * whenever load-more is off.
     */
    protected TextView footerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list_swipe;
    }

    @Override
    public void loadData() {
        // Turns the spinner on itself, because a refresh started from code does not show it the
        // way a pull does.
        refreshView.setRefreshing(true);
        dataLoader.refresh();
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Passes this fragment as both the params provider and the page callback, so getParams
     * supplies request parameters and onSuccess and onError receive the results.
     */
    protected PagedLoader createDataLoader() {
        return new PagedLoader<>(getPageUrl(), getItemType(), this, this);
    }

    protected abstract RecyclerAdapter<Model<T>> createAdapter();

    /**
     * The default returns null, and onSuccess drops null models, so a subclass that does not
     * override this always ends up with an empty list.
     */
    protected Model convertToModel(T entity) {
        return null;
    }

    /**
     * Compared with RefreshListEvent's type. The empty default matches only events whose type is
     * also empty.
     */
    protected String getListType() {
        return "";
    }

    protected String getPageUrl() {
        return "";
    }

    protected Type getItemType() {
        return null;
    }

    protected String getEmptyText() {
        return getString(R.string.list_empty);
    }

    protected String getNoMoreText() {
        return getString(R.string.list_no_more);
    }

    /**
     * Returning false keeps the list visible with no status message when it has no items.
     */
    protected boolean shouldShowEmptyView() {
        return true;
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListItemDecoration();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        recyclerView.setItemViewCacheSize(2);
        recyclerView.setLayoutManager(createLayoutManager());
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        // With no animator, data replaced in onSuccess is redrawn without change animations.
        recyclerView.setItemAnimator(null);

        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    dataLoader.refresh();
                    // Hides a status message left from an empty or failed load while the new
                    // refresh runs.
                    listStatusPanel.setVisibility(View.INVISIBLE);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        // Created after the super call has inflated and bound the views. loadData and both
        // listeners depend on it.
        dataLoader = createDataLoader();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests in the shared Volley queue whose tag is this fragment.
        BaseApplication.getRequestQueue().cancelAll(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshListEvent event) {
        // TextUtils.equals treats two nulls as equal, so a null list type also matches a null
        // event type.
        if (TextUtils.equals(getListType(), event.getListType())) {
            loadData();
        }
    }

    /**
     * Hook called after the models are placed and their extras set, and before the empty view,
     * spinner and footer are updated.
     */
    protected void onDataLoaded() {
    }

    /**
     * Null when isLoadMoreEnabled is false, which is why every footer update checks it.
     */
    private RecyclerAdapter.LoadMoreFooter footerItem;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the start and end offsets of the spinner's travel. The true flag makes it scale
        // while moving.
        refreshView.setProgressViewOffset(true,
                getResources().getDimensionPixelOffset(R.dimen.toolbar_margin),
                getResources().getDimensionPixelOffset(R.dimen.swipe_max_margin));

        recyclerView.addOnScrollListener(scrollListener);

        adapter = createAdapter();
        if (isLoadMoreEnabled()) {
            // Built after createAdapter and starting as FooterState(false, false), so the footer
            // stays hidden until the first load decides its state.
            footerItem = new RecyclerAdapter.LoadMoreFooter(true) {
                @Override
                public BinderManager createBinder(ViewGroup container) {
                    View view = ViewInflater.inflate(container, R.layout.xrefresh_footer);
                    footerView = view.findViewById(R.id.no_more_text);
                    BinderManager binderManager = new BinderManager(view);
                    binderManager.addBinder(new ViewBinder() {
                        @Override
                        protected void bind(Object t) {
                            // The loading and no-more panels are exclusive: loading true shows
                            // only the loading panel. INVISIBLE keeps the footer's height even
                            // when visible is false.
                            FooterState footerState = (FooterState) t;
                            getView().findViewById(R.id.loading_more_panel)
                                    .setVisibility(footerState.loading
                                            ? View.VISIBLE
                                            : View.INVISIBLE);
                            getView().findViewById(R.id.no_more_panel)
                                    .setVisibility(footerState.loading
                                            ? View.INVISIBLE
                                            : View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.no_more_text))
                                    .setText(getNoMoreText());

                            getView().setVisibility(footerState.visible
                                    ? View.VISIBLE
                                    : View.INVISIBLE);
                        }
                    });
                    return binderManager;
                }
            };
            footerItem.setData(new FooterState(false, false));
            adapter.addFooter(footerItem);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * With refresh the data is replaced. Otherwise the new page is appended after what is already
     * shown.
     */
    protected void setAdapterData(List<Model<T>> data, boolean refresh) {
        if (refresh) {
            adapter.setData(data);
        } else {
            adapter.appendData(data);
        }
    }

    @Override
    public void onSuccess(ListModel data, boolean refresh) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }

        List<Model<T>> list = new ArrayList<>();
        if (data != null && data.getData() != null) {
            // Unchecked casts: the loader's data is treated as a list of T.
            for (Serializable item : (List<Serializable>) data.getData()) {
                Model<T> model = convertToModel((T) item);
                if (model != null) {
                    list.add(model);
                }
            }
        }
        setAdapterData(list, refresh);

        // Extras: 1 = first item, 2 = last item, 3 = position, 20 = request id
        for (int i = 0; i < adapter.getDataCount(); i++) {
            // Extras are rewritten for every item, not only the new page, because appending moves
            // the last-item mark. After appending 10 items to 20, item 19 loses its last flag,
            // item 29 gets it, and each index equals the adapter position.
            Model<T> model = adapter.getItem(i);
            if (i == 0) {
                model.putExtra(Model.MODEL_EXTRA_IS_FIRST, true);
            } else {
                model.putExtra(Model.MODEL_EXTRA_IS_FIRST, false);
            }

            if (i == (adapter.getDataCount() - 1)) {
                model.putExtra(Model.MODEL_EXTRA_IS_LAST, true);
            } else {
                model.putExtra(Model.MODEL_EXTRA_IS_LAST, false);
            }

            model.putExtra(Model.MODEL_EXTRA_INDEX, i);
            // Every item, older pages included, takes the request id of the latest response.
            model.putExtra(Model.MODEL_EXTRA_REQ_ID, data != null ? data.getReqId() : null);
        }

        onDataLoaded();

        refreshView.setRefreshing(false);

        // The empty view and the list are swapped with INVISIBLE, so the list keeps its layout
        // space.
        if (adapter.getDataCount() == 0 && shouldShowEmptyView()) {
            listStatusPanel.setVisibility(View.VISIBLE);
            listStatus.setText(getEmptyText());
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            listStatusPanel.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (footerItem != null) {
            // While more pages remain, the footer stays hidden until scrolling reaches the end. On
            // the last page it shows the no-more text.
            if (dataLoader.hasMore()) {
                FooterState footerState = new FooterState(false, false);
                footerItem.setData(footerState);
            } else {
                FooterState footerState = new FooterState(true, false);
                footerItem.setData(footerState);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdatePageUrlEvent event) {
        // Only changes the loader's URL. Nothing reloads until the next refresh or loadMore.
        dataLoader.setUrl(getPageUrl());
    }

    @Override
    public void onError(int code) {
        if (!isAdded()) {
            return;
        }

        // Hides the footer, so a failed loadMore shows neither the spinner nor the no-more text.
        if (footerItem != null) {
            FooterState footerState = new FooterState(false, false);
            footerItem.setData(footerState);
        }
        refreshView.setRefreshing(false);

        // Errors with code -2000000 are not reported to the user
        if (code != BaseModel.CODE_LOADING) {
            // With nothing shown, the error fills the status panel. With items on screen, they
            // stay and a toast reports the error.
            if (adapter.getDataCount() == 0 && shouldShowEmptyView()) {
                listStatusPanel.setVisibility(View.VISIBLE);
                listStatus.setText(getString(R.string.list_failed_code));
                recyclerView.setVisibility(View.INVISIBLE);
            } else {
                showToast(R.string.list_failed_code, true);
            }
        }
    }

    @Override
    public Map<String, String> getParams(boolean refresh) {
        return new HashMap<>();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll and read when scrolling stops.
        private int lastVisiblePosition = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleCount = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();

                // Loads the next page once the last visible position is within the last two of
                // totalCount, which counts the footer row. With 20 items plus a footer (21 in
                // all), stopping with position 19 or 20 visible calls loadMore.
                if (visibleCount > 0
                        && lastVisiblePosition >= (totalCount - 2)) {
                    if (isLoadMoreEnabled() && dataLoader.hasMore()) {
                        if (footerItem != null) {
                            // Shows the footer spinner before the request starts. onSuccess or
                            // onError later replaces this state.
                            FooterState footerState = new FooterState(true, true);
                            footerItem.setData(footerState);
                        }
                        dataLoader.loadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid has one last position per span, and the largest is used: spans
                // ending at 17 and 18 give 18.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisiblePosition = findMaxPosition(lastPositions);
            }
        }
    };

    /**
     * An empty span reports a negative position, so taking the maximum ignores it whenever any
     * span has an item.
     */
    private int findMaxPosition(int[] positions) {
        int maxPosition = positions[0];
        for (int pos : positions) {
            maxPosition = Math.max(maxPosition, pos);
        }
        return maxPosition;
    }
}
