/*
 * Integer codes for the stages of a pull-to-refresh gesture, from the starting state 0 through
 * pulling and refreshing to the finishing circle at 6.
 */
package com.lorsano.mworking.widget;

public class RefreshStatus {
    //初始状态
    public static final int STATUS_ORIGIN=0;
    //距离不足
    public static final int STATUS_DISTANCE_UNFINISHED=1;
    //距离不足,往回返
    public static final int STATUS_DISTANCE_UNFINISHED_BACK=2;
    //距离足够
    public static final int STATUS_DISTANCE_FINISHED=3;
    //距离足够正在刷新
    public static final int STATUS_REFRESH_PREPARE=4;
    //正在刷新
    public static final int STATUS_REFRESHING=5;
    //刷新完成圆圈修复
    public static final int STATUS_REFRESH_FINISHED_CIRCLE=6;

}
