/*
 * View contract for plan information: a category detail with its current period and a selected
 * position.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.category.CategoryDetail;

public interface VPlanInfo extends VBaseView {
    void setSelect(int pos);
    void setData(CategoryDetail bean,int currentPeriod);
}
