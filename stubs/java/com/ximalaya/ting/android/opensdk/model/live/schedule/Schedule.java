/*
 * Stand-in for the Ximalaya open SDK: a scheduled radio slot the player could play, with its
 * programme. The built-in catalogue has none.
 */
package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.program.Program;

public class Schedule extends PlayableModel {
    private Program relatedProgram;

    public Program getRelatedProgram() {
        return relatedProgram;
    }
}
