/*
 * Shows assessors in an expandable list of three groups preloaded from a use case, lets the user
 * add more to a group through a contact picker, and hands the selection to the host activity only
 * when the weights add up to 100. onViewCreated binds the views, builds the adapter, wires the
 * title and add callbacks, then starts the load, whose result fills groups 0, 1 and 2 from the up,
 * peer and down lists. onAddClick stores the group index that onActivityResult later reads, so the
 * two must run in that order. The host activity supplies both listeners in onAttach.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;

import java.util.ArrayList;
import java.util.List;

import library.util.ToolsUtil;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.AssessorLoadEntity;
import mvp.model.bean.performance.AssessorLoadWrapper;
import mvp.model.bean.performance.AssessorSelectEntity;
import mvp.usecase.domain.setting.PerfLineU;

public class PickAssessorFragment extends BaseFragment implements PickAssessorAdapter.OnAddClickListener {

    /**
     * Host activity callback for the final selection; null unless the activity implements
     * OnPickAssessorCommit, in which case clickCommitBtn does nothing.
     */
    private OnPickAssessorCommit mListener;

    @Bind(R.id.expandable_list_view) ExpandableListView expandableListView;
    private PickAssessorAdapter mAdapter;
    /**
     * Group that the pending contact-picker result belongs to, set by onAddClick and read by
     * onActivityResult.
     */
    private int currentGroupPosition;
    /**
     * Receives the styled title with the selected count; stays null if the host activity doesn't
     * implement the interface, and then title updates are skipped.
     */
    private ChangeTileListener changeTileListener;
    private PerfLineU useCase;

    public static PickAssessorFragment newInstance() {
        PickAssessorFragment fragment = new PickAssessorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {}
            useCase = new PerfLineU();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pick_assessor, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mAdapter = new PickAssessorAdapter(mContext);
        expandableListView.setAdapter(mAdapter);
        // Expands every group the adapter reports at this point, before the load below adds any
        // data.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        // Returning true consumes group clicks, so a group can't be collapsed by tapping its
        // header.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mAdapter.setOnAddClickListener(this);
        mAdapter.setOnSelectDataSetChange(new OnSelectDataSetChange() {
            @Override
            public void onSelectDataSetChange(int size) {
                // Builds the title as base text plus the selected-count text and styles only the
                // appended part: both spans run from baseTitle.length() to the end, so with a base
                // title of 4 characters and an added text of 6, indices 4 to 10 get the color and
                // the 10dp size.
                if(changeTileListener != null) {
                    String baseTitle = getString(R.string.title_pick_assessor);
                    String addedString = getString(R.string.text_have_selected, size);
                    SpannableString ss = new SpannableString(baseTitle + addedString);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_99));
                    ss.setSpan(colorSpan, baseTitle.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ToolsUtil.dp2px(mContext, 10));
                    ss.setSpan(absoluteSizeSpan, baseTitle.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    changeTileListener.onChange(ss);
                }
            }
        });
        // The dialog is hidden at the end of onResponseSuccess.
        showProgressDialog();
        useCase.execute(new BaseSubscriber<AssessorLoadWrapper>(mContext) {
            @Override
            public void onResponseSuccess(AssessorLoadWrapper assessorLoadWrapper) {
                if(assessorLoadWrapper != null) {
                    // Each non-empty list becomes one group: up fills group 0, peer group 1, down
                    // group 2, with the first constructor argument matching the group index. Every
                    // loaded assessor is also added to the adapter's selected data, so they start
                    // selected.
                    if(assessorLoadWrapper.getUp() != null && assessorLoadWrapper.getUp().size() > 0) {
                        List<AssessorSelectEntity> assessorSelectEntities = new ArrayList<>();
                        for (AssessorLoadEntity assessorLoadEntity : assessorLoadWrapper.getUp()) {
                            User user = new User();
                            // Copies image url, name and eid from the load entity into a User, so
                            // loaded entries share the type returned by the contact picker.
                            user.setAvatar(assessorLoadEntity.getImgurl());
                            user.setNick2(assessorLoadEntity.getName());
                            user.setUsername2(assessorLoadEntity.getEid());
                            AssessorSelectEntity assessorSelectEntity = new AssessorSelectEntity(0, user);
                            assessorSelectEntities.add(assessorSelectEntity);
                            mAdapter.addSelectedData(assessorSelectEntity);
                        }
                        mAdapter.addDataList(0, assessorSelectEntities);
                    }

                    if(assessorLoadWrapper.getPeer() != null && assessorLoadWrapper.getPeer().size() > 0) {
                        List<AssessorSelectEntity> assessorSelectEntities = new ArrayList<>();
                        for (AssessorLoadEntity assessorLoadEntity : assessorLoadWrapper.getPeer()) {
                            User user = new User();
                            user.setAvatar(assessorLoadEntity.getImgurl());
                            user.setNick2(assessorLoadEntity.getName());
                            user.setUsername2(assessorLoadEntity.getEid());
                            AssessorSelectEntity assessorSelectEntity = new AssessorSelectEntity(1, user);
                            assessorSelectEntities.add(assessorSelectEntity);
                            mAdapter.addSelectedData(assessorSelectEntity);
                        }
                        mAdapter.addDataList(1, assessorSelectEntities);
                    }

                    if(assessorLoadWrapper.getDown() != null && assessorLoadWrapper.getDown().size() > 0) {
                        List<AssessorSelectEntity> assessorSelectEntities = new ArrayList<>();
                        for (AssessorLoadEntity assessorLoadEntity : assessorLoadWrapper.getDown()) {
                            User user = new User();
                            user.setAvatar(assessorLoadEntity.getImgurl());
                            user.setNick2(assessorLoadEntity.getName());
                            user.setUsername2(assessorLoadEntity.getEid());
                            AssessorSelectEntity assessorSelectEntity = new AssessorSelectEntity(2, user);
                            assessorSelectEntities.add(assessorSelectEntity);
                            mAdapter.addSelectedData(assessorSelectEntity);
                        }
                        mAdapter.addDataList(2, assessorSelectEntities);
                    }
                }
                hideProgressDialog();
            }
        });

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof OnPickAssessorCommit) {
            mListener = (OnPickAssessorCommit) context;
        }
        if(context instanceof  ChangeTileListener) {
            changeTileListener = (ChangeTileListener) context;

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onAddClick(int position) {
        // Remembered because the picker result arrives later in onActivityResult without the group
        // index; the request code is 0.
        currentGroupPosition = position;
        startActivityForResult(GroupPickContactsActivity.getIntent(mContext, null), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            List<AssessorSelectEntity> assessorSelectEntities = new ArrayList<>();
            // Users picked in the contact picker are appended to the remembered group but, unlike
            // preloaded ones, are not added to the selected data here.
            ArrayList<User> users = data.getParcelableArrayListExtra("newmembers");
            for(User user : users) {
                assessorSelectEntities.add(new AssessorSelectEntity(currentGroupPosition, user));
            }
            mAdapter.addDataList(currentGroupPosition, assessorSelectEntities);
        }
    }

    @OnClick(R.id.select_evaluate_btn)
    public void clickCommitBtn() {
        if(mListener != null) {
            // Sums the weights of the adapter's selected entries and commits only on an exact
            // total of 100: weights 60 and 40 commit, while 50 and 30 give 80 and show a toast
            // instead.
            int weightSum = 0;
            List<AssessorSelectEntity> list = mAdapter.getSelectedData();
            for(AssessorSelectEntity assessorSelectEntity : list) {
                weightSum += assessorSelectEntity.getWeight();
            }
            if(weightSum == 100) {
                mListener.onPickAssessorCommit(list);
            }
            else {
                Toast.makeText(mContext, R.string.toast_pick_assessor_weight_sum, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Implemented by the host activity to receive the selected assessors once their weights total
     * 100.
     */
    public interface OnPickAssessorCommit {
        void onPickAssessorCommit(List<AssessorSelectEntity> assessors);
    }
}
