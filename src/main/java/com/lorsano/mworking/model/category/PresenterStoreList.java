package com.lorsano.mworking.model.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.lorsano.mworking.base.PresenterList;
import com.lorsano.mworking.receiver.ResourceIntentF;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.user.Store;
import mvp.usecase.domain.setting.StoreLU;
import mvp.usecase.net.UseCase;

/**
 * Pages of the user's favourites for Stores. A tapped favourite opens its own screen (see
 * ResourceIntentF) for a result, so the list can reload when the user comes back.
 */
public class PresenterStoreList extends PresenterList<Store> {

    public static final int REQUEST_DETAIL = 1;

    StoreLU mStoreLU;

    public PresenterStoreList(Context context) {
        super(context);
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<Store>>() {
        }.getType();
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {
        if (mStoreLU == null) {
            mStoreLU = new StoreLU();
        }
        mStoreLU.setPageNum(pageIndex);
        return mStoreLU;
    }

    /**
     * A favourite of a kind no screen opens does nothing.
     */
    @Override
    public void toDetailPage(Store data) {
        Intent intent = ResourceIntentF.getIntentFromStore(mContext, data);
        if (intent != null) {
            ((Activity) mContext).startActivityForResult(intent, REQUEST_DETAIL);
        }
    }

    /**
     * Back from a favourite, which may have been removed there: the list loads again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_DETAIL) {
            mVBaseL.startRefreshing();
        }
    }
}
