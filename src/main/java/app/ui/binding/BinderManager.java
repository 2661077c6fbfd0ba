/*
 * Binds one model to a view tree through a list of ViewBinders, each tied to a view id, where 0
 * means the root view. bindAll and unbindAll walk the binders in insertion order and look up each
 * target through the shared ViewFinder. Binders whose view is not found are skipped. insertBinder
 * stamps the viewId, the manager's tag and the manager onto a binder before appending it.
 */
package app.ui.binding;

import android.view.View;

import app.ui.view.ViewFinder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class BinderManager {

    public final View view;
    public final Object tag;
    private final ViewFinder finder;
    private final List<ViewBinder> binders;

    public BinderManager(View view) {
        this(view, null);
    }

    public void bindAll(Object model) {
        for (int i = 0; i < binders.size(); i++) {
            ViewBinder binder = prepareBinder(binders, i);
            if (binder != null) {
                binder.bind(model);
            }
        }
    }

    public void unbindAll() {
        for (int i = 0; i < binders.size(); i++) {
            ViewBinder binder = prepareBinder(binders, i);
            if (binder != null) {
                binder.unbind();
            }
        }
    }

    public BinderManager(View view, Object tag) {
        this.view = view;
        this.tag = tag;
        view.getContext();
        this.finder = new ViewFinder(view);
        binders = new LinkedList<ViewBinder>();
    }

    /**
     * Goes through finder.selectView, so after a pass the finder's current view is the last id
     * looked up. Each pass reassigns the binder's view, replacing any earlier one.
     */
    private ViewBinder prepareBinder(List<ViewBinder> binderList, int i) {
        int viewId = binderList.get(i).viewId;
        View baseView;
        if (viewId == 0) {
            baseView = view;
        } else {
            baseView = finder.selectView(viewId).getCurrentView();
        }
        if (baseView == null) {
            return null;
        }
        ViewBinder binder = binderList.get(i);
        binder.view = baseView;
        binder.manager = this;
        return binder;
    }

    /**
     * Appends without replacing, so several binders may share an id and all of them run.
     */
    public BinderManager addBinderAt(int viewId, ViewBinder viewBinder) {
        return insertBinder(viewId, viewBinder, false);
    }

    public BinderManager addBinder(ViewBinder viewBinder) {
        return addBinderAt(0, viewBinder);
    }

    public BinderManager removeBinders(int viewId) {
        Iterator<ViewBinder> iterator = binders.iterator();
        while (iterator.hasNext()) {
            ViewBinder binder = iterator.next();
            if (binder.viewId == viewId) {
                // A binder that was never prepared has no view and is removed without unbind.
                if (binder.view != null) {
                    binder.unbind();
                }
                iterator.remove();
            }
        }
        return this;
    }

    public BinderManager insertBinder(int viewId, ViewBinder viewBinder, boolean replace) {
        if (replace) {
            removeBinders(viewId);
        }
        viewBinder.viewId = viewId;
        viewBinder.tag = tag;
        viewBinder.manager = this;
        this.binders.add(viewBinder);
        return this;
    }

    public ViewFinder getFinder() {
        return finder;
    }
}
