/*
 * Attaches CreateProfileTagFragment to its layout. The next-step text view is bound to
 * nextStepButton, and its debounced clicks call clickNextStepButton. The two required TagsLayouts
 * fill allTagContent and tagContent. unbind nulls the three fields, clears the click listener and
 * throws IllegalStateException if it is called a second time.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;
import com.alronor.base.view.TagsLayout;

public class CreateProfileTagFragment_ViewBinding implements Unbinder {
    private CreateProfileTagFragment target;

    private View nextStepView;

    public CreateProfileTagFragment_ViewBinding(final CreateProfileTagFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and the method, so a missing text_next_step id produces
        // a readable error.
        view = Utils.findRequiredView(source, R.id.text_next_step, "field 'nextStepButton' and method 'clickNextStepButton'");
        target.nextStepButton = Utils.castView(view, R.id.text_next_step, "field 'nextStepButton'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNextStepButton();
            }
        });
        target.allTagContent = Utils.findRequiredViewAsType(source, R.id.tags_all_tags, "field 'allTagContent'", TagsLayout.class);
        target.tagContent = Utils.findRequiredViewAsType(source, R.id.tags_profile_tag, "field 'tagContent'", TagsLayout.class);
    }

    @Override
    public void unbind() {
        CreateProfileTagFragment target = this.target;
        // target is cleared first, so any later unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextStepButton = null;
        target.allTagContent = null;
        target.tagContent = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
