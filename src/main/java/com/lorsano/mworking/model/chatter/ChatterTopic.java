/*
 * Container screen that shows the chatter list for one topic, titled with the topic wrapped in #
 * marks.
 */
package com.lorsano.mworking.model.chatter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.base.BaseContainer;

public class ChatterTopic extends BaseContainer {
    public static final String KEY_TOPIC = "topic";
    String topic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected String getActionBarTitle() {
        topic = mReceivedIntent.getStringExtra(KEY_TOPIC);
        return "#"+topic+"#";
    }

    /**
     * Uses topic, which is set only in getActionBarTitle, so that method must run first or the
     * fragment receives null.
     */
    @Override
    protected Fragment getFragment() {
        return FragmentChatterList.getTopicFragment(topic);
    }
}
