/*
 * Presenter for a paged honor ranking list. The base list presenter asks for a use case for each
 * page. setData sends the caller's own entry to the fragment and passes the ranked results to the
 * list.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.shop.HonorRank;
import mvp.model.bean.shop.HonorRankResult;
import mvp.usecase.domain.shop.HonorRankU;
import mvp.usecase.net.UseCase;

public class PresenterHonorRange extends PresenterList<HonorRankResult> {
    public PresenterHonorRange(Context context) {
        super(context);
    }

    /**
     * Created on first refresh, then reused for later pages. Only its page number changes between
     * requests.
     */
    HonorRankU mChatterHotLU;

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic List<HonorRankResult> type at
        // runtime.
        return new TypeToken<List<HonorRankResult>>() {
        }.getType();
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected UseCase getRefreshUseCase(int page) {
        if (mChatterHotLU == null) {
            mChatterHotLU = new HonorRankU();
        }
        mChatterHotLU.setPage(page);
        return mChatterHotLU;
    }

    /**
     * Expects data to be a HonorRank and the view to be a FragmentHonorRange. Any other type
     * throws ClassCastException.
     */
    @Override
    protected boolean setData(Object data, int page) {
        ((FragmentHonorRange) mVBaseL).setDataMe(((HonorRank) data).getMe());

        return setList(((HonorRank) data).getResult(), page);
    }

    @Override
    public void toDetailPage(HonorRankResult data) {

    }
}
