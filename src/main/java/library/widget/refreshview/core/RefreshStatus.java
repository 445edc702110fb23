/*
 * Plain int constants for the stages of a pull-to-refresh gesture, running in order from idle (0)
 * through pulling, springing back, prepare and refreshing to a finished-circle state (6).
 */
package library.widget.refreshview.core;

/**
 * 该类是restore状态的枚举
 */

public class RefreshStatus {
    /**
     * These are ints, not an enum, so callers compare them by value.
     */
    public static final int STATUS_ORIGIN = 0;                      //初始就是0
    public static final int STATUS_DISTANCE_UNFINISHED = 1;         //正在下拉，且未到释放手指就开始刷新的高度
    public static final int STATUS_DISTANCE_UNFINISHED_BACK = 2;    //下拉到一定程度，但还没达到刷新的程度，即在松手后进行动画回弹(回弹到0或者高度h)
    public static final int STATUS_DISTANCE_FINISHED = 3;           //下拉到一定程度，且已经达到刷新的程度，松手后进行弹动画回弹，且到达高度相同？
    public static final int STATUS_REFRESH_PREPARE = 4;             //准备刷新模式(仅在PtrFrameLayout用)
    public static final int STATUS_REFRESHING = 5;                  //刷新模式，此时后方progressbar显示，指针会走动，sv向下偏移刷新的高度
    public static final int STATUS_REFRESH_FINISHED_CIRCLE = 6;     //刷新完成的圆动画状态(仅在circle车来用的)
}
