/*
 * Base for objects that fill one view from a model. BinderManager sets the package-private view,
 * manager, tag and viewId before calling bind.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ViewBinder {

    View view;
    BinderManager manager;
    Object tag;

    int viewId;

    protected abstract void bind(Object object);

    public void unbind() {

    }

    public final Context getContext() {
        return getView().getContext();
    }

    public final ImageView getImageView() {
        return (ImageView) getView();
    }

    public final TextView getTextView() {
        return (TextView) getView();
    }

    public final View getView() {
        // Until BinderManager has prepared this binder, view is null and every accessor throws.
        if (view == null) {
            throw new IllegalArgumentException("Please ensure this view binder is called bind()!");
        }
        return view;
    }
}
