/*
 * Category view contract for a plan, adding a stage title, a selected position and swipe toggling.
 */
package com.lorsano.mworking.view;

public interface VPlan extends VCategoryBase {

    void setStageTitle(String title);

    void setSelect(int pos);

    void setSwipeEnable(boolean enable);
}
