/*
 * Maps a numeric category to the list adapter that renders it, building a CategoryBaseAdapter
 * subtype from the caller's context and click listener. getAdapter and getAdapterHot use the same
 * mapping and differ only for categories 1 and 4, where the hot variant passes true to an extra
 * TrainAdapter constructor argument. The four-argument getAdapter forwards a state flag to
 * TrainAdapter or ExamAdapter for categories 1 and 2.
 */
package com.lorsano.mworking.receiver;

import android.content.Context;
import android.view.View;

import com.lorsano.mworking.model.category.CategoryBaseAdapter;
import com.lorsano.mworking.model.category.ExamAdapter;
import com.lorsano.mworking.model.category.NoticeAdapter;
import com.lorsano.mworking.model.category.QianDaoAdapter;
import com.lorsano.mworking.model.category.SurveyAdapter;
import com.lorsano.mworking.model.category.TrainAdapter;
import com.lorsano.mworking.model.plan.PlanAdapter;

public class CategoryAdapterFactory {
    /**
     * Categories 1 and 4 both get TrainAdapter. Category 5 and any value outside 0–7 fall back to
     * NoticeAdapter, so the result is never null.
     */
    public static CategoryBaseAdapter getAdapter(Context context, int category, View.OnClickListener view) {
        CategoryBaseAdapter adapter;
        switch (category) {
            case 0:
                adapter = new NoticeAdapter(context, view);
                break;
            case 1:
                adapter = new TrainAdapter(context, view);
                break;
            case 2:
                adapter = new ExamAdapter(context, view);
                break;
            case 3:
                adapter = new QianDaoAdapter(context, view);
                break;
            case 4:
                adapter = new TrainAdapter(context, view);
                break;
            case 6:
                adapter = new PlanAdapter(context, view);
                break;
            case 7:
                adapter = new SurveyAdapter(context, view);
                break;
            default:
                adapter = new NoticeAdapter(context, view);
                break;
        }
        return adapter;
    }

    /**
     * Example: category 4 yields TrainAdapter(context, true, view) here but TrainAdapter(context,
     * view) in getAdapter. Every other category gets the same adapter as in getAdapter.
     */
    public static CategoryBaseAdapter getAdapterHot(Context context, int category, View.OnClickListener view) {
        CategoryBaseAdapter adapter;
        switch (category) {
            case 0:
                adapter = new NoticeAdapter(context, view);
                break;
            case 1:
                adapter = new TrainAdapter(context, true, view);
                break;
            case 2:
                adapter = new ExamAdapter(context, view);
                break;
            case 3:
                adapter = new QianDaoAdapter(context, view);
                break;
            case 4:
                adapter = new TrainAdapter(context, true, view);
                break;
            case 6:
                adapter = new PlanAdapter(context, view);
                break;
            case 7:
                adapter = new SurveyAdapter(context, view);
                break;
            default:
                adapter = new NoticeAdapter(context, view);
                break;
        }
        return adapter;
    }

    /**
     * Only categories 1 and 2 receive the state flag. Every other value, 0 included, gets an
     * ExamAdapter without state, unlike the NoticeAdapter default of the other two methods.
     */
    public static CategoryBaseAdapter getAdapter(Context context, int category, View.OnClickListener view,boolean state) {
        CategoryBaseAdapter adapter;
        switch (category) {
            case 1:
                adapter = new TrainAdapter(context, view,state);
                break;
            case 2:
                adapter = new ExamAdapter(context, view,state);
                break;
            default:
                adapter = new ExamAdapter(context, view);
                break;
        }
        return adapter;
    }
}
