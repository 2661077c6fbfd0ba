package com.alronor.base.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.view.ViewFinder;

/**
 * 布局渲染器(最小单元)
 */
public abstract class Presenter {

    // target is view context if methods 'add' 'replace'
    CardPresenter group;

    private ViewFinder helper;

    // binder upper data context, may be null
    Object pageContext;

    // view
    View view;

    // view id or zero
    int viewId;

    public void setPageContext(Object pageContext) {
        this.pageContext = pageContext;
    }

    abstract protected void bind(Object data);

    /**
     * default, View binder do nothing.
     */
    public void unbind() { }

    /**
     * any view binder must ensure invoked bind(data)
     */
    public final CardPresenter group() {
        // group is set by CardPresenter.set, findBinder or passBind.
        if (group == null)
            throw new IllegalArgumentException("Please ensure this view binder is called bind()!");
        return group;
    }

    /**
     * any view binder must ensure invoked bind(data)
     */
    public final View view() {
        if (view == null)
            throw new IllegalArgumentException("Please ensure this view binder is called bind()!");
        return view;
    }

    /**
     * view is TextView ?
     */
    public final TextView textView() {
        return (TextView) view();
    }

    /**
     * view is ImageView ?
     */
    public final ImageView imageView() {
        return (ImageView) view();
    }

    public final Context context() {
        return view().getContext();
    }

    public final Object pageContext() {
        return pageContext;
    }

    /**
     * any view binder must ensure invoked bind(data)
     */
    public final ViewFinder helper() {
        // Created once, on the view current at the first call, and kept afterwards.
        return helper != null ? helper : (helper = new ViewFinder(view()));
    }

    protected void passBind(Presenter binder, Object data) {
        // The child gets this presenter's current view.
        passBind(binder, view, data);
    }

    protected void passBind(Presenter binder, View view, Object data) {
        // A null binder is ignored.
        if (binder == null) return;
        // bind view
        if (!((binder.group == null || binder.group == group)
                && (binder.view == null || binder.view == view)))
            throw new IllegalArgumentException("Must be in same group!");
        // Reached only if the child has no view and group yet, or already has these same ones. A
        // presenter therefore cannot move between groups or views.
        binder.view = view;
        binder.group = group;
        binder.bind(data);
    }
}
