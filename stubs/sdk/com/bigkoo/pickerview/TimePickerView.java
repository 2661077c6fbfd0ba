/*
 * Stand-in for Android-PickerView (see view.BasePickerView): the date and time picker, 3.x API.
 * One column for each field that the type shows (year, month, day, hours, minutes, seconds),
 * within the range (1900 to 2100 when none is set); the days follow the chosen month.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar date = Calendar.getInstance();
    /** The column of each field, -1 where the type hides it. */
    private final int[] columns = new int[FIELDS.length];

    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    public static class Builder extends TimePickerBuilder {
        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }
    }

    protected TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate == null) {
            options.startDate = Calendar.getInstance();
            options.startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate == null) {
            options.endDate = Calendar.getInstance();
            options.endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int f = 0; f < FIELDS.length; f++) {
            columns[f] = options.type[f] ? addColumn() : -1;
        }
        showDate();
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        showDate();
    }

    @Override
    protected void onSelected(int column) {
        for (int f = 0; f < FIELDS.length; f++) {
            if (columns[f] == column) {
                int day = date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(FIELDS[f], first(f) + selected(column));
                if (FIELDS[f] != Calendar.DAY_OF_MONTH) {
                    date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
            }
        }
        showDate();
    }

    @Override
    protected void returnData() {
        options.timeSelectListener.onTimeSelect(date.getTime(), submitView);
    }

    /** Keeps the date in the range and shows it, each field's entries from its first value. */
    private void showDate() {
        if (date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        for (int f = 0; f < FIELDS.length; f++) {
            if (columns[f] >= 0) {
                int last = f == 0 ? options.endDate.get(Calendar.YEAR) : date.getActualMaximum(FIELDS[f]);
                List<String> entries = new ArrayList<>();
                for (int value = first(f); value <= last; value++) {
                    // Each entry carries its unit here. Android-PickerView's wheels show bare
                    // numbers and draw the unit as a separate label.
                    entries.add((FIELDS[f] == Calendar.MONTH ? value + 1 : value) + UNITS[f]);
                }
                setEntries(columns[f], entries);
                select(columns[f], date.get(FIELDS[f]) - first(f));
            }
        }
    }

    private int first(int field) {
        return field == 0 ? options.startDate.get(Calendar.YEAR) : date.getActualMinimum(FIELDS[field]);
    }
}
