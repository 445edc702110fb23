/*
 * Loads the user's own drive files page by page for a list presenter. One GetMyFilesU is created
 * on the first refresh and reused, with the requested page set each time. Each response is cast to
 * PfileWrapper and its list goes to setList with the same whereAdd. getCacheKey returns null.
 * destroy unsubscribes the use case before the base teardown.
 */
package com.lorsano.mworking.model.pan;

import android.content.Context;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.PMultData;
import mvp.model.bean.category.PfileWrapper;
import mvp.usecase.domain.pan.GetMyFilesU;
import mvp.usecase.net.UseCase;

public class PresenterPanMyFile extends PresenterList<PMultData> {

    GetMyFilesU hotListU;

    public PresenterPanMyFile(Context context) {
        super(context);
    }



    @Override
    protected Type getType() {
        return new TypeToken<List<PMultData>>() {
        }.getType();
    }

    @Override
    protected boolean setData(Object bean, int whereAdd) {
        PfileWrapper wrapper= (PfileWrapper) bean;
        return setList(wrapper.getList(), whereAdd);
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {
        if(hotListU==null){
            hotListU=new GetMyFilesU();
        }
        hotListU.setPage(pageIndex);
        return hotListU;
    }

    @Override
    public void toDetailPage(PMultData data) {

    }

    @Override
    public void destroy() {
        hotListU.unSubscribe();
        super.destroy();
    }
}
