/*
 * Receives the topic list found for the text in a TopicSearch$2 watcher and switches the
 * activity's three result regions. The hot layout is always hidden, then either the results list
 * with the found topics or the no-result text is shown.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.view.View;

import com.lorsano.mworking.base.BaseSubscriber;

import java.util.List;

import mvp.model.bean.chatter.ChatterTopic;

class TopicSearch$2$1 extends BaseSubscriber<List<ChatterTopic>> {
    final TopicSearch$2 watcher;

    TopicSearch$2$1(TopicSearch$2 watcher, Context context) {
        super(context);
        this.watcher = watcher;
    }

    @Override
    public void onResponseSuccess(List<ChatterTopic> data) {
        watcher.topicSearch.hotLayout.setVisibility(View.GONE);
        if (data.size() > 0) {
// 有搜索结果
            watcher.topicSearch.search_result.setVisibility(View.VISIBLE);
            watcher.topicSearch.searchA.setList(data);
            watcher.topicSearch.none_result_view.setVisibility(View.GONE);
            // Returning here keeps the empty-result branch below from running.
            return;
        }
// 没搜索到结果
        watcher.topicSearch.search_result.setVisibility(View.GONE);
        watcher.topicSearch.none_result_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }
}
