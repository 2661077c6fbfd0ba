/*
 * Stand-in for Android-PickerView, a wheel picker library that no registry serves here (the code
 * calls both its 3.x and its 4.x API; one version serves neither). A picker is a dialog at the
 * bottom of the screen: a bar with cancel and submit, then one column per level (options) or
 * per date field (time), each a scrolling list of its entries. Tapping an entry selects it and
 * refills the columns that depend on it; submit hands the selection to the listener and closes
 * the picker, cancel only closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final TextView submitView;
    private final Dialog dialog;
    private final LinearLayout columnsView;
    private final List<LinearLayout> columns = new ArrayList<>();
    private final List<Integer> selection = new ArrayList<>();

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancelView = entry(context, "取消", options.textColorCancel);
        submitView = entry(context, options.textContentConfirm, options.textColorConfirm);
        bar.addView(cancelView);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submitView);
        content.addView(bar);
        columnsView = new LinearLayout(context);
        content.addView(columnsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * context.getResources().getDisplayMetrics().density)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /** Hands the selection to the listener. */
    protected abstract void returnData();

    /** The user selected an entry of the column: refill the columns that depend on it. */
    protected void onSelected(int column) {
    }

    /** A new column, right of the others; returns its index. */
    protected int addColumn() {
        Context context = options.context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        columnsView.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.add(list);
        selection.add(0);
        return columns.size() - 1;
    }

    /** Shows the entries in the column, the first one selected. */
    protected void setEntries(final int column, List<String> entries) {
        LinearLayout list = columns.get(column);
        list.removeAllViews();
        for (int i = 0; i < entries.size(); i++) {
            final int index = i;
            TextView entry = entry(options.context, entries.get(i), options.textColorCancel);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(column, index);
                    onSelected(column);
                }
            });
            list.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        select(column, 0);
    }

    /** Marks the entry as selected: the submit colour on a grey band; the others in the cancel colour. */
    protected void select(int column, int index) {
        LinearLayout list = columns.get(column);
        int selected = Math.max(0, Math.min(index, list.getChildCount() - 1));
        selection.set(column, selected);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView entry = (TextView) list.getChildAt(i);
            entry.setSelected(i == selected);
            entry.setTextColor(i == selected ? options.textColorConfirm : options.textColorCancel);
            entry.setBackgroundColor(i == selected ? 0xFFEEEEEE : Color.TRANSPARENT);
        }
    }

    protected int selected(int column) {
        return column < selection.size() ? selection.get(column) : 0;
    }

    private static TextView entry(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
