package com.alronor.base.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import app.ui.view.ViewFinder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Groups Presenters that each target either the card view or a child found by id, and drives them
 * together. add, replace and set register a presenter with its view id and the card's page
 * context. bind and unbind walk the list in insertion order and resolve each presenter's view
 * through findBinder just before the call, so presenters whose view is not found are skipped.
 * remove unbinds and drops every presenter registered under an id.
 */
public final class CardPresenter {

    private final static String LOG_TAG = "Presenter";

    // card view
    public final View view;
    public final Context context;
    public final Object pageContext;

    private final ViewFinder helper;
    private final List<Presenter> binders;

    public CardPresenter(View view) {
        this(view, null);
    }

    public CardPresenter(View view, Object pageContext) {
        this.view = view;
        this.pageContext = pageContext;
        this.context = view.getContext();
        // One ViewFinder is shared for all id lookups under the card view.
        helper = new ViewFinder(view);
        // A list, not a map: several presenters may share a viewId, and add never replaces one.
        binders = new LinkedList<>();
    }

    public void bind(Object data) {
        for (int i = 0; i < binders.size(); i++) {
            // findBinder also writes the resolved view and group into the presenter, so every pass
            // refreshes them.
            Presenter target = findBinder(binders, i);
            if (target != null) {
                target.bind(data);
            }
        }
    }

    public void unbind() {
        for (int i = 0; i < binders.size(); i++) {
            Presenter target = findBinder(binders, i);
            if (target != null) {
                target.unbind();
            }
        }
    }

    private Presenter findBinder(List<Presenter> targets, int i) {
        // viewId为0时使用card view本身
        int viewId = targets.get(i).viewId;
        // viewId 0 means the card view itself. Any other id is looked up under the card view
        // through the ViewFinder.
        View view = viewId == 0 ? this.view : helper().selectView(viewId).getCurrentView();
        if (view == null) {
            return null;
        }
        Presenter presenter = targets.get(i);
        presenter.view = view;
        presenter.group = this;
        return presenter;
    }

    public CardPresenter add(int viewId, Presenter presenter) {
        return set(viewId, presenter, false);
    }

    public CardPresenter add(Presenter presenter) {
        return add(0, presenter);
    }

    public CardPresenter replace(int viewId, Presenter presenter) {
        return set(viewId, presenter, true);
    }

    public CardPresenter remove(int viewId) {
        Iterator<Presenter> each = binders.iterator();
        while (each.hasNext()) {
            Presenter binder = each.next();
            if (binder.viewId == viewId) {
                // Only presenters that already had a view resolved, that is, were bound or unbound
                // through this card, are unbound before removal.
                if (binder.view != null) {
                    binder.unbind();
                }
                each.remove();
            }
        }
        return this;
    }

    public Presenter get(int index) {
        return binders.get(index);
    }

    /**
     * With revoke true, all presenters already under viewId are removed first, so replace(id, p)
     * leaves p as the only presenter for that id.
     */
    public CardPresenter set(int viewId, @NonNull Presenter presenter, boolean revoke) {
        if (revoke) {
            remove(viewId);
        }
        presenter.viewId = viewId;
        // Overwrites any page context set earlier on the presenter through setPageContext.
        presenter.pageContext = pageContext;
        presenter.group = this;
        binders.add(presenter);
        return this;
    }

    public ViewFinder helper() {
        return helper;
    }

}
