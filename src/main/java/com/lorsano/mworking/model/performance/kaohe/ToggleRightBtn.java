package com.lorsano.mworking.model.performance.kaohe;

/**
 * Implemented by screens that can show or hide a right-side key when asked.
 */
public interface ToggleRightBtn {

    /**
     * 显示右边的按键
     */
    public void showRightBtn();


    /**
     * 隐藏右边的按键。
     * <p/>
     * 与{@link #showRightBtn()}相反
     */
    public void hideRightBtn();

}
