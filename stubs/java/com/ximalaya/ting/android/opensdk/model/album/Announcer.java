/*
 * Stand-in for the Ximalaya open SDK: the host of an album or track, here only the nickname.
 */
package com.ximalaya.ting.android.opensdk.model.album;

public class Announcer {
    private String nickname;

    public Announcer() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
