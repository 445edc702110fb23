/*
 * Supplies payroll list data to the shared list presenter. It names the Gson element type for
 * parsing and returns no cache key. It builds one reused paged request object and unpacks each
 * response's list into the presenter. Tapping an item opens the detail screen for a result, and a
 * successful return restarts the list refresh.
 */
package com.lorsano.mworking.model.payroll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.PayRWR;
import mvp.model.bean.category.PayRWRList;
import mvp.usecase.domain.category.PayRLU;
import mvp.usecase.net.UseCase;

public class PresenterPayRollList extends PresenterList<PayRWRList> {

    /**
     * Created on the first refresh request and reused afterwards, so only its page number changes
     * between requests.
     */
    PayRLU mAskListU;

    public PresenterPayRollList(Context context) {
        super(context);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // parse a List of PayRWRList.
        return new TypeToken<List<PayRWRList>>() {
        }.getType();
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected boolean setData(Object o, int type) {
        // Casts the response to PayRWR, so a response of any other type throws ClassCastException;
        // the list and the request type go to setList, whose result is returned.
        return setList(((PayRWR) o).getList(), type);
    }


    @Override
    protected UseCase getRefreshUseCase(int requestNum) {
        if (mAskListU == null) {
            mAskListU = new PayRLU();
        }
        // Because the same instance is reused, the page must be set before each return; for
        // example, requestNum 3 leaves the shared request carrying page 3.
        mAskListU.setPageNum(requestNum);
        return mAskListU;
    }

    /**
     * Request code 5 ties this launch to the check in onActivityResult, and mContext must be an
     * Activity or the cast throws.
     */
    @Override
    public void toDetailPage(PayRWRList data) {
        ((Activity) mContext).startActivityForResult(PayRollDetail.getIntent(mContext, data), 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request code 5 restarts refreshing; every other combination goes to
        // the superclass handler.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK)
            mVBaseL.startRefreshing();
        else super.onActivityResult(requestCode, resultCode, data);
    }

}
