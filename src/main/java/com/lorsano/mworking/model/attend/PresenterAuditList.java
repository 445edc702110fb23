/*
 * Serves a paged list of Audit2 records on top of PresenterList. Each page request goes through
 * getRefreshUseCase, which reuses one GetProgressU2 built with the constructor's category and
 * stamps the current type as role plus the page number. List replies arrive in setData as an
 * Audit2Wrapper whose result goes to setList, while single-item replies are JSON text parsed into
 * one Audit2 for the view.
 */
package com.lorsano.mworking.model.attend;

import android.content.Context;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import library.util.GsonUtil;

import mvp.model.bean.attend.Audit2;
import mvp.model.bean.attend.Audit2Wrapper;
import mvp.usecase.domain.setting.GetProgressU2;
import mvp.usecase.net.UseCase;

public class PresenterAuditList extends PresenterList<Audit2> {
    public static final int FAQI = 1;
    public static final int SHENPI = 2;
    GetProgressU2 mChatterListU;

    /**
     * The constructor always overwrites this default; setType takes effect on the next page
     * request because setRole is reapplied there.
     */
    int type = FAQI;

    String category = "payroll";

	public void setType(int type) {
		this.type = type;
	}

	public PresenterAuditList(Context context, int type, String category) {
		super(context);
		this.type = type;
		this.category = category;
	}
    @Override
    protected Type getType() {
        return new TypeToken<List<Audit2>>() {
        }.getType();
    }
	@Override
	protected boolean setData(Object result, int result_code) {
		// result must be an Audit2Wrapper, otherwise the cast throws ClassCastException.
		return setList(((Audit2Wrapper) result).getResult(), result_code);
	}

	@Override
	protected String getCacheKey() {
        return "";
	}
    @Override
    public void onResponseItem(int vEventCode, Serializable result) {
        mVBaseL.setItem(vEventCode, GsonUtil.fromJson((String) result, Audit2.class));
    }

	@Override
	public void toDetailPage(Audit2 data) {
	}

    @Override
    protected UseCase getRefreshUseCase(int page) {
        // Created once, so the category is the one given at construction.
        if (mChatterListU == null) {
            mChatterListU = new GetProgressU2(category);
        }
        mChatterListU.setRole(type);
        mChatterListU.setPage_no(page);
        return mChatterListU;
    }

    @Override
    protected boolean showLoadMoreTips() {
        return false;
    }
}
