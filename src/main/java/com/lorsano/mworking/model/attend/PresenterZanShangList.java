/*
 * Serves a paged list of ZanShang entries on top of PresenterList, switching between the PRAISE
 * and AWARD kinds through type. Every page request reuses one KQRewardLU and sets the page and
 * current type on it, list replies are unwrapped from a ZanShangWrapper into setList, and
 * single-item replies are JSON text parsed into one ZanShang for the view.
 */
package com.lorsano.mworking.model.attend;

import android.content.Context;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import library.util.GsonUtil;

import mvp.model.bean.attend.ZanShang;
import mvp.model.bean.attend.ZanShangWrapper;
import mvp.usecase.domain.attend.KQRewardLU;
import mvp.usecase.net.UseCase;

public class PresenterZanShangList extends PresenterList<ZanShang> {
	KQRewardLU mChatterListU;

    public static final String PRAISE = "praise";
    public static final String AWARD= "award";
    /**
     * The constructor always overwrites this default; a later setType reaches the server on the
     * next page request, since setType is reapplied to the use case there.
     */
    String type = PRAISE;

	public void setType(String type) {
		this.type = type;
	}

    public PresenterZanShangList(Context context, String type) {
        super(context);
        this.type = type;
    }
    @Override
    protected Type getType() {
        return new TypeToken<List<ZanShang>>() {
        }.getType();
    }
	@Override
	protected boolean setData(Object result, int result_code) {
		return setList(((ZanShangWrapper) result).getList(), result_code);
	}

	@Override
	protected String getCacheKey() {
        return "";
	}
    @Override
    public void onResponseItem(int vEventCode, Serializable result) {
        // result must be a JSON String; a different Serializable fails the cast.
        mVBaseL.setItem(vEventCode, GsonUtil.fromJson((String) result, ZanShang.class));
    }

	@Override
	public void toDetailPage(ZanShang data) {

	}

    @Override
    protected UseCase getRefreshUseCase(int page) {
        if (mChatterListU == null) {
            mChatterListU = new KQRewardLU();
        }
        mChatterListU.setPage(page);
        mChatterListU.setType(type);
        return mChatterListU;
    }

    @Override
    protected boolean showLoadMoreTips() {
        return false;
    }
}
