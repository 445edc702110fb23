/*
 * Passes a show flag to showTag on its context cast to TrainBase; a context of any other type
 * throws, which is caught and printed.
 */
package com.lorsano.mworking.widget;

import android.content.Context;

import com.lorsano.mworking.model.category.TrainBase;

public class OnScrollTopImpl {
    Context context;
    public OnScrollTopImpl(Context context) {
        this.context = context;
    }
    public void top(boolean show) {
        try {
            ((TrainBase)context).showTag(show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
