/*
 * Stand-in for the Ximalaya open SDK: a live radio station the player could play. The built-in
 * catalogue has none.
 */
package com.ximalaya.ting.android.opensdk.model.live.radio;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Radio extends PlayableModel {
    private String radioName;

    public String getRadioName() {
        return radioName;
    }
}
