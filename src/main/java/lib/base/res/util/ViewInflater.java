/*
 * Wraps LayoutInflater for two cases: inflating with no parent, and inflating against a parent
 * without attaching to it.
 */
package lib.base.res.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflater {

    /**
     * With a null root, the inflated view gets no LayoutParams from the layout's root attributes.
     */
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 按父布局生成布局参数，但不加入父布局
     */
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
