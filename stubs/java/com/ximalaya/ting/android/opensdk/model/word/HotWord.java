/*
 * Stand-in for the Ximalaya open SDK: one suggested search word.
 */
package com.ximalaya.ting.android.opensdk.model.word;

public class HotWord {
    private String searchword;

    public String getSearchword() {
        return searchword;
    }

    public void setSearchword(String searchword) {
        this.searchword = searchword;
    }
}
