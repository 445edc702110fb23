/*
 * Text watcher for the topic search box. Nonblank text schedules a ChatterTopicU search 1000 ms
 * later, and its result goes to a TopicSearch$2$1 subscriber. Blank text shows the hot layout and
 * hides both result views.
 */
package com.lorsano.mworking.model.chatter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import mvp.usecase.domain.chatter.ChatterTopicU;

class TopicSearch$2 implements TextWatcher {
    final TopicSearch topicSearch;

    TopicSearch$2(TopicSearch topicSearch) {
        super();
        this.topicSearch = topicSearch;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only text count as blank.
        if (s.toString().trim().length() > 0) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // s is read when the delayed task runs, not when the change happened.
                ChatterTopicU chatterTopicU = new ChatterTopicU(s.toString());
                chatterTopicU.execute(new TopicSearch$2$1(this, topicSearch.mContext));
            }, 1000);
            return;
        }
        topicSearch.hotLayout.setVisibility(View.VISIBLE);
        topicSearch.none_result_view.setVisibility(View.GONE);
        topicSearch.search_result.setVisibility(View.GONE);
    }
}
