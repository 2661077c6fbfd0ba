/*
 * Stand-in for Android-PickerView (see BasePickerView): the date and time picker, 4.x API.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends com.bigkoo.pickerview.TimePickerView {
    public TimePickerView(PickerOptions options) {
        super(options);
    }
}
