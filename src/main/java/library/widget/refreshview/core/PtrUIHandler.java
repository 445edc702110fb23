package library.widget.refreshview.core;

import library.widget.refreshview.indicator.PtrIndicator;

/**
 * UI listeners for the PtrFrameLayout lifecycle. They are called for reset, prepare, begin and
 * complete, and onUIPositionChange is called repeatedly while the view moves. Here status is
 * passed as a byte.
 */
public interface PtrUIHandler {

    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     *
     * @param frame
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * 在draging和正在REFRESHING两个阶段都会调用,即只要手指没有离开屏幕,那么这个方法会被调用
     * prepare to refresh
     *  draging的部分
     * @param frame
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * perform refreshing UI
     * @param frame
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * perform UI after refresh
     * @param frame
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * 调用顺序: onUIRefreshPrepare（） 到 onUIPositionChange()（会多次调用）
     * 当View的位置挪动时,会回调这个方法
     * @param frame
     * @param isUnderTouch  判断当前是否在touch
     * @param status
     * @param ptrIndicator
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
