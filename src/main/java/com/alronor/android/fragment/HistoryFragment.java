/*
 * Shows saved search keywords as tags, in the order SearchHistory returns them, with an empty
 * label when there are none. The tags are rebuilt from scratch when the view is created and after
 * each SearchEvent, delivered on the main thread.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lib.base.res.util.ViewInflater;

import com.alronor.android.R;
import com.alronor.android.event.SearchEvent;
import com.alronor.android.history.SearchHistory;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.view.TagsLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 搜索历史：搜过的关键词，新的在前；又搜索了就更新
 */
public class HistoryFragment extends BaseFragment {

    private TagsLayout historyTags;
    private TextView emptyView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyTags = view.findViewById(R.id.history_tags);
        emptyView = view.findViewById(R.id.history_empty);
        showHistory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        // The event can arrive before onViewCreated sets the views. It is skipped then, because
        // onViewCreated draws the list itself.
        if (historyTags != null) {
            showHistory();
        }
    }

    private void showHistory() {
        // The old tags are cleared first, so redrawing after a search does not duplicate them.
        historyTags.removeAllViews();
        List<String> historyList = SearchHistory.getInstance().getAll();
        for (String item : historyList) {
            TextView tag = (TextView) ViewInflater.inflate(getContext(), R.layout.tag_item_history);
            tag.setText(item);
            historyTags.addView(tag);
        }
        emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
