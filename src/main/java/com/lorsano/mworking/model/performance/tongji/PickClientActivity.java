/*
 * Shows a searchable, sidebar-indexed list of client strings and returns the tapped one to the
 * caller. onCreate binds the views and builds LstDealClientU. It then runs initView, which wires
 * the adapter, search filter and tap handler, before getDealClient fetches data. The response is
 * copied into clientList, the list given to PickClientsAdapter's constructor, and the adapter is
 * notified. Because singleMode stays true, bottomViewContainer is hidden and a tap ends the
 * activity with RESULT_OK and the chosen string under the "result" extra.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.Sidebar;

import java.util.ArrayList;
import java.util.List;

import library.widget.RevealBackgroundView;

import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.LstDealClientU;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PickClientActivity extends BaseBackActionBar implements PickClientsAdapter.OnSelectedCountChangeListener {

    @Bind(R.id.list)
    StickyListHeadersListView listView;
    @Bind(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    @Bind(R.id.main_container)
    View mainContainer;
    @Bind(R.id.check_box_wrapper)
    LinearLayout checkBoxWrapper;
    @Bind(R.id.tv_select_all)
    TextView selectedAllTextView;
    @Bind(R.id.iv_select_all)
    ImageView selectedAllImageView;
    @Bind(R.id.tv_select_contacts_counter)
    TextView selectedNumberTextView;
    @Bind(R.id.sidebar)
    Sidebar sidebar;
    @Bind(R.id.ll_select_contacts_bottom)
    ViewGroup bottomViewContainer;
    @Bind(R.id.query)
    EditText searchEditText;
    @Bind(R.id.none_result_view)
    View noneResult;

    /**
     * Created in initView; the tap listener, search watcher and fetch callback all call it, so
     * initView must run first.
     */
    private PickClientsAdapter mAdapter;

    /**
     * Passed to the adapter's constructor; getDealClient clears and refills this same instance
     * rather than replacing it.
     */
    private List<String> clientList = new ArrayList<>();

    /**
     * Nothing in this class reassigns it, so initView always takes the return-on-tap branch.
     */
    private boolean singleMode = true;

    /**
     * Holds the last tapped client, set just before it is put in the result intent.
     */
    private String client;

    private LstDealClientU dealClientUseCase;

    /**
     * Builds an explicit intent with no extras; a caller that starts it for a result reads the
     * "result" extra back.
     */
    public static Intent getIntent(Context context) {
        Intent it = new Intent(context, PickClientActivity.class);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_pick);
        // Binding must follow setContentView and precede initView, which dereferences the bound
        // views.
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.text_title_client_list));

        dealClientUseCase = new LstDealClientU();

        // initView runs before getDealClient so mAdapter exists when the response callback
        // notifies it.
        initView();
        getDealClient();
    }

    private void initView() {
        sidebar.setListView(listView);
        mAdapter = new PickClientsAdapter(mContext, clientList, null, true);
        listView.setAdapter(mAdapter);
        mAdapter.setSingleMode(true);
        mAdapter.setSelectedCountListener(this);
        // The counter starts at 0 and is kept in step afterwards by onSelectedCountChange.
        setSelectedNumber(0);
        if (singleMode) {
            bottomViewContainer.setVisibility(View.GONE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    client = mAdapter.getItem(position);

                    // The tapped client string goes back under the "result" key with RESULT_OK,
                    // and finish closes the screen at once.
                    Intent it = new Intent();
                    it.putExtra("result", client);
                    setResult(Activity.RESULT_OK, it);
                    finish();
                }
            });
        } else {
            bottomViewContainer.setVisibility(View.VISIBLE);
        }
        mAdapter.setSingleMode(singleMode);

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the adapter by the whole current text, not just the
                // characters typed.
                mAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取相关处理的客户数据
     */
    private void getDealClient() {
        // The dialog opened here is closed in the subscriber's onCompleted, not in
        // onResponseSuccess.
        showProgressDialog();
        // The eid is read from SPHelper on each call, just before execute.
        dealClientUseCase.setEid(SPHelper.getEid());
        dealClientUseCase.execute(new BaseSubscriber<List<String>>(mContext) {
            @Override
            public void onResponseSuccess(List<String> data) {
                // A null or empty response shows noneResult; the list is still cleared below so
                // old rows disappear.
                if (data == null || data.size() <= 0) {
                    noneResult.setVisibility(View.VISIBLE);
                }
                clientList.clear();
                if (data != null) {
                    clientList.addAll(data);
                }
                // Notify only after the list is rebuilt so the adapter redraws from the new
                // contents.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }

    /**
     * Fills the num_client_select format string with the count; for example, 3 is inserted as the
     * string's argument.
     */
    private void setSelectedNumber(int number) {
        selectedNumberTextView.setText(getString(R.string.num_client_select, number));
    }

    /**
     * Mirrors the select-all header; selectAll flips it and setAllSelectedStatus then sets it to
     * match the status given.
     */
    private boolean isAllSelected = false;

    /**
     * Called back by PickClientsAdapter through the listener registered in initView.
     */
    @Override
    public void onSelectedCountChange(int count) {
        setSelectedNumber(count);
    }

    @OnClick(R.id.btn_commit_ok)
    public void clickCommitBtn() {
    }

    @OnClick(R.id.check_box_wrapper)
    public void selectAll() {
        // Flip first so the adapter and header receive the new state: false becomes true, every
        // row is selected and the header shows txl_checkbox_on with unselect_all.
        isAllSelected = !isAllSelected;
        mAdapter.selectAll(isAllSelected);
        setAllSelectedStatus(isAllSelected ? SELECTED_ALL : UNSELECTED_ALL);
    }

    /**
     * Status codes for setAllSelectedStatus; each one also fixes the value of isAllSelected.
     */
    private static final int UNSELECTED_ALL = -1;
    private static final int PART_SELECTED_ALL = 0;
    private static final int SELECTED_ALL = 1;

    /**
     * Maps a status to icon, label and flag; a value other than the three constants changes
     * nothing.
     */
    private void setAllSelectedStatus(int status) {
        switch (status) {
            case UNSELECTED_ALL:
                isAllSelected = false;
                selectedAllImageView.setImageResource(R.drawable.txl_checkbox_off);
                selectedAllTextView.setText(R.string.select_all);
                break;
            // A partial selection is shown the same as none: unchecked icon and select_all text.
            case PART_SELECTED_ALL:
                isAllSelected = false;
                selectedAllImageView.setImageResource(R.drawable.txl_checkbox_off);
                selectedAllTextView.setText(R.string.select_all);
                break;
            case SELECTED_ALL:
                isAllSelected = true;
                selectedAllImageView.setImageResource(R.drawable.txl_checkbox_on);
                selectedAllTextView.setText(R.string.unselect_all);
                break;
        }
    }
}
