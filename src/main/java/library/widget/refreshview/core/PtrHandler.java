package library.widget.refreshview.core;

import android.view.View;

/**
 * Host callbacks for PtrFrameLayout. The first asks whether a pull may turn into a refresh, and
 * the second starts the refresh work.
 */
public interface PtrHandler {

    /**
     * check whether the UI View in tool can perform refreshing currently
     * 检查是否在手指已经释放后进入刷新状态,判断的依据是其是否在顶端,如果不在顶端,则无法刷新，没有拉到header的高度，之后会自动回弹！
     * @param frame
     * @param content  the scroll view
     * @param header the indicator view
     * @return
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * Perform refreshing UI
     */
    void onRefreshBegin(final PtrFrameLayout frame);
}
