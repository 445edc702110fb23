/*
 * View contract for a detail screen listing Ask items, with reply count, detail data and store
 * state.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.category.Ask;

public interface VAskDetail extends VBaseList<Ask>,VStoreIt{

    void setReplyCount(int count);
    void setData(Ask ask);
}
