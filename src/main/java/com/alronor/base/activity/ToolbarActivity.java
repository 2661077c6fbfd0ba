/*
 * Adds a toolbar to the base screen: once BaseActivity has inflated the toolbar layout and bound
 * its views, the toolbar becomes the support action bar with a navigation icon and a blank title,
 * while the visible title lives in the separate titleView. The menu is swapped by setMenuResource,
 * which invalidates the options menu so that onPrepareOptionsMenu inflates the new resource.
 */
package com.alronor.base.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.base.res.Drawables;
import lib.base.res.Layouts;

/**
 * 带标题栏的Activity
 */
public abstract class ToolbarActivity extends BaseActivity {

    protected View toolbarMargin;

    protected Toolbar toolbar;

    protected TextView titleView;

    protected View toolbarLine;

    protected FrameLayout toolbarContainer;

    private int menuResId;

    @Override
    protected int getLayoutId() {
        return Layouts.activity_toolbar;
    }

    public void setToolbarTransparent() {
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is bound inside super.onCreate, so this must come after it. A launcher start
        // that is not the task root finishes there before anything is bound.
        if (isFinishing()) {
            return;
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(Drawables.nav_menu);
        // A blank title keeps the action bar's own title empty; titleView shows the text set
        // through setTitleRes and setTitleText.
        toolbar.setTitle(" ");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A menuResId of 0, the default, leaves the menu untouched; otherwise it is cleared first
        // so items are not added twice on each invalidate.
        if (menuResId > 0) {
            menu.clear();
            getMenuInflater().inflate(menuResId, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public void setMenuResource(int menuResId) {
        this.menuResId = menuResId;
        // Invalidating makes the framework call onPrepareOptionsMenu again, which inflates the new
        // resource.
        supportInvalidateOptionsMenu();
    }

    public void setMenuItemEnabled(int itemId, boolean enabled) {
        // An id not in the menu is ignored.
        MenuItem menuItem = toolbar.getMenu().findItem(itemId);
        if (menuItem != null) {
            menuItem.setEnabled(enabled);
        }
    }

    public void setToolbarLineVisible(boolean visible) {
        // INVISIBLE hides the line but keeps its space in the layout.
        toolbarLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
