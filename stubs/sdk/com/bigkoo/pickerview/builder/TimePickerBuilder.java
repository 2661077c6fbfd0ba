/*
 * Stand-in for Android-PickerView 4.x (see view.BasePickerView).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * The 3.x form of the range: from the first day of startYear to the last day of endYear.
     */
    public TimePickerBuilder setRange(int startYear, int endYear) {
        options.startDate = Calendar.getInstance();
        options.startDate.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        options.endDate = Calendar.getInstance();
        options.endDate.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
