/*
 * Shows one node of a goals tree: a header with the current goal's details, a list of its child
 * goals, and a title-bar action that moves to the parent. onCreate binds views and builds the list
 * and header before reading the intent, so the first load finds the adapter and list already in
 * place. Every load goes through loadData, which asks the use case for one node by pgid and then
 * refreshes the header, the shared child list, the breadcrumb and which controls are visible.
 * Clicking a child whose part is "1", or pressing the parent action, starts another load.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.widget.filter.NavTextView;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.performance.GoalsCatalogEntity;
import mvp.model.bean.performance.GoalsCatalogGroup;
import mvp.usecase.domain.performance.GoalsCatalogU;

/**
 * 绩效目标目录
 */
public class GoalsCatalogActivity extends BaseBackActionBar implements AdapterView.OnItemClickListener {
    /**
     * Intent extra keys: the type chooses how the first node is found, and the id holds the
     * starting pgid.
     */
    public static final String GOALS_TYPE = "GOALS_TYPE";
    public static final String GOALS_ID = "GOALS_PID";
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.tv_department_location)
    NavTextView navTextView;
    private LayoutInflater inflater;
    /**
     * Set from whether the loaded node has a non-empty parent pgid; it decides whether the parent
     * action is shown.
     */
    private boolean canUp = true;
    private boolean hasSon = true;
    private View hasSonWrapper;
    /**
     * Last node returned by loadData; the header and the parent action both read it.
     */
    private GoalsCatalogGroup mData;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<GoalsCatalogEntity> mGoalsList;
    private GoalsCatalogAdapter mAdapter;
    private GoalsCatalogU mUseCase;
    private View headerView;
    private TextView goalsTitleH;
    private TextView goalsManagerNameH;
    private TextView goalsManagerRoleH;
    private TextView goalsBelongH;
    private TextView targetNameH;
    private TextView progressOrDescH;
    private ProgressBar progressBarH;
    private String goalsType;
    private String pgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goals_catalog);
        inflater = getLayoutInflater();
        ButterKnife.bind(this);

        mUseCase = new GoalsCatalogU();
        initTitleBar();
        // initListView needs the bound listView and the inflater; initIntentArgs comes last
        // because its load writes into the list and adapter built here.
        initListView();
        initIntentArgs();
    }

    private void initIntentArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            // A type other than 1 or 2 starts no load, leaving the list and header empty.
            goalsType = intent.getStringExtra(GOALS_TYPE);
            pgid = intent.getStringExtra(GOALS_ID);
        }
        // 类型为1时直接根据传递的pgid加载目录
        if (goalsType.equals("1")) {
            loadData(pgid);
        } else if (goalsType.equals("2")) {
            // 键值2 查看上级目标，根据传递的pgid请求最新数据然后再根据最新数据中返回的值，请求最新的页面
            mUseCase.setPgid(pgid);
            showProgressDialog();
            // Type 2 takes two requests: the first only finds the parent pgid of the given node,
            // and the second loads that parent as the shown node.
            mUseCase.execute(new BaseSubscriber<GoalsCatalogGroup>(mContext) {
                @Override
                public void onResponseSuccess(GoalsCatalogGroup data) {
                    hideProgressDialog();
                    loadData(data.getUp().getPgid());
                }
            });
        }
    }

    /**
     * 加载并填充数据
     *
     * @param pgid
     */
    private void loadData(String pgid) {
        mUseCase.setPgid(pgid);
        showProgressDialog();
        mUseCase.execute(new BaseSubscriber<GoalsCatalogGroup>(mContext) {
            @Override
            public void onResponseSuccess(GoalsCatalogGroup data) {

                mData = data;
                // A null son list leaves an empty list here rather than causing an error.
                mGoalsList.clear();
                if (data.getSon() != null) {
                    mGoalsList.addAll(data.getSon());
                }
                // An empty or null parent pgid marks the top of the tree, which hides the parent
                // action below.
                canUp = !TextUtils.isEmpty(data.getUp().getPgid());
                hasSon = data.getSon() != null && data.getSon().size() > 0;
                updateHeadViewUI();
                mAdapter.notifyDataSetChanged();
                navTextView.setText(data.getUp().getDptname(), data.getSelf().getDptname());
                if (canUp) {
                    mTitleRightContainer.setVisibility(View.VISIBLE);
                } else {
                    mTitleRightContainer.setVisibility(View.GONE);
                }
                if (hasSon) {
                    hasSonWrapper.setVisibility(View.VISIBLE);
                } else {
                    hasSonWrapper.setVisibility(View.GONE);
                }
                hideProgressDialog();
            }
        });
    }

    private void initListView() {
        mGoalsList = new ArrayList<>();
        mAdapter = new GoalsCatalogAdapter(this, mGoalsList);
        // The header takes list position 0, so adapter positions are list positions minus one.
        headerView = inflater.inflate(R.layout.item_goals_catalog_head, null);
        // Added before setAdapter, which older ListView versions require for header views.
        listView.addHeaderView(headerView);
        initHeadView();

        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    private void initHeadView() {
        goalsTitleH = (TextView) headerView.findViewById(R.id.tv_goal_title);
        goalsManagerNameH = (TextView) headerView.findViewById(R.id.tv_goals_manager_name);
        goalsManagerRoleH = (TextView) headerView.findViewById(R.id.tv_manager_dpt_role);
        goalsBelongH = (TextView) headerView.findViewById(R.id.tv_dpt_name);
        targetNameH = (TextView) headerView.findViewById(R.id.tv_target_name);
        progressOrDescH = (TextView) headerView.findViewById(R.id.tv_progress_or_desc);
        progressBarH = (ProgressBar) headerView.findViewById(R.id.progress_bar);
        hasSonWrapper = headerView.findViewById(R.id.rl_has_son_wrapper);
    }

    private void initTitleBar() {
        setActionbarTitleColor(getString(R.string.title_goals_catalog), R.color.color_33);
        // The right title text moves one level up; loadData hides it at the top of the tree.
        setRightText(R.string.text_higher_level, v -> goBackLevel());
    }

    private void updateHeadViewUI() {
        if (mData == null || mData.getSelf() == null) return;
        goalsTitleH.setText(mData.getSelf().getTitle());
        goalsManagerNameH.setText(mData.getSelf().getName());
        goalsManagerRoleH.setText(mData.getSelf().getDpt_user() + " | " + mData.getSelf().getRole());
        goalsBelongH.setText(mData.getSelf().getDptname());
        // Category 1 shows a text description and hides the bar; 2 and 3 show value/base with a
        // bar and differ only in the label; any other category changes nothing.
        switch (mData.getSelf().getCategory()) {
            case "1":
                targetNameH.setText(R.string.text_goals_desc);
                progressBarH.setVisibility(View.GONE);
                progressOrDescH.setText(mData.getSelf().getDesc());
                break;
            case "2":
                targetNameH.setText(R.string.text_goals_sell_progress);
                progressBarH.setVisibility(View.VISIBLE);
                progressOrDescH.setText(mData.getSelf().getTarget_value() + "/" + mData.getSelf().getTarget_base());
                // The percent is truncated: value 3 and base 8 give 37.5, shown as 37; a base of 0
                // gives 0 instead of dividing by zero.
                progressBarH.setProgress(mData.getSelf().getTarget_base() != 0 ? (int) (mData.getSelf().getTarget_value() * 1.0F / mData.getSelf().getTarget_base() * 100) : 0);
                break;
            case "3":
                progressBarH.setVisibility(View.VISIBLE);
                targetNameH.setText(R.string.text_goals_hui_kuan_progress);
                progressOrDescH.setText(mData.getSelf().getTarget_value() + "/" + mData.getSelf().getTarget_base());
                progressBarH.setProgress(mData.getSelf().getTarget_base() != 0 ? (int) (mData.getSelf().getTarget_value() * 1.0F / mData.getSelf().getTarget_base() * 100) : 0);
                break;
            default:
                break;
        }
    }

    private void goBackLevel() {
        // Does nothing before the first load or at the top of the tree.
        if (mData != null && !TextUtils.isEmpty(mData.getUp().getPgid())) {
            loadData(mData.getUp().getPgid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, which has no entity.
        if (position > 0) {
            GoalsCatalogEntity entity = mAdapter.getItem(position - 1);
            // Only children whose part is "1" (team rows in the adapter) open a deeper level;
            // other rows ignore the click.
            if (entity.getPart().equals("1")) {
                canUp = true;
                loadData(entity.getPgid());
            }
        }
    }

}
