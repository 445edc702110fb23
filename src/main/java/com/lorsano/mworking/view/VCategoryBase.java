/*
 * View contract for a category detail screen: title, detail and plan data, rating, current and
 * maximum period, comment and rating counts, timing view and store state.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.category.CategoryDetail;
import mvp.model.bean.category.PlanInfo;

/**
 * VBaseView and VStoreIt declare matching progress dialog and toast signatures, so one
 * implementation satisfies both.
 */
public interface VCategoryBase extends VBaseView, VStoreIt {

    void showTimingView();

    void setData(String title, CategoryDetail bean, PlanInfo info);

    void setRated(boolean isLike);

    /**
     * 当前周期
     *
     * @param current
     */
    void setCurrentPeriod(int current);

    /**
     * 最大周期
     *
     * @param max
     */
    void setMaxPeriod(int max);

    void setActionbarTitle(String s);

    void setCommentNumber(int count);

    void setRatingNumber(int count);

    @Override
    void setStore(boolean isStore);
}
