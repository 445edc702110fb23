/*
 * Runs a news article search screen with a keyword history that persists between visits. onCreate
 * restores the saved keywords through SPUtils, shows them as tappable tags and attaches an adapter
 * that shares mDataList. The Enter key, the right title text and a history tag all lead to
 * mLoadData, which records the keyword, sends a NewsSearchU request and replaces the contents of
 * mDataList in place when results arrive. Three panels show which state the screen is in:
 * searchInfoLl for history, noneResultView for an empty result and contentLl for results. The back
 * icon reads these panels to decide whether to return to history or to finish.
 */
package com.lorsano.mworking.model.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.ximalayamusic.utils.SPUtils;
import com.lorsano.mworking.widget.MusicSearchHistoryKeyWordsTextView;

import java.util.ArrayList;
import java.util.List;

import library.util.DeviceUtil;
import library.widget.FlowLayout;
import library.widget.NoneResultView;

import mvp.model.bean.news.NewsListItemBean;
import mvp.usecase.domain.news.NewsSearchU;

public class NewsSearch extends BaseActivity {
    @Bind(R.id.content_list_view) ListView mContentListView;
    @Bind(R.id.none_result_view) NoneResultView noneResultView;
    @Bind(R.id.title_search_edit) EditText titleSearchEdit;
    @Bind(R.id.title_left_iv) ImageView titleLeftIv;
    @Bind(R.id.title_right_tv) TextView titleRightTv;
    @Bind(R.id.clear_search_history) TextView clearSearchHistory;
    @Bind(R.id.search_history_fl) FlowLayout searchHistoryFl;
    @Bind(R.id.search_info_ll) LinearLayout searchInfoLl;
    @Bind(R.id.news_search_num_text) TextView newsSearchNumText;
    @Bind(R.id.content_ll) LinearLayout contentLl;

    NewsSearchAdapter mAdapter;
    /**
     * Keywords in insertion order, oldest first; getListSizeLimited caps the list at 7, and it is
     * saved as a count key plus one indexed key per keyword.
     */
    List<String> historyKeyWords = new ArrayList<>();

