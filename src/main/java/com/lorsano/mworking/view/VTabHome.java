/*
 * View contract for the home tab: an indicator count, message-center status, a logo image URL,
 * banner entries and the home list.
 */
package com.lorsano.mworking.view;

import java.util.List;

import mvp.model.bean.home.HomeInfo;
import mvp.model.bean.home.MainBanner;

public interface VTabHome extends VBaseView {

    void setIndicator(int count);

    void setMessageCenterStatus(boolean hasNewMessage);

    void setLogoImage(String url);

    void setBannerData(List<MainBanner> list);

    void setHomeList(List<HomeInfo> homeInfoList);
}
