/*
 * Stand-in for Android-PickerView (see BasePickerView): the options picker, 4.x API.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.OptionsPickerView<T> {
    public OptionsPickerView(PickerOptions options) {
        super(options);
    }
}
