/*
 * Stand-in for Android-PickerView (see com.bigkoo.pickerview.view.BasePickerView): an option
 * that shows its own text in a picker column.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
