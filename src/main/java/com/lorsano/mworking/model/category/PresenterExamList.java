/*
 * Lists exams: the parent presenter's paging, cache key, classification filter and detail opening,
 * with each page read as Exam beans.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Exam;

/**
 * Presenter of the list of exams (2).
 */
public class PresenterExamList extends PresenterCategoryList {

    public PresenterExamList(Context context, int type) {
        super(context, type);
    }

    /**
     * The parent's setData reads each page through Gson into this list type.
     */
    @Override
    protected Type getType() {
        return new TypeToken<List<Exam>>() {
        }.getType();
    }
}
