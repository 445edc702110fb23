/*
 * Forwards a full-screen flag to its context cast to TrainBase; a context of any other type
 * throws, which is caught and printed.
 */
package com.lorsano.mworking.widget;

import android.content.Context;

import com.lorsano.mworking.model.category.TrainBase;

public class OnFullScreen{
    Context context;
    public OnFullScreen(Context context) {
        this.context = context;
    }
    public void full(boolean full) {
        try {
            ((TrainBase)context).full(full);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
