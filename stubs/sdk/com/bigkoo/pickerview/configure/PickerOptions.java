/*
 * Stand-in for Android-PickerView (see view.BasePickerView): the settings that the builders
 * collect for a picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int textColorCancel = 0xFF999999;
    public int textColorConfirm = 0xFF057DFF;
    public String textContentConfirm = "确定";
    /** Year, month, day, hours, minutes, seconds: which columns the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
