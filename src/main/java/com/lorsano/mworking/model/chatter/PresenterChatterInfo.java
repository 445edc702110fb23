/*
 * Supplies the PresenterList base with a paged list of CreditWrapper.CreditPerson2 entries for one
 * qid, reusing one ChatterPersonU across refreshes and unwrapping each CreditWrapper result into
 * the list for its page.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.chatter.CreditWrapper;
import mvp.usecase.domain.chatter.ChatterPersonU;
import mvp.usecase.net.UseCase;

public class PresenterChatterInfo extends PresenterList<CreditWrapper.CreditPerson2> {
    ChatterPersonU chatterPersonU;
    String qid;

    public PresenterChatterInfo(Context context, String qid) {
        super(context);
        this.qid = qid;
    }

    @Override
    protected Type getType() {
        // Anonymous subclass keeps the List element type, which erasure would otherwise drop.
        return new TypeToken<List<CreditWrapper.CreditPerson2>>() {
        }.getType();
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {
        // Built once and reused; later calls only change its page, so qid stays fixed.
        if (chatterPersonU == null) {
            chatterPersonU = new ChatterPersonU(qid);
        }
        chatterPersonU.setPageNum(pageIndex);
        return chatterPersonU;
    }

    @Override
    protected boolean setData(Object data, int pageIndex) {
        // Any non-CreditWrapper result throws ClassCastException here.
        CreditWrapper wrapper = (CreditWrapper) data;
        return setList(wrapper.getCreditPerson2s(), pageIndex);
    }

    @Override
    public void toDetailPage(CreditWrapper.CreditPerson2 data) {

    }
}
