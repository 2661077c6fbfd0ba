/*
 * Connects ChannelManageFragment to its layout. The constructor looks up four required views from
 * the source view and casts them into the fragment's fields. It routes debounced clicks on the
 * finish button to clickFinish. unbind nulls those fields and the click listener, and a second
 * unbind throws IllegalStateException because target is already cleared.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;
import com.alronor.android.view.DragDropGridView;

public class ChannelManageFragment_ViewBinding implements Unbinder {
    private ChannelManageFragment target;

    private View finishView;

    public ChannelManageFragment_ViewBinding(final ChannelManageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if button_finish is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.button_finish, "field 'finishButtonView' and method 'clickFinish'");
        target.finishButtonView = Utils.castView(view, R.id.button_finish, "field 'finishButtonView'", TextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFinish();
            }
        });
        target.myChannelGridView = Utils.findRequiredViewAsType(source, R.id.list_my_channels, "field 'myChannelGridView'", DragDropGridView.class);
        target.dragOverlayView = Utils.findRequiredViewAsType(source, R.id.image_drag_overlay, "field 'dragOverlayView'", ImageView.class);
        target.allChannelGridView = Utils.findRequiredViewAsType(source, R.id.list_all_channels, "field 'allChannelGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        ChannelManageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishButtonView = null;
        target.myChannelGridView = null;
        target.dragOverlayView = null;
        target.allChannelGridView = null;

        // finishView is kept apart from target so its listener can still be cleared after the
        // fragment's fields are nulled.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
