/*
 * Configures the base list presenter for hot chatter posts: the Gson type for a List of Chatter, a
 * fixed cache key, and the fetching use case built from the user id.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.chatter.Chatter;
import mvp.usecase.domain.chatter.HotListU;
import mvp.usecase.net.UseCase;

public class PresenterHot extends PresenterList<Chatter> {

    public PresenterHot(Context context, String uId) {
        super(context);
        this.uid = uId;
    }

    String uid;
    HotListU hotListU;

    @Override
    public void toDetailPage(Chatter data) {

    }

    @Override
    protected Type getType() {
        Type listType = new TypeToken<List<Chatter>>() {
        }.getType();
        return listType;
    }

    @Override
    protected String getCacheKey() {
        return "tongshiquanremen";
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {
        // Built lazily on the first request and then reused; pageIndex is ignored, so every page
        // gets the same use case for the same uid.
        if (hotListU == null) hotListU = new HotListU(uid);
        return hotListU;
    }

}
