/*
 * Feeds a view pager with fragments described by a list of TabFragmentData, and also supplies each
 * page's Tab to the sliding tab strip. setList must come before any page is built or titled; until
 * then getCount reports zero pages, while getItem and getPageTitle would throw. The Tab lookups
 * find pages by position or by tab id and return null, -1 or "" when nothing matches.
 */
package com.alronor.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import app.util.ListUtils;

import com.alronor.base.view.slidingtab.PagerSlidingTabStrip.Tab;
import com.alronor.base.view.slidingtab.PagerSlidingTabStrip.TabProvider;

import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter implements TabProvider {

    /**
     * Describes one page: a fragment class to create, optional arguments, a title, and an optional
     * tab that carries the id used by the lookups.
     */
    public static class TabFragmentData {
        public final String title;
        public final Bundle bundle;
        public final Class<? extends Fragment> clazz;
        public final Tab tab;

        public TabFragmentData(String title, Class<? extends Fragment> clazz, Bundle bundle,Tab tab) {
            this.clazz = clazz;
            this.title = title;
            this.bundle = bundle;
            this.tab = tab;
        }
        
        /**
         * Both shorter constructors pass null for what they omit. A null bundle leaves the
         * fragment without arguments, and a null tab makes the id lookups skip the entry.
         */
        public TabFragmentData(String title, Class<? extends Fragment> clazz, Bundle bundle) {
            this(title, clazz, bundle,null);
        }

        public TabFragmentData(String title, Class<? extends Fragment> clazz) {
            this(title, clazz, null,null);
        }

        /**
         *  当fragment被构造的时候会被回调，可用来做某些定制
         */
        public void onFragmentCreated(int position, Fragment fragment) {
            // do nothing
        }
    }

    private final Context context;

    private List<TabFragmentData> list;

    public TabFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it affect every lookup.
     */
    public void setList(List<TabFragmentData> list) {
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        TabFragmentData data = list.get(position);
        // A new instance is made by class name on each call. Arguments are set before the
        // onFragmentCreated hook, so an override can read or adjust them.
        Fragment fragment = Fragment.instantiate(context, data.clazz.getName());
        if (data.bundle != null) {
            fragment.setArguments(data.bundle);
        }
        data.onFragmentCreated(position, fragment);
        return fragment;
    }
    
    public TabFragmentData getFragmentData(int position){
    	return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).title;
    }

	@Override
	public Tab getTab(int position) {
		// Unlike getPageTitle, this returns null for an empty list or an out-of-range position
		// instead of throwing.
		if (ListUtils.isEmpty(list)) {
            return null;
        }
		if(position < 0 || position >= list.size()){
			return null;
		}
		return this.list.get(position).tab;
	}
	
	public Tab getTab(String tabId) {
        if (ListUtils.isEmpty(list) || TextUtils.isEmpty(tabId)) {
            return null;
        }
        // Null entries and tabless entries are skipped, and the first tab whose id equals tabId
        // wins when ids repeat.
        for(TabFragmentData data : list){
        	if(data!=null&&data.tab!=null&&tabId.equals(data.tab.getId())){
        		return data.tab;
        	}
        }
		return null;
	}

	public int getTabPositionById(String id) {
        if (ListUtils.isEmpty(list) || TextUtils.isEmpty(id)) {
            return -1;
        }
        // Same match rule as getTab(String), but returns the index, or -1 when the list, the id or
        // a match is missing.
        for(int i=0;i<list.size();i++){
        	TabFragmentData data = list.get(i);
        	if(data!=null&&data.tab!=null&&id.equals(data.tab.getId())){
        		return i;
        	}
        }
		return -1;
	}
    
	public String getTabIdByPosition(int position) {
		Tab tab = getTab(position);
		// Maps both a missing tab and a null id to "".
		return (tab==null || tab.getId()==null) ?"":tab.getId();
	}
}