    /**
     * mAdapter holds this same list object, so results must be changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    List<NewsListItemBean> mDataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_news_search);
        butterknife.ButterKnife.bind(this);

        // Asks for the soft keyboard on the search field 500 ms later rather than during onCreate;
        // the Handler posts to the main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceUtil.keyboardShow(titleSearchEdit);
            }
        }, 500);
        // Initial state: history shown and both result panels hidden, which is why the first press
        // of the back icon finishes the activity.
        searchInfoLl.setVisibility(View.VISIBLE);
        noneResultView.setVisibility(View.GONE);
        contentLl.setVisibility(View.GONE);
        // Must run before setHistoryFlowView, which builds its tags from historyKeyWords.
        selectListFromSP();
        setHistoryFlowView();
        // Shows 0 until the first successful response supplies data.getCount().
        newsSearchNumText.setText(getString(R.string.news_search_article_num_text,"0"));

        mAdapter = new NewsSearchAdapter(mContext, mDataList);
        mContentListView.setAdapter(mAdapter);

        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsListItemBean chatter = mAdapter.getItem(position);
                Intent intent = new Intent(mContext, NewsDetail.class);
                // Passes the article's own id, not the list position, along with a flag telling
                // NewsDetail it was opened from search.
                intent.putExtra("id", chatter.getId());
                intent.putExtra("from_search",true);
                startActivity(intent);
            }
        });

        titleSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key down and key up. Only ACTION_DOWN starts a search; the
                // up event is consumed so Enter never reaches the EditText. Other keys return
                // false so typing still works.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String key = titleSearchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        showToast(getString(R.string.content_request), 2);
                    } else {
                        mLoadData();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Expects a non-empty field; every caller checks for empty text or supplies a stored keyword
     * first. The progress dialog is hidden in the subscriber's onCompleted.
     */
    private void mLoadData() {
        showProgressDialog();
        final String key = titleSearchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            searchInfoLl.setVisibility(View.GONE);
            // A repeated keyword is neither added again nor moved. A new one goes to the end, and
            // then the list is trimmed and saved.
            if (!historyKeyWords.contains(key)) {
                historyKeyWords.add(key);
                getListSizeLimited();
            }
            // The tags are rebuilt even when the keyword was already present.
            setHistoryFlowView();
            NewsSearchU mChatterListU = new NewsSearchU();
            mChatterListU.setKeyword(key);
            mChatterListU.execute(new BaseSubscriber<NewsSearchU.Response>(mContext) {
                @Override
                public void onResponseSuccess(NewsSearchU.Response data) {
                    // A null response leaves the previous results and panel states as they were.
                    if (data != null) {
                        mDataList.clear();
                        mDataList.addAll(data.getNews());
                        // The count comes from the response's getCount, not from mDataList.size().
                        newsSearchNumText.setText(getString(R.string.news_search_article_num_text,String.valueOf(data.getCount())));
                        mAdapter.notifyDataSetChanged();
                        // For example, a response with no news items shows noneResultView and
                        // hides contentLl.
                        if (mDataList.size() <= 0) {
                            noneResultView.setVisibility(View.VISIBLE);
                            contentLl.setVisibility(View.GONE);
                        } else {
                            noneResultView.setVisibility(View.GONE);
                            contentLl.setVisibility(View.VISIBLE);
                        }
                    }
                }
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideProgressDialog();
                }
            });
        }
    }

    @OnClick({R.id.title_left_iv, R.id.title_right_tv, R.id.clear_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                // While results are shown, go back to the search history instead of leaving
                if (noneResultView.getVisibility() == View.VISIBLE || contentLl.getVisibility() == View.VISIBLE) {
                    searchInfoLl.setVisibility(View.VISIBLE);
                    noneResultView.setVisibility(View.GONE);
                    contentLl.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.title_right_tv:
                String key = titleSearchEdit.getText().toString().trim();
                // Same empty check as the Enter key path, so both triggers behave the same way.
                if (TextUtils.isEmpty(key)) {
                    showToast(getString(R.string.content_request), 2);
                } else {
                    mLoadData();
                }
                break;
            case R.id.clear_search_history:
                if (historyKeyWords.size() > 0) {
                    historyKeyWords.clear();
                    // Saving an empty list writes a count of 0 and hides the clear button. Older
                    // indexed item keys are left in storage but ignored, because selectListFromSP
                    // reads only up to the stored count.
                    saveListToSP();
                    setHistoryFlowView();
                } else {
                    // With no history there is nothing to save or redraw.
                    return;
                }
                break;
        }
    }

    /**
     * Rebuilds every tag from scratch after removing the old ones. A single MarginLayoutParams,
     * with margins in pixels, is shared by all tags.
     */
    private void setHistoryFlowView() {
        searchHistoryFl.removeAllViews();
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(30, 30, 20, 15);
        for (int i = 0; i < historyKeyWords.size(); i++) {
            MusicSearchHistoryKeyWordsTextView tagTv = new MusicSearchHistoryKeyWordsTextView(mContext);
            // A final copy, so each tag's listener searches for its own keyword.
            final String key = historyKeyWords.get(i);
            tagTv.setLayoutParams(p);
            tagTv.setData(key);
            searchHistoryFl.addView(tagTv);

            tagTv.setOnItemListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills the field and puts the cursor at the end before searching, because
                    // mLoadData reads the keyword from the field.
                    titleSearchEdit.setText(key);
                    titleSearchEdit.setSelection(key.length());
                    mLoadData();
                }
            });
        }
    }

    // Keeps at most 7 history keywords, dropping the oldest, then persists them
    private void getListSizeLimited() {
        // For example, adding an 8th keyword removes index 0, the recursive call sees 7, and the
        // list is then saved.
        if (historyKeyWords.size() > 7) {
            historyKeyWords.remove(0);
            getListSizeLimited();
        } else {
            saveListToSP();
        }
    }

    private void saveListToSP() {
        // The count is written first, then items 0 to count-1, matching how selectListFromSP reads
        // them back.
        SPUtils.put("NewsSearchHistoryKeyWordNum", historyKeyWords.size());

        for (int i = 0; i < historyKeyWords.size(); i++) {
            SPUtils.put("NewsSearchHistoryKeyWordItem_" + i, historyKeyWords.get(i));
        }

        // The clear button is visible exactly when there is history to clear.
        if (historyKeyWords.size() != 0) {
            clearSearchHistory.setVisibility(View.VISIBLE);
        } else {
            clearSearchHistory.setVisibility(View.GONE);
        }
    }

    private void selectListFromSP() {
        // A missing count reads as the default 0, which means no history.
        int historyKeyWordNum = (int) SPUtils.get("NewsSearchHistoryKeyWordNum", 0);
        if (historyKeyWordNum != 0) {
            clearSearchHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < historyKeyWordNum; i++) {
                String keyWordsItem = (String) SPUtils.get("NewsSearchHistoryKeyWordItem_" + i, "");
                // Empty or missing entries are skipped, so the restored list can be shorter than
                // the stored count.
                if (keyWordsItem == null || keyWordsItem.length() == 0) {
                    continue;
                }

                historyKeyWords.add(keyWordsItem);
            }
        } else {
            clearSearchHistory.setVisibility(View.GONE);
        }
    }
}
