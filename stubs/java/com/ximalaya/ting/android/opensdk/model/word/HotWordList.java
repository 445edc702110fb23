/*
 * Stand-in for the Ximalaya open SDK: the suggested search words.
 */
package com.ximalaya.ting.android.opensdk.model.word;

import java.util.ArrayList;
import java.util.List;

public class HotWordList {
    private List<HotWord> hotWordList = new ArrayList<>();

    public List<HotWord> getHotWordList() {
        return hotWordList;
    }

    public void setHotWordList(List<HotWord> hotWordList) {
        this.hotWordList = hotWordList;
    }
}
