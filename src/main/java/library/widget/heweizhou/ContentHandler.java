package library.widget.heweizhou;

import android.view.View;

/**
 * Callbacks for MaterialHeaderLayout content: a gate asked before refreshing, plus position
 * updates as float and int offsets.
 */
public interface ContentHandler {

    /**
     * check whether the UI View in tool can perform refreshing currently
     * if view is scrolling currently, or something else
     * @param frame
     * @param content  the scroll view
     * @param header the indicator view
     * @return
     */
    boolean checkCanDoRefresh(final MaterialHeaderLayout frame, final View content, final View header);

    /**
     * Both arguments are floats here, although the name frame refers to the layout itself in
     * checkCanDoRefresh.
     */
    void onChange(float frame, float offset);


    /**
     * offset的具体数值
     * @param offset
     */
    void onOffsetCalculated(int offset);

}
