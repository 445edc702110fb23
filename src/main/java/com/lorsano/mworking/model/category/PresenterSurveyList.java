/*
 * Lists surveys: the parent presenter's paging, cache key, classification filter and detail
 * opening, with each page read as Survey beans.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Survey;

/**
 * Presenter of the list of surveys (7).
 */
public class PresenterSurveyList extends PresenterCategoryList {

    public PresenterSurveyList(Context context, int type) {
        super(context, type);
    }

    /**
     * The parent's setData reads each page through Gson into this list type.
     */
    @Override
    protected Type getType() {
        return new TypeToken<List<Survey>>() {
        }.getType();
    }
}
