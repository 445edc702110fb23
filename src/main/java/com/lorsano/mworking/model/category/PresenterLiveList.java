/*
 * Presenter for a category list of Live items: refresh pages are read as a List of Live, the cache
 * key is null, and one CategoryU built with 8 serves every page request. A tapped item opens a
 * detail screen through LiveBase, and an OK activity result triggers a fresh refresh.
 */
package com.lorsano.mworking.model.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.Live;
import mvp.usecase.domain.category.CategoryU;
import mvp.usecase.net.UseCase;

public class PresenterLiveList extends PresenterCategoryList {

    CategoryU mAskListUseCase;

    public PresenterLiveList(Context context, int type) {
        super(context, type);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic List<Live> type at runtime, which
        // erasure would drop from a plain class literal.
        return new TypeToken<List<Live>>() {
        }.getType();
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {

        // The use case is created on first use and reused, so each call only updates its page and
        // item counts on the same object.
        if (mAskListUseCase == null) {
            mAskListUseCase = new CategoryU(8);
        }

        mAskListUseCase.setPageNum(pageIndex);
        mAskListUseCase.setItemNum(300);

        return mAskListUseCase;
    }

    @Override
    public void toDetailPage(Category category) {
        mContext.startActivity(
                LiveBase.getIntent(mContext, category.getRid(), category.getUrl(), null, 8)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK falls through to the superclass handler.
        if (resultCode == Activity.RESULT_OK) {
            mVBaseL.startRefreshing();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
