/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): one element (text, notice ...) of a message.
 */
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
