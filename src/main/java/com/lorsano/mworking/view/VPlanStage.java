/*
 * List view contract for plan stages of CategoryBase, adding the current plan index with its
 * period and the stage index.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.category.CategoryBase;
import mvp.model.bean.category.PlanIndex;

public interface VPlanStage extends VBaseList<CategoryBase> {

    void setCurrentIndex(PlanIndex index, int currentPeriod);
    void setStageIndex(int index);

}
