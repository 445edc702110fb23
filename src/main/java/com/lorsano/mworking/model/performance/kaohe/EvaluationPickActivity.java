/*
 * Runs a multi-step picker that collects the people assessed, their targets and their assessors,
 * then returns them to the caller as an activity result. onCreate reads the start type, builds an
 * ordered fragment list and a step list of equal length, and shows the first fragment. Each commit
 * callback stores its selection and calls nextStep, which updates step states and switches to the
 * fragment at the new index. Because currentStep indexes both lists, they must stay aligned in
 * order and size. The final assessor commit packs every selection into the result intent and
 * finishes instead of advancing.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.performance.mubiao.DepartmentAdapter;
import com.lorsano.mworking.model.performance.mubiao.PickDepartmentFragment;

import java.util.ArrayList;
import java.util.List;

import library.widget.HorizontalStepView;
import library.widget.bean.StepBean;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.AssessorSelectEntity;
import mvp.model.bean.performance.TargetSelectEntity;
import mvp.model.bean.user.DepartmentInfo;

public class EvaluationPickActivity extends BaseActivity
        implements DepartmentAdapter.OnDptSelected,
        DepartmentAdapter.OnEnterLowerDpt,
        PickCheckedPeopleFragment.OnPickCheckedPeopleCommit,
        PickTargetFragment.OnPickTargetsCommit,
        PickAssessorFragment.OnPickAssessorCommit,
        ChangeTileListener,
        ToggleRightBtn {

    private boolean canUp = true;

    /*被考核人员部门信息*/
    private DepartmentInfo selectedDptInfo;
    /*被考核人员*/
    private ArrayList<User> selectedCheckedPeople;
    /*选择的目标*/
    private ArrayList<TargetSelectEntity> selectedTarget;
    /*选择的考评人*/
    private ArrayList<AssessorSelectEntity> selectedAssessor;
    private BaseTabFilterPagerAdapter mPageAdapter;

    /**
     * The same key is written by the static getIntent and read in onCreate.
     */
    private static final String KEY_START_TYPE = "startType";

    @Bind(R.id.step_view)
    HorizontalStepView stepView;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.tv_title)
    TextView titleTextView;
    /*右上角 上一级部门按钮*/
    @Bind(R.id.tv_up_level)
    TextView upLevel;
    @Bind(R.id.iv_sync_btn)
    ImageView syncBtn;

    protected ArrayList<BaseFragment> mFragmentList;
    private PickDepartmentFragment pickDptFragment;
    private PickCheckedPeopleFragment pickCheckedPeopleFragment;
    private PickTargetFragment pickTargetFragment;
    private PickAssessorFragment pickAssessorFragment;

    private ArrayList<StepBean> stepsBeanList;

    /*启动类型 为4时先选择部门*/
    private int startType = 3;

    /*当前步骤 从0开始*/
    private int currentStep = 0;


    /**
     * 进入考核选择页
     *
     * @param i 启动类型 为4时先选择部门
     */
    public static Intent getIntent(Context context, int i) {

        Intent intent = new Intent(context, EvaluationPickActivity.class);
        // A value of 4 adds the department step in front of the flow. Any other value starts at
        // the checked-people step.
        intent.putExtra(KEY_START_TYPE, i);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_select);
        ButterKnife.bind(this);


        // This must be set before switchToFragment runs below, because that method begins its
        // transaction through it.
        fragmentManager = getSupportFragmentManager();

        // A missing extra defaults to 4, so the field's initial value of 3 is always replaced
        // here.
        startType = getIntent().getIntExtra(KEY_START_TYPE, 4);

        mFragmentList = new ArrayList<>();
        initFragments();
        // Both builders branch on startType. With 4 they yield four fragments and four steps;
        // otherwise three of each.
        initStepView();

        // currentStep is still 0, so the title and the shown fragment both come from index 0.
        switchToFragment(mFragmentList.get(0));
    }

    private void initFragments() {

        // 加被考核部门选择
        if (startType == 4) {
            // The department fragment reports selection and drill-down back to this activity
            // through the two listeners set below.
            pickDptFragment = PickDepartmentFragment.newInstance("0");
            pickDptFragment.setOnDptSelected(this);
            pickDptFragment.setOnEnterLowerDpt(this);
            mFragmentList.add(pickDptFragment);
        }


        /* 被考核人员选择*/
        pickCheckedPeopleFragment = PickCheckedPeopleFragment.newInstance(startType == 4);
        mFragmentList.add(pickCheckedPeopleFragment);

        /*目标选择*/
        pickTargetFragment = PickTargetFragment.newInstance();
        mFragmentList.add(pickTargetFragment);

        // Registering here routes the target fragment's commit to onPickTargetsCommit, which
        // advances to the assessor step.
        pickTargetFragment.setOnPickTargetsCommit(this);

        // 考评人选择
        pickAssessorFragment = PickAssessorFragment.newInstance();
        mFragmentList.add(pickAssessorFragment);
    }


    private void initStepView() {

        stepsBeanList = new ArrayList<>();

        if (startType == 4) {
            // State 0 marks the step in progress and -1 a step not yet reached. nextStep later
            // sets 1 for a finished step.
            StepBean stepBean0 = new StepBean(getString(R.string.title_pick_department), 0);
            StepBean stepBean1 = new StepBean("选择负责人", -1);

            stepsBeanList.add(stepBean0);
            stepsBeanList.add(stepBean1);

        } else {
            StepBean stepBean1 = new StepBean(getString(R.string.title_pick_checked_people), 0);
            stepsBeanList.add(stepBean1);

        }
        StepBean stepBean2 = new StepBean(getString(R.string.title_target_select), -1);
        StepBean stepBean3 = new StepBean(getString(R.string.title_pick_assessor), -1);


        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);


        // nextStep later changes states in stepsBeanList and calls requestInvalidate on this view
        // to redraw it.
        stepView.setStepViewTexts(stepsBeanList)
                .setTextSize(12)
                .setStepsViewIndicatorCompletedLineColor(R.color.new_blue)
                .setStepsViewIndicatorUnCompletedLineColor(R.color.color_e5)
                .setStepViewComplectedTextColor(R.color.color_33)
                .setStepViewComplectingTextColor(R.color.new_blue)
                .setStepViewUnComplectedTextColor(R.color.color_99)
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.icon_step_complted))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.icon_step_default))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.icon_step_attention));

    }


    /**
     * Must not be called on the last step, or get(currentStep) throws IndexOutOfBoundsException;
     * the assessor commit finishes instead. Example with startType 4: selecting a department moves
     * currentStep from 0 to 1 and shows the checked-people fragment.
     */
    private void nextStep() {

        // 置当前step为完成
        stepsBeanList.get(currentStep).setState(1);

        // 指向下一个step
        currentStep++;

        // The new step is marked in progress before the redraw, so the indicator and the fragment
        // change together.
        stepsBeanList.get(currentStep).setState(0);
        stepView.requestInvalidate();

        // 切换fragment
        switchToFragment(mFragmentList.get(currentStep));

    }


    private FragmentManager fragmentManager;
    /**
     * Remembers the visible fragment so the next switch can hide it.
     */
    private BaseFragment currentFragment;

    private void switchToFragment(BaseFragment targetFragment) {

        // The up-level button shows only for department browsing, and the sync button only for
        // target picking.
        if (targetFragment instanceof PickDepartmentFragment) {
            upLevel.setVisibility(View.VISIBLE);
            syncBtn.setVisibility(View.INVISIBLE);
        } else if (targetFragment instanceof PickTargetFragment) {
            upLevel.setVisibility(View.INVISIBLE);
            syncBtn.setVisibility(View.VISIBLE);
        } else {
            upLevel.setVisibility(View.INVISIBLE);
            syncBtn.setVisibility(View.INVISIBLE);
        }

        // The title is read from currentStep, so callers must update the index before switching;
        // nextStep does.
        titleTextView.setText(stepsBeanList.get(currentStep).getName());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 之前显示的fragment隐藏掉
        if (currentFragment != null) {
            // Earlier fragments are hidden, not removed, so they stay added along with their
            // state.
            transaction.hide(currentFragment);
        }

        // 当前需要展示的fragment 可能已经add过，如果add过 则显示即可
        if (!targetFragment.isAdded()) {
            // A fragment's first display adds it under its simple class name as tag. Later
            // displays only show it again.
            transaction.add(R.id.fragment_container, targetFragment, "" + targetFragment.getClass().getSimpleName()).commit();
        } else {
            transaction.show(targetFragment).commit();
        }
        currentFragment = targetFragment;
    }


    @OnClick(R.id.iv_back_btn)
    void goBack() {
        finish();
    }

    @OnClick(R.id.tv_up_level)
    void goUpLevel() {
        // pickDptFragment is null when the flow started without the department step, so the click
        // does nothing then.
        if (pickDptFragment != null) {
            pickDptFragment.goUpLevel();
        }
    }

    @OnClick(R.id.iv_sync_btn)
    void onSync() {
        if (pickTargetFragment != null) {
            pickTargetFragment.startSyncListSelect();
        }
    }

    /**
     * 选择了 部门
     */
    @Override
    public void onDptSelected(boolean isSelected, DepartmentInfo department_info) {

        // A deselection clears the stored department and stays on the current step.
        if (isSelected) {
            selectedDptInfo = department_info;
            nextStep();
        } else {
            selectedDptInfo = null;
        }
    }

    /*进入下级部门*/
    @Override
    public void onEnterLowerDpt(String dptval, String dptLevelLocation) {
        canUp = true;
        pickDptFragment.goChildLevel(dptval, dptLevelLocation);
    }

    /**
     * 选择好 被考核人员后的返回
     */
    @Override
    public void onPickCheckedPeopleCommit(List<User> selectedUser) {
        if (selectedUser != null && selectedUser.size() > 0) {
            // The cast requires the fragment to pass an ArrayList; any other List type throws
            // ClassCastException.
            selectedCheckedPeople = (ArrayList<User>) selectedUser;
            nextStep();
        } else {
            // A null or empty selection keeps the user on this step and shows a short toast.
            Toast.makeText(mContext, "没有选择被考核人", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPickTargetsCommit(List<TargetSelectEntity> selectedTarget) {
        if (selectedTarget != null && selectedTarget.size() > 0) {
            // The field is written through this because the parameter shadows it.
            this.selectedTarget = (ArrayList<TargetSelectEntity>) selectedTarget;
            nextStep();
        } else {
            Toast.makeText(mContext, "没有选择考核指标", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPickAssessorCommit(List<AssessorSelectEntity> selectedData) {

        if (selectedData != null && selectedData.size() > 0) {
            selectedAssessor = (ArrayList<AssessorSelectEntity>) selectedData;

            // selectedDptInfo is still null here when the flow skipped the department step.
            Intent intent = new Intent();
            intent.putExtra("selectedDptInfo", selectedDptInfo);
            intent.putParcelableArrayListExtra("selectedCheckedPeople", selectedCheckedPeople);
            intent.putParcelableArrayListExtra("selectedTarget", selectedTarget);
            intent.putParcelableArrayListExtra("selectedAssessor", selectedAssessor);

            setResult(Activity.RESULT_OK, intent);
            finish();

        } else {
            Toast.makeText(mContext, "没有选择考评人", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onChange(CharSequence title) {
        // Fragments can override the step title. The next switchToFragment resets it to the step
        // name.
        titleTextView.setText(title);
    }

    @Override
    public void hideRightBtn() {
        // Hiding and showing affect only the up-level button, not the sync button.
        upLevel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRightBtn() {
        upLevel.setVisibility(View.VISIBLE);
    }


    public class BaseTabFilterPagerAdapter extends FragmentPagerAdapter {


        public BaseTabFilterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter serves the same fragment list by position; page titles come from each
            // fragment's toString.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentList.get(position).toString();
        }
    }
}
