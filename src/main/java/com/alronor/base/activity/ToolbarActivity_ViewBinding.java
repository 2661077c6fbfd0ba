/*
 * Binds ToolbarActivity's five view fields by id from a root view, and unbind nulls them again.
 * findRequiredView and findRequiredViewAsType throw, naming the field, when an id is missing or
 * has the wrong type, so the activity's layout must contain all five views.
 */
package com.alronor.base.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.base.res.Ids;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToolbarActivity_ViewBinding implements Unbinder {
    private ToolbarActivity target;

    public ToolbarActivity_ViewBinding(ToolbarActivity target, View source) {
        // target is kept only so unbind can clear its fields.
        this.target = target;

        target.toolbarMargin = Utils.findRequiredView(source, Ids.toolbar_margin, "field 'toolbarMargin'");
        target.toolbar = Utils.findRequiredViewAsType(source, Ids.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleView = Utils.findRequiredViewAsType(source, Ids.toolbar_title, "field 'titleView'", TextView.class);
        target.toolbarLine = Utils.findRequiredView(source, Ids.toolbar_line, "field 'toolbarLine'");
        target.toolbarContainer = Utils.findRequiredViewAsType(source, Ids.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ToolbarActivity target = this.target;
        // A second unbind throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarMargin = null;
        target.toolbar = null;
        target.titleView = null;
        target.toolbarLine = null;
        target.toolbarContainer = null;
    }
}
