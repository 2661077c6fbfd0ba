/*
 * Links TeamRevenueFragment's view fields and click handlers to views under a given root view, and
 * undoes those links later. The constructor finds each required view by id and assigns the
 * TextView fields. For the five clickable views it keeps a reference and sets a debouncing
 * listener that calls the matching fragment method. unbind clears the fragment's fields and the
 * listeners, and works only once per binding.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class TeamRevenueFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private TeamRevenueFragment target;

    /**
     * Kept so unbind can remove the listeners; rule and invite_button have no fragment field, so
     * these are their only references.
     */
    private View viewDaily;
    private View viewMonthly;
    private View viewTotally;
    private View viewRule;
    private View viewInviteButton;

    public TeamRevenueFragment_ViewBinding(final TeamRevenueFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name if the id is missing from the layout
        // or the view is not a TextView, so a layout mismatch shows up at bind time.
        target.predictType = Utils.findRequiredViewAsType(source, R.id.predict_type, "field 'predictType'", TextView.class);
        target.predictRevenue = Utils.findRequiredViewAsType(source, R.id.predict_revenue, "field 'predictRevenue'",
                TextView.class);
        target.finishedType = Utils.findRequiredViewAsType(source, R.id.finished_type, "field 'finishedType'",
                TextView.class);
        target.finishedRevenue = Utils.findRequiredViewAsType(source, R.id.finished_revenue, "field 'finishedRevenue'",
                TextView.class);
        // A view that is both a field and a click target is looked up once, then cast and stored;
        // the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.daily, "field 'daily' and method 'clickDaily'");
        target.daily = Utils.castView(view, R.id.daily, "field 'daily'", TextView.class);
        viewDaily = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not post
        // two tab events or start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.clickDaily();
            }
        });
        view = Utils.findRequiredView(source, R.id.monthly, "field 'monthly' and method 'clickMonthly'");
        target.monthly = Utils.castView(view, R.id.monthly, "field 'monthly'", TextView.class);
        viewMonthly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.clickMonthly();
            }
        });
        view = Utils.findRequiredView(source, R.id.totally, "field 'totally' and method 'clickTotally'");
        target.totally = Utils.castView(view, R.id.totally, "field 'totally'", TextView.class);
        viewTotally = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.clickTotally();
            }
        });
        target.revenueTypeTitle = Utils.findRequiredViewAsType(source, R.id.revenue_type_title, "field " +
                "'revenueTypeTitle'", TextView.class);
        // rule has only a click handler, so its view is neither cast nor stored on the fragment.
        view = Utils.findRequiredView(source, R.id.rule, "method 'clickRule'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.clickRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_button, "method 'clickInvite'");
        viewInviteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.clickInvite();
            }
        });
    }

    @Override
    public void unbind() {
        TeamRevenueFragment target = this.target;
        // target serves as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the views being released.
        target.predictType = null;
        target.predictRevenue = null;
        target.finishedType = null;
        target.finishedRevenue = null;
        target.daily = null;
        target.monthly = null;
        target.totally = null;
        target.revenueTypeTitle = null;

        // Removing each listener stops the view from holding the binding and, through it, the
        // fragment.
        viewDaily.setOnClickListener(null);
        viewDaily = null;
        viewMonthly.setOnClickListener(null);
        viewMonthly = null;
        viewTotally.setOnClickListener(null);
        viewTotally = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
        viewInviteButton.setOnClickListener(null);
        viewInviteButton = null;
    }
}
