/*
 * Touch listener that spots a double tap from the times of consecutive presses and asks the
 * TrainBase context to toggle its tag.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lorsano.mworking.model.category.TrainBase;

public class OnTouchListenerImpl implements View.OnTouchListener {
    Context context;
    public OnTouchListenerImpl(Context context) {
        this.context = context;
    }
    long firClick;
    long secClick;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            firClick = secClick;
            secClick = System.currentTimeMillis();
            // Presses at 1000 and 1250 ms differ by 250 ms and toggle. The first press compares
            // against 0 and never toggles.
            if (secClick - firClick < 300) { // 双击事件
                try {
                    ((TrainBase)context).toogleTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it as usual.
        return false;
    }
}
