/*
 * Activity for choosing a chatter topic. onCreate binds the views and fills the hot list from an
 * unkeyed ChatterTopicU call behind a progress dialog. It then watches the search box: typing
 * schedules a keyed search 1000 ms after the last change, and its matches replace the hot list.
 * hotLayout, search_result and none_result_view are switched together so exactly one is visible
 * after each handled result or clear. Tapping a row in either list copies its key into the box,
 * and confirm returns the box text to the caller.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.List;

import library.widget.ClearEditText;

import mvp.model.bean.chatter.ChatterTopic;
import mvp.usecase.domain.chatter.ChatterTopicU;

public class TopicSearch extends BaseActivity {

    @Bind(R.id.search)
    ClearEditText search;
    @Bind(R.id.list_top)
    RecyclerView listTop;
    @Bind(R.id.search_result)
    RecyclerView search_result;
    @Bind(R.id.hot_layout)
    LinearLayout hotLayout;
    @Bind(R.id.none_result_view)
    TextView none_result_view;
    TopicAdapter topicA;
    TopicAdapter searchA;
    /**
     * Shared across keystrokes so each change can cancel the search the previous change posted. It
     * is created with the activity on the main thread, so the delayed searches run there and may
     * touch views.
     */
    Handler searchHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_topic_search);
        ButterKnife.bind(this);
        // The tag holds the position set in onBindViewHolder. setText fires the search box's
        // watcher, so a tapped hot topic also triggers a search for its key 1000 ms later.
        topicA = new TopicAdapter(mContext, v -> {
            int pos = (int) v.getTag();
            search.setText(topicA.getItem(pos).getKey());
        });
        listTop.setLayoutManager(new LinearLayoutManager(mContext));
        listTop.setAdapter(topicA);

        searchA = new TopicAdapter(mContext, v -> {
            int pos = (int) v.getTag();
            search.setText(searchA.getItem(pos).getKey());
        });
        search_result.setLayoutManager(new LinearLayoutManager(mContext));
        search_result.setAdapter(searchA);


        showProgressDialog();
        new ChatterTopicU().execute(new BaseSubscriber<List<ChatterTopic>>(mContext) {

            @Override
            public void onResponseSuccess(List<ChatterTopic> data) {
                topicA.setList(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The null token removes every pending callback and message on this handler,
                // whichever branch follows.
                searchHandler.removeCallbacksAndMessages(null);
                // Trimmed, so whitespace-only text goes back to the hot list, yet the untrimmed
                // text is what gets searched.
                if (s.toString().trim().length() > 0) {// 搜索

                    // Every change posts its own search 1000 ms later. Earlier posts are
                    // cancelled, and a result is shown only if it matches the current text.
                    searchHandler.postDelayed(() -> {
                        // Read when the task runs, 1000 ms after the last change. Typing a, ab,
                        // abc quickly leaves only the abc task, so one request is sent.
                        String key = s.toString();
                        ChatterTopicU chatterTopicU = new ChatterTopicU(key);
                        chatterTopicU.execute(new BaseSubscriber<List<ChatterTopic>>(mContext) {
                            @Override
                            public void onResponseSuccess(List<ChatterTopic> data) {
                                // If the user typed abcd while the abc request was in flight, abc
                                // no longer equals the box text and the response is dropped.
                                if (!key.equals(search.getText().toString())) {
                                    return;
                                }
                                // A successful response for the current text hides the hot list,
                                // even when no topics match.
                                hotLayout.setVisibility(View.GONE);
                                if (data.size() > 0) {
                                    // 有搜索结果
                                    search_result.setVisibility(View.VISIBLE);
                                    searchA.setList(data);
                                    none_result_view.setVisibility(View.GONE);
                                } else {
                                    // 没搜索到结果
                                    search_result.setVisibility(View.GONE);
                                    none_result_view.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        });
                    }, 1000);// 延迟1000毫秒

                } else {// 热门
                    // A pending search is cancelled and a late result is ignored once the box is
                    // cleared.
                    hotLayout.setVisibility(View.VISIBLE);
                    none_result_view.setVisibility(View.GONE);
                    search_result.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.confirm)
    public void confirm() {

        String s = search.getText().toString();
        // TextUtils.isEmpty rejects only an empty box; whitespace-only text passes and is returned
        // as is.
        if (TextUtils.isEmpty(s)) {
            showToast(getString(R.string.bohui_content_request), 1);
            return;
        }
        Intent intent = new Intent();
        // The caller reads the chosen text from the extra named result, with RESULT_OK.
        intent.putExtra("result", s);
        setResult(RESULT_OK, intent);
        finish();
    }
}
