/*
 * Stand-in for Android-PickerView 2.x: picks one item of a list in a plain dialog (one column
 * showing the items' text) and calls back with its index on OK.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private ArrayList<T> items = new ArrayList<>();
    private int selected;
    private boolean cyclic = true;
    private OnOptionsSelectListener listener;
    private NumberPicker column;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<T> items) {
        this.items = items;
    }

    public void setSelectOptions(int option1) {
        this.selected = option1;
    }

    /** Whether the column wraps around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        String[] labels = new String[Math.max(items.size(), 1)];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        if (items.isEmpty()) {
            labels[0] = "";
        }
        column = column(0, labels.length - 1, labels);
        column.setWrapSelectorWheel(cyclic);
        column.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        return column;
    }

    @Override
    protected void onSubmit() {
        selected = column.getValue();
        if (listener != null && !items.isEmpty()) {
            listener.onOptionsSelect(selected, 0, 0);
        }
    }
}
