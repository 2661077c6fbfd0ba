/*
 * Tabbed home screen with a fixed product tab first, then one ChannelListFragment tab per option
 * item. OptListCache supplies the options when it holds a non-empty list. Otherwise only the
 * product tab is shown while the list is fetched, saved to the cache, and the tabs rebuilt.
 * tabIndexMap maps each option id, as a string, to its tab position, so selectTab and the
 * "extra_tab" argument can pick a channel. buildTabs sets tabIndex, which getDefaultTab reports to
 * the TabFragment base.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import app.net.RequestBuilder;
import app.ui.tabs.TabPagerAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.OptItem;
import com.alronor.android.data.OptListCache;
import com.alronor.android.router.Navigator;
import com.alronor.base.fragment.BaseListFragment;
import com.alronor.base.fragment.TabFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexTabFragment extends TabFragment {

    /**
     * Channel id to select. It comes from the "extra_tab" argument and is overwritten by
     * selectTab, so a later buildTabs uses the latest request.
     */
    private String initialTab;

    /**
     * Position chosen by buildTabs; 0 is the product tab.
     */
    private int tabIndex;
    /**
     * 栏目id和tab下标的映射。
     * key为栏目id
     */
    private Map<String, Integer> tabIndexMap = new HashMap<>();

    @OnClick(R.id.search_bar)
    void clickSearch() {
        Navigator.openUri(getContext(), "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initialTab = getStringArg("extra_tab");

        List<OptItem> tabOpts = OptListCache.getOptList();
        if (tabOpts != null && tabOpts.size() > 0) {
            setTabs(buildTabs(tabOpts));
        } else {
            setTabs(buildTabs(null));
            loadTabOptions();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_index;
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected int getDefaultTab() {
        return tabIndex;
    }

    /**
     * 根据栏目id选中对应的tab
     */
    public void selectTab(String tab) {
        initialTab = tab;

        // Empty ids, and ids not yet mapped (for example before options load), change no page.
        // initialTab is still stored, so a later buildTabs can pick its position.
        if (!TextUtils.isEmpty(tab) && tabIndexMap.containsKey(tab)) {
            viewPager.setCurrentItem(tabIndexMap.get(tab));
        }
    }

    public void refreshCurrentPage() {
        // The cast expects every tab page to extend BaseListFragment. The null check covers the
        // moment before the adapter has a current page.
        BaseListFragment baseListFragment = (BaseListFragment) tabAdapter
                .getCurrentFragment();
        if (baseListFragment != null) {
            baseListFragment.loadData();
        }
    }

    /**
     * 根据栏目选项列表来构造tab
     *
     * @param channelOpts 栏目选项列表
     * @return tab列表
     */
    private List<TabPagerAdapter.TabInfo> buildTabs(List<OptItem> channelOpts) {
        // Reset first, so an unknown initialTab falls back to the product tab on every rebuild.
        tabIndex = 0;

        List<TabPagerAdapter.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabPagerAdapter.TabInfo(
                getString(R.string.index_tab_product), ProductListFragment.class, getArguments()));

        if (channelOpts != null) {
            for (int i = 0; i < channelOpts.size(); i++) {
                OptItem opt = channelOpts.get(i);
                tabs.add(new TabPagerAdapter.TabInfo(
                        opt.optName, ChannelListFragment.class, createTabArgs(opt.optId)));
                // Positions start at 1 because index 0 is the product tab. For options with ids 7
                // and 9, the map gets "7"→1 and "9"→2. Entries are never removed, and a repeated
                // id keeps the later position.
                tabIndexMap.put(String.valueOf(opt.optId), i + 1);
            }
        }

        // HashMap accepts a null key, so a null initialTab simply finds no entry and tabIndex
        // stays 0.
        if (tabIndexMap.containsKey(initialTab)) {
            tabIndex = tabIndexMap.get(initialTab);
        }

        return tabs;
    }

    private Bundle createTabArgs(long optId) {
        Bundle args = new Bundle();

        // Each channel tab gets a copy of this fragment's arguments. The option id is put
        // afterwards, so it replaces any "extra_opt_id" already present.
        Bundle default_args = getArguments();
        if (default_args != null) {
            args.putAll(default_args);
        }

        args.putLong("extra_opt_id", optId);

        return args;
    }

    /**
     * 获取栏目列表选项
     */
    private void loadTabOptions() {
        new RequestBuilder<ListModel<OptItem>>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.demoapp.example/service/channel/opt/list")
                .setType(new TypeToken<ListModel<OptItem>>() {
                }.getType())
                .setListener(new Response.Listener<ListModel<OptItem>>() {
                    @Override
                    public void onResponse(ListModel<OptItem> response) {
                        if (!isAdded()) {
                            return;
                        }

                        // Only a success code with non-null data updates the cache and tabs. An
                        // empty list still rebuilds, leaving just the product tab.
                        if (response.getCode() == BaseModel.CODE_SUCCESS) {
                            if (response.getData() != null) {
                                OptListCache.saveOptList(response.getData());
                                setTabs(buildTabs(response.getData()));
                            }
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 失败时保留默认的tab
                    }
                })
                .execute();
    }

}
