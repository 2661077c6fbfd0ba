/*
 * Stand-in for Android-PickerView (see view.BasePickerView): the options picker, 3.x API. Up to
 * three linked columns: the second shows the entries of the first column's choice, the third
 * those of the first two choices.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    }

    public static class Builder extends OptionsPickerBuilder {
        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context, listener);
        }
    }

    protected OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        addColumn();
        if (options2Items != null) {
            addColumn();
        }
        if (options3Items != null) {
            addColumn();
        }
        setEntries(0, texts(options1Items));
        onSelected(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select(0, option1);
        onSelected(0);
        if (options2Items != null) {
            select(1, option2);
            onSelected(1);
        }
        if (options3Items != null) {
            select(2, option3);
        }
    }

    @Override
    protected void onSelected(int column) {
        if (column == 0 && options2Items != null) {
            setEntries(1, texts(at(options2Items, selected(0))));
        }
        if (column <= 1 && options3Items != null) {
            setEntries(2, texts(at(at(options3Items, selected(0)), selected(1))));
        }
    }

    @Override
    protected void returnData() {
        options.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), submitView);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null
                ? lists.get(index) : Collections.<E>emptyList();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item));
        }
        return texts;
    }
}
