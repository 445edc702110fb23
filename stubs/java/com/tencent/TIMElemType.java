/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): the kind of a message element.
 */
package com.tencent;

public enum TIMElemType {
    Text, Custom, GroupSystem
}
