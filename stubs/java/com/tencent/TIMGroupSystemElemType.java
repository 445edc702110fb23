/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): the kind of a group system notice.
 */
package com.tencent;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
