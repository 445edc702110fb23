/*
 * Shows a searchable, sidebar-indexed list of XiaShu entries, with an entry built from SPHelper's
 * stored user details placed first, and returns the tapped one to the caller as a User. onCreate
 * binds the views and builds GetSubordinateU with the eid from SPHelper. It then runs initView,
 * which wires the adapter, filter and tap handler, before getDealClient fetches data. The fetch
 * rebuilds clientList, the list given to PickClientsAdapterCopy, and notifies the adapter. Because
 * singleMode stays true, bottomViewContainer is hidden and a tap finishes with RESULT_OK and the
 * User under "data".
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

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.XiaShu;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.GetSubordinateU;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PickClientActivityCopy extends BaseBackActionBar implements PickClientsAdapterCopy.OnSelectedCountChangeListener {

    @Bind(R.id.list)
    StickyListHeadersListView listView;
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
     * Built in initView; the tap listener, search watcher and fetch callback all call it.
     */
    private PickClientsAdapterCopy mAdapter;

    /**
     * Rebuilt in place by getDealClient; once data arrives, index 0 holds the entry made from
     * SPHelper.
     */
    private List<XiaShu> clientList = new ArrayList<>();

    /**
     * Never reassigned in this class, so initView always installs the return-on-tap listener.
     */
    private boolean singleMode = true;

    /**
     * The last tapped entry, converted to a User before returning.
     */
    private XiaShu client;

    private GetSubordinateU dealClientUseCase;

    /**
     * Explicit intent with no extras; the caller reads the "data" extra from the result.
     */
    public static Intent getIntent(Context context) {
        Intent it = new Intent(context, PickClientActivityCopy.class);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_pick);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_select_chengyuan));

        // The eid is read once, when the use case is built, and not on each fetch.
        dealClientUseCase = new GetSubordinateU(SPHelper.getEid());

        initView();
        getDealClient();
    }

    private void initView() {
        sidebar.setListView(listView);
        mAdapter = new PickClientsAdapterCopy(mContext, clientList, null, true);
        listView.setAdapter(mAdapter);
        mAdapter.setSingleMode(true);
        mAdapter.setSelectedCountListener(this);
        // The counter starts at 0 until the adapter reports a count.
        setSelectedNumber(0);
        if (singleMode) {
            bottomViewContainer.setVisibility(View.GONE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    client = mAdapter.getItem(position);

                    // The tapped XiaShu is copied field by field into a User (eid to username2,
                    // name to nick2, imgurl to avatar, plus role and dpt), sent back under "data"
                    // with RESULT_OK, and the activity closes.
                    Intent it = new Intent();
                    User user =new User();
                    user.setUsername2(client.getEid());
                    user.setNick2(client.getName());
                    user.setAvatar(client.getImgurl());
                    user.setRole(client.getRole());
                    user.setDepartment(client.getDpt());
                    it.putExtra("data", user);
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
                // Each change filters the adapter by the whole current text.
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

    private void getDealClient() {
        // The dialog opened here is closed in the subscriber's onCompleted.
        showProgressDialog();
        dealClientUseCase.execute(new BaseSubscriber<List<XiaShu>>(mContext) {
            @Override
            public void onResponseSuccess(List<XiaShu> data) {
                // A null or empty response shows noneResult; the list is rebuilt below either way.
                if (data == null || data.size() <= 0) {
                    noneResult.setVisibility(View.VISIBLE);
                }
                clientList.clear();
                // the current user is listed first, ahead of the subordinates
                XiaShu  xs=new XiaShu();
                // getUserInfo() is dereferenced directly, so stored user info must exist when the
                // response arrives.
                xs.setEid(SPHelper.getEid());
                xs.setName(SPHelper.getUserInfo().getName());
                xs.setDpt(SPHelper.getDpt());
                xs.setImgurl(SPHelper.getUserHead());
                xs.setRole(SPHelper.getRole());
                // Added before the response items, so two returned entries give a list of three
                // with this one at index 0.
                clientList.add(xs);
                if (data != null) {
                    clientList.addAll(data);
                }
                // Notify after the rebuild so the adapter redraws from the new contents.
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
     * Fills the num_client_select format string with the count, e.g. 2 becomes the string's
     * argument.
     */
    private void setSelectedNumber(int number) {
        selectedNumberTextView.setText(getString(R.string.num_client_select, number));
    }

    /**
     * Mirrors the select-all header; selectAll flips it and setAllSelectedStatus resets it to
     * match.
     */
    private boolean isAllSelected = false;

    /**
     * Called back by PickClientsAdapterCopy through the listener registered in initView.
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
        // Flip first so the adapter and header get the new state: true selects all rows and shows
        // txl_checkbox_on with unselect_all.
        isAllSelected = !isAllSelected;
        mAdapter.selectAll(isAllSelected);
        setAllSelectedStatus(isAllSelected ? SELECTED_ALL : UNSELECTED_ALL);
    }

    /**
     * Status codes for setAllSelectedStatus; each also fixes isAllSelected.
     */
    private static final int UNSELECTED_ALL = -1;
    private static final int PART_SELECTED_ALL = 0;
    private static final int SELECTED_ALL = 1;

    /**
     * Maps a status to icon, label and flag; any other value leaves all three unchanged.
     */
    private void setAllSelectedStatus(int status) {
        switch (status) {
            case UNSELECTED_ALL:
                isAllSelected = false;
                selectedAllImageView.setImageResource(R.drawable.txl_checkbox_off);
                selectedAllTextView.setText(R.string.select_all);
                break;
            // A partial selection is drawn like none: unchecked icon and select_all text.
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
