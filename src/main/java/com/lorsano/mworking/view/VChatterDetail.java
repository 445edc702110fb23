/*
 * Comment-list view contract for a chatter detail screen, adding the chatter data, a message
 * action, a total count and store state.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.chatter.Chatter;

public interface VChatterDetail extends VComment, VStoreIt {

    void setData(Chatter chatter);

    void toMessage(String content);

    int getAllCount();

    @Override
    void setStore(boolean isStore);
}
