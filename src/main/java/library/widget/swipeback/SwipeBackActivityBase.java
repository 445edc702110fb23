package library.widget.swipeback;

/**
 * 
 *此接口只是一个后门，外界可以获取swipeBackLayout并的到响应，比如分发多点触摸事件时需要分发给swipebackLayout，
 */
public interface SwipeBackActivityBase {

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * Turns the swipe-back gesture on or off for this activity.
     */
    public abstract void setSwipeBackEnable(boolean enable);

    /**
     * Scroll out contentView and finish the activity
     */
    public abstract void scrollToFinishActivity();

}
