/*
 * Runs category searches and shows the hits in a sticky-header list. A search starts from the
 * intent's keyword when the view is built, from the search button, or from the keyboard's search
 * action. Each search drops the previous CategorySearchU, shows the progress bar and runs a new
 * one. On success the hits are sorted by type, handed to the adapter and the empty view is
 * toggled, and onCompleted hides the progress bar. mSearchU is shared by search and onDestroyView,
 * which ends its subscription.
 */
package com.lorsano.mworking.model.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.FragmentTabHome;
import com.lorsano.mworking.receiver.CategoryIntentFactory;
import com.lorsano.mworking.view.VSearch;

import java.util.Collections;
import java.util.List;

import library.util.DeviceUtil;
import library.widget.NoneResultView;

import mvp.model.bean.category.CategorySearch;
import mvp.usecase.domain.category.CategorySearchU;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Search over every category, hosted by Searchs: searches at once for the keyword of the
 * intent (FragmentTabHome.KEY_KEYWORD), and again for what the user types. The hits are grouped
 * under the name of their category; a hit opens its item.
 */
public class FragmentSearch extends BaseFragment implements VSearch {

    private EditText mSearchEdit;
    private NoneResultView mNoneResultView;
    private ProgressBar mProgressBar;
    private SearchAdapter mAdapter;
    /**
     * The last search started, null until the first one; kept so a newer search or onDestroyView
     * can unsubscribe it.
     */
    private CategorySearchU mSearchU;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_search, container, false);
        mSearchEdit = (EditText) view.findViewById(R.id.search_edit);
        mNoneResultView = (NoneResultView) view.findViewById(R.id.none_result_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mNoneResultView.setContent(-1, R.string.category_search_none);
        // The adapter must exist before the keyword search further down, since setData writes into
        // it.
        mAdapter = new SearchAdapter(mContext);
        ((StickyListHeadersListView) view.findViewById(R.id.list_view)).setAdapter(mAdapter);
        ((StickyListHeadersListView) view.findViewById(R.id.list_view)).setOnItemClickListener((parent, v, position, id) ->
                startActivity(CategoryIntentFactory.getIntent(mContext, mAdapter.getItem(position).type, mAdapter.getItem(position).rid)));

        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            // Closes the keyboard before the activity finishes.
            hideFocus();
            mActivity.finish();
        });
        view.findViewById(R.id.search_button).setOnClickListener(v -> search());
        // Returning true marks the search action as handled; any other editor action returns false
        // and keeps its default handling.
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        // An empty but non-null keyword still takes the first branch: search() returns at once and
        // the keyboard is not opened.
        String keyword = mActivity.getIntent().getStringExtra(FragmentTabHome.KEY_KEYWORD);
        if (keyword != null) {
            mSearchEdit.setText(keyword);
            // Puts the cursor after the keyword, ready for further typing.
            mSearchEdit.setSelection(keyword.length());
            search();
        } else {
            setFocus();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Ends the subscription of the last search, if one was started.
        if (mSearchU != null) {
            mSearchU.unSubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Searches for the text of the field; an empty field searches nothing.
     */
    private void search() {
        // Blank input such as "   " trims to an empty string and starts no search.
        String keyword = mSearchEdit.getText().toString().trim();
        if (keyword.length() == 0) {
            return;
        }
        hideFocus();
        // Drops the subscription of the previous search, so only the answer for the latest keyword
        // is handled.
        if (mSearchU != null) {
            mSearchU.unSubscribe();
        }
        // The progress bar stays visible until onCompleted calls refreshComplete.
        startRefreshing();
        mSearchU = new CategorySearchU(keyword);
        mSearchU.execute(new BaseSubscriber<List<CategorySearch>>(mContext) {
            @Override
            public void onResponseSuccess(List<CategorySearch> data) {
                // Hits of one category must stand together to share a header.
                Collections.sort(data, (lhs, rhs) -> Integer.valueOf(lhs.type).compareTo(rhs.type));
                // Collections.sort is stable, so hits of one type keep the server's order. For
                // example, types 3, 1, 3, 2 become 1, 2, 3, 3.
                setData(data);
                if (data.isEmpty()) {
                    showNoneResult();
                } else {
                    hideNoneResult();
                }
            }

            @Override
            public void onCompleted() {
                refreshComplete();
            }
        });
    }

    // ---------------------------------------------------------------- VSearch

    @Override
    public void clear() {
        mSearchEdit.setText("");
    }

    @Override
    public void setFocus() {
        DeviceUtil.keyboardShow(mSearchEdit);
    }

    @Override
    public void hideFocus() {
        mSearchEdit.clearFocus();
        DeviceUtil.keyboardClose(mActivity);
    }

    @Override
    public void setItem(int pos, CategorySearch item) {
        // setItem, removeItem and addData change the adapter's own list in place and then notify
        // it. setData instead hands the adapter a new list.
        mAdapter.getItemList().set(pos, item);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public CategorySearch getItem(int pos) {
        return mAdapter.getItem(pos);
    }

    @Override
    public void removeItem(int pos) {
        mAdapter.getItemList().remove(pos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addData(List<CategorySearch> data) {
        mAdapter.getItemList().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<CategorySearch> data) {
        mAdapter.setList(data);
    }

    @Override
    public void refreshComplete() {
        hideProgressBar();
    }

    /**
     * All hits come in one answer, so there is nothing more to load.
     */
    @Override
    public void disablePullUp() {
    }

    @Override
    public void enablePullUp() {
    }

    @Override
    public void startRefreshing() {
        showProgressBar();
    }

    @Override
    public boolean isRefreshing() {
        // There is no separate flag: refreshing means the progress bar is visible.
        return mProgressBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public int getDataCount() {
        return mAdapter.getCount();
    }
}
