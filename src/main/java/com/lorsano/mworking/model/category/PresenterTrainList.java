package com.lorsano.mworking.model.category;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Training;

/**
 * Presenter of the list of training courses (1) or of the bookshelf (4).
 */
public class PresenterTrainList extends PresenterCategoryList {

    public PresenterTrainList(Context context, int type) {
        super(context, type);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<Training>>() {
        }.getType();
    }
}
