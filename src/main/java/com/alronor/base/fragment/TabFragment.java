/*
 * Hosts a ViewPager of child fragments under a sliding tab strip. onViewCreated looks up the
 * views, and setTabs must be called after that. setTabs builds a TabPagerAdapter on the child
 * fragment manager, attaches it to the pager and strip, and selects getDefaultTab. Visibility
 * hints given to this fragment are passed on to the pager's current child.
 */
package com.alronor.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.ui.tabs.TabPagerAdapter;

import com.alronor.android.R;
import com.alronor.base.view.slidingtab.PagerSlidingTabStrip;

import java.util.List;

public class TabFragment extends BaseFragment {
    protected PagerSlidingTabStrip tabStrip;
    protected TabPagerAdapter tabAdapter;
    protected ViewPager viewPager;
    /**
     * tabContainer and divider may be missing from the layout, so the code checks them for null,
     * unlike tabStrip and viewPager.
     */
    protected View tabContainer;
    protected View divider;

    protected List<TabPagerAdapter.TabInfo> tabs;

    /**
     * The page selected after each setTabs call.
     */
    protected int getDefaultTab() {
        return 0;
    }

    /**
     * 是否保留所有标签页，切换时不销毁
     */
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab;
    }

    /**
     * Returns 0 before setTabs has been called.
     */
    public int getTabCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabStrip = getView().findViewById(R.id.sliding_tab);
        viewPager = getView().findViewById(R.id.view_pager);
        divider = getView().findViewById(R.id.divider);
        tabContainer = getView().findViewById(R.id.sliding_tab_container);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // tabAdapter is null until setTabs runs, so hints given before then reach only this
        // fragment.
        if (tabAdapter != null) {
            Fragment fragment = tabAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    public void setTabs(List<TabPagerAdapter.TabInfo> tabList) {
        // Must run after onViewCreated, since tabStrip and viewPager are used without null checks.
        tabs = tabList;

        // A list with at least one tab shows the strip. An empty list hides the strip, container
        // and divider with GONE, so they take no space.
        if (tabs.size() >= 1) {
            if (tabContainer != null) {
                tabContainer.setVisibility(View.VISIBLE);
            }
            tabStrip.setVisibility(View.VISIBLE);
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabContainer != null) {
                tabContainer.setVisibility(View.GONE);
            }
            tabStrip.setVisibility(View.GONE);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
        }

        // A new adapter is built on each call and replaces the pager's pages.
        tabAdapter = new TabPagerAdapter(getActivity(), getChildFragmentManager());
        tabAdapter.setTabs(tabs);
        viewPager.setAdapter(tabAdapter);
        if (isCacheEnabled()) {
            // Keeps every page alive: with 4 tabs the limit is 4, which covers the 3 off-screen
            // pages.
            viewPager.setOffscreenPageLimit(tabs.size());
        }
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(getDefaultTab());
    }

    /**
     * Set from getDefaultTab while the object is being constructed.
     */
    private int currentTab = getDefaultTab();

    public TabFragment() {
        // The listener is created but never attached to the pager
        new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != currentTab) {
                    tabAdapter.getItem(currentTab).setUserVisibleHint(false);
                }
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }
}
