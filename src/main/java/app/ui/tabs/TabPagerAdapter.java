/*
 * Fragment pager adapter driven by a list of TabInfo, which also supplies tab indicators to
 * PagerSlidingTabStrip. getItem instantiates each page's fragment by class name, attaches the
 * tab's args and marks it not user-visible. The pager later calls setPrimaryItem for the page
 * being shown, and that fragment is remembered as current.
 */
package app.ui.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.alronor.base.view.slidingtab.PagerSlidingTabStrip;

import app.util.ListUtils;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.TabProvider {

    public static class TabInfo {
        public final String title;
        public final Bundle args;
        public final PagerSlidingTabStrip.Tab indicator;
        public final Class<? extends Fragment> fragmentClass;

        public TabInfo(String title, Class<? extends Fragment> fragmentClass, Bundle args) {
            this(title, fragmentClass, args, null);
        }

        /**
         * position is unused. Each new fragment starts with its visible hint false, and the
         * support FragmentStatePagerAdapter sets it true once that page becomes primary.
         */
        public void hideInitially(int position, Fragment fragment) {
            fragment.setUserVisibleHint(false);
        }

        public TabInfo(String title, Class<? extends Fragment> fragmentClass, Bundle args, PagerSlidingTabStrip.Tab indicator) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.args = args;
            this.indicator = indicator;
        }
    }

    private final Context context;
    private List<TabInfo> tabs;
    private Fragment currentFragment;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Only stores the list. While it is null, getCount reports 0.
     */
    public void setTabs(List<TabInfo> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tab = tabs.get(position);
        Fragment f = Fragment.instantiate(context, tab.fragmentClass.getName());
        if (tab.args != null) {
            f.setArguments(tab.args);
        }
        tab.hideInitially(position, f);
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }

    @Override
    public PagerSlidingTabStrip.Tab getTab(int i) {
        // A null list, an empty list or an out-of-range index yields null, as does a tab built
        // without an indicator.
        if (ListUtils.isEmpty(tabs)) {
            return null;
        }
        if (i < 0 || i >= tabs.size()) {
            return null;
        }
        return tabs.get(i).indicator;

    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
