/*
 * Lists notices: the parent presenter's paging, cache key, classification filter and detail
 * opening, with each page read as Notice beans.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Notice;

/**
 * Presenter of the list of notices (0).
 */
public class PresenterNoticeList extends PresenterCategoryList {

    public PresenterNoticeList(Context context, int type) {
        super(context, type);
    }

    /**
     * The parent's setData reads each page through Gson into this list type.
     */
    @Override
    protected Type getType() {
        return new TypeToken<List<Notice>>() {
        }.getType();
    }
}
