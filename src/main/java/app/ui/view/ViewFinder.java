/*
 * Looks up views by id under a root view, or the Activity when no root is set. Each lookup result
 * is cached per id in a SparseArray. selectView moves a current-view pointer that getCurrentView
 * reads.
 */
package app.ui.view;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import java.util.WeakHashMap;

/**
 * 基于ID的视图查找
 * 查找结果按ID缓存, 避免重复调用findViewById
 */
public class ViewFinder {

	private Activity activity;
	private View rootView;
	private View currentView;
	private final SparseArray<View> viewCache = new SparseArray<>();
	private static final WeakHashMap<View, ViewFinder> sViewFinderCache = new WeakHashMap<View, ViewFinder>();

	private View findView(int viewId) {
		View cachedView = viewCache.get(viewId);
		// Cached views are never evicted, so a view later replaced in the hierarchy is still
		// returned from the cache.
		if (cachedView != null) {
			return cachedView;
		}

		View itemView;
		if (rootView != null) {
			itemView = rootView.findViewById(viewId);
		} else if (activity != null) {
			itemView = activity.findViewById(viewId);
		} else {
			itemView = null;
		}
		// A null result is stored too, but SparseArray.get returns null for it, so missing ids are
		// searched again next time.
		viewCache.put(viewId, itemView);
		return itemView;
	}

	public ViewFinder() {

	}

	/**
	 * 获取当前查找器对应的view
	 */
	public View getCurrentView() {
		return currentView;
	}

	/**
	 * 选中给定id的View作为当前view
	 */
	public ViewFinder selectView(int viewId) {
		View itemView = findView(viewId);
		setView(itemView);
		return this;
	}

	/**
	 * 直接设置当前view
	 */
	public ViewFinder setView(View view) {
		this.currentView = view;
		return this;
	}

	/**
	 * 将指定view视为当前查找范围的起始View，查找的View以它的后代为主
	 */
	public ViewFinder(View view) {
		this();
		rootView = view;
		currentView = rootView;
	}

}
