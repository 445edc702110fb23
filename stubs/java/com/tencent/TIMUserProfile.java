/*
 * Stand-in for the Tencent IM SDK (TIM 2.x/3.x): a user's IM profile, here the nickname.
 */
package com.tencent;

public class TIMUserProfile {
    private final String nickName;

    TIMUserProfile(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
