/*
 * Stand-in for the Ximalaya open SDK: a radio programme, here only its name.
 */
package com.ximalaya.ting.android.opensdk.model.live.program;

public class Program {
    private String programName;

    public String getProgramName() {
        return programName;
    }
}
