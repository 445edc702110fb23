/*
 * Shows a list of tasks filtered by work status or by the user's role, and lets the user switch
 * the filter from a drop-down menu. The int extra "type" picks one of eight filters (1–5 status,
 * 6–8 role), and onCreate hides the menu entries of the other group. On every resume and every
 * menu pick, changeText sets the title and writes the status and role parameters into the shared
 * TaskListU before refresh loads the result into TaskProgressAdapter. Tapping a row opens
 * TaskDetail with request code 3, and an OK result from it reloads the list.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.usecase.domain.task.TaskListU;

public class TaskList extends BaseActivity {
    /**
     * Filter values carried in the "type" extra and held in type; getTypeString maps each one to a
     * title and request parameters.
     */
    public static final int TYPE_TODO = 1;   //工作 未开始
    public static final int TYPE_DOING = 2;  //工作 进行中
    public static final int TYPE_FINISH = 3; //工作 已完成
    public static final int TYPE_DELAY = 4; //工作 已结束
    public static final int TYPE_CANCEL = 5;  //工作 暂停中
    public static final int TYPE_FUZE = 6;   //负责的任务
    public static final int TYPE_CANYU = 7;  //参与的任务
    public static final int TYPE_ZHIHUI = 8;   //指挥的任务

    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.option)
    LinearLayout option;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.s1)
    TextView s1;
    @Bind(R.id.s2)
    TextView s2;
    @Bind(R.id.s3)
    TextView s3;
    @Bind(R.id.s4)
    TextView s4;
    @Bind(R.id.s5)
    TextView s5;
    @Bind(R.id.s6)
    TextView s6;
    @Bind(R.id.s7)
    TextView s7;
    @Bind(R.id.s8)
    TextView s8;
    @Bind(R.id.l1)
    View l1;
    @Bind(R.id.l2)
    View l2;
    @Bind(R.id.l3)
    View l3;
    @Bind(R.id.l4)
    View l4;
    @Bind(R.id.l5)
    View l5;
    @Bind(R.id.l6)
    View l6;
    @Bind(R.id.l7)
    View l7;
    @Bind(R.id.l8)
    View l8;
    @Bind(R.id.option_layout)
    View option_layout;
    /**
     * Current filter, set from the intent in onCreate, replaced by each s1–s8 tap and read by
     * getTypeString on every changeText.
     */
    int type;
    TaskProgressAdapter taskPA;
    /**
     * Read only in onCreate to choose which menu group to hide.
     */
    boolean isTime;

    /**
     * One use case object shared by refresh and loadMore; its status and role come from
     * getTypeString, so a new type takes effect only after changeText runs.
     */
    TaskListU getGoodsU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_taskl);
        ButterKnife.bind(this);
        // A missing extra falls back to TYPE_TODO.
        type = getIntent().getIntExtra("type", TYPE_TODO);

        isTime = getTypeBig();//1到5为工作状态，6到8为任务角色
        // Only the group chosen at launch stays visible: launched with type 6, s1–s5 and l1–l5 are
        // hidden, so the user can switch only among 6, 7 and 8. isTime is never recomputed, so
        // later picks do not change the visible group.
        if (isTime) {
            s6.setVisibility(View.GONE);
            s7.setVisibility(View.GONE);
            s8.setVisibility(View.GONE);
            l6.setVisibility(View.GONE);
            l7.setVisibility(View.GONE);
            l8.setVisibility(View.GONE);
        } else {
            s1.setVisibility(View.GONE);
            s2.setVisibility(View.GONE);
            s3.setVisibility(View.GONE);
            s4.setVisibility(View.GONE);
            s5.setVisibility(View.GONE);
            l1.setVisibility(View.GONE);
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.GONE);
            l4.setVisibility(View.GONE);
            l5.setVisibility(View.GONE);
        }


        // Row click handler: the row's String tag is turned into a position by getItemPosByAid,
        // and that item's nid opens TaskDetail. Rows without a tag are ignored.
        taskPA = new TaskProgressAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    String tag = (String) v.getTag();
                    int position = taskPA.getItemPosByAid(tag);
                    mvp.model.bean.task.TaskDetail r = taskPA.getItem(position);
                    startActivityForResult(TaskDetail.getIntent(mContext, r.getNid()), 3);
                }
            }
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.addItemDecoration(new VerticalDecoration(10));
        mContentListView.setAdapter(taskPA);
        mNoneResultView.setContent(R.drawable.meet_empty_circle, getString(R.string.task_no_rtask));

        getGoodsU = new TaskListU();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the title and list are
        // rebuilt each time.
        changeText();
    }

    /**
     * Replaces the adapter contents with a fresh result. The progress dialog shown here is hidden
     * in onCompleted, which also ends the pull-to-refresh indicator.
     */
    private void refresh() {
        showProgressDialog();
        getGoodsU.execute(new BaseSubscriber<List<mvp.model.bean.task.TaskDetail>>(mContext) {
            @Override
            public void onResponseSuccess(final List<mvp.model.bean.task.TaskDetail> data) {
                taskPA.setList(data);
                // An empty result swaps the list container for the empty-state view set up in
                // onCreate; any item brings the list back.
                if (data.size() <= 0) {
                    mNoneResultView.setVisibility(View.VISIBLE);
                    mPtrClassicFrameLayout.setVisibility(View.GONE);
                } else {
                    mNoneResultView.setVisibility(View.GONE);
                    mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Appends instead of replacing and shows no dialog. It tests the adapter's total count rather
     * than the new page, so an empty page after earlier items keeps the list visible.
     */
    private void loadMore(){
        getGoodsU.execute(new BaseSubscriber<List<mvp.model.bean.task.TaskDetail>>(mContext) {
            @Override
            public void onResponseSuccess(final List<mvp.model.bean.task.TaskDetail> data) {
                taskPA.addList(data);
                if (taskPA.getItemCount() <= 0) {
                    mNoneResultView.setVisibility(View.VISIBLE);
                    mPtrClassicFrameLayout.setVisibility(View.GONE);
                } else {
                    mNoneResultView.setVisibility(View.GONE);
                    mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mPtrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void changeText() {
        // getTypeString configures getGoodsU as a side effect, so it must run before refresh.
        actionbarTitle.setText(getTypeString());
        refresh();
    }

    /**
     * Types 1–5 set a status code and clear the role; 6–8 clear the status and set the role to
     * caller, callee or viewer. Status codes differ from the type numbers: TYPE_TODO sends "2" and
     * TYPE_DOING sends "1". A type outside 1–8 matches no case, keeps the previous parameters and
     * returns an empty title.
     */
    private String getTypeString() {
        String res = "";
        switch (type) {
            case TYPE_TODO:
                getGoodsU.setStatue("2");
                getGoodsU.setRole("");
                res = getString(R.string.shop_weikaishi);
                break;
            case TYPE_DOING:
                getGoodsU.setStatue("1");
                getGoodsU.setRole("");
                res = getString(R.string.task_jinxingzhong);
                break;
            case TYPE_FINISH:
                getGoodsU.setStatue("3");
                getGoodsU.setRole("");
                res = getString(R.string.task_yiwancheng);
                break;
            case TYPE_DELAY:
                getGoodsU.setStatue("4");
                getGoodsU.setRole("");
                res = getString(R.string.task_yijiezhi);
                break;
            case TYPE_CANCEL:
                getGoodsU.setStatue("5");
                getGoodsU.setRole("");
                res = getString(R.string.task_yizanting);
                break;
            case TYPE_FUZE:
                getGoodsU.setStatue("");
                getGoodsU.setRole("caller");
                res = getString(R.string.task_wofuzede);
                break;
            case TYPE_CANYU:
                getGoodsU.setStatue("");
                getGoodsU.setRole("callee");
                res = getString(R.string.task_wocanyude);
                break;
            case TYPE_ZHIHUI:
                getGoodsU.setStatue("");
                getGoodsU.setRole("viewer");
                res = getString(R.string.task_zhihuiwode);
                break;
        }
        return res;
    }

    /**
     * Returns false only for 6, 7 and 8; types 1–5 and any unmatched value keep the default true.
     */
    private boolean getTypeBig() {
        boolean b = true;
        switch (type) {
            case TYPE_TODO:
                break;
            case TYPE_DOING:
                break;
            case TYPE_FINISH:
                break;
            case TYPE_DELAY:
                break;
            case TYPE_CANCEL:
                break;
            case TYPE_FUZE:
                b = false;
                break;
            case TYPE_CANYU:
                b = false;
                break;
            case TYPE_ZHIHUI:
                b = false;
                break;
        }
        return b;
    }

    /**
     * Whether the menu is open. toggle flips it as soon as it starts the animations, so the
     * listeners compare against the latest state.
     */
    boolean show = false;
    /**
     * Length in milliseconds of the slide animations and the closing fade; the opening fade uses a
     * literal 200.
     */
    int duration = 200;

    /**
     * Opening slides option from -500 to 0 after a 50 ms delay while option_layout fades in. Each
     * view becomes VISIBLE when its animation starts. Closing slides option up to -500 and then
     * fades option_layout out, so with duration 200 it takes about 400 ms.
     */
    public void toggle() {
        if (show) {

            // Built first, but started only from the slide's end listener.
            final ObjectAnimator moveIn = ObjectAnimator.ofFloat(option_layout, "alpha",
                    1f, 0f);
            moveIn.setDuration(duration);
            moveIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Re-checks show so that reopening during the fade does not leave the overlay
                    // hidden under an open menu.
                    if (!show) {
                        option_layout.setVisibility(View.GONE);
                    }
                }
            });


            ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(option, "translationY",
                    0f, -500f);
            moveIn2.setDuration(duration);
            moveIn2.setInterpolator(new LinearInterpolator());
            moveIn2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (show) {
                        return;
                    }
                    option.setVisibility(View.GONE);
                    // Unless the menu was reopened, the fade starts only after the slide has ended and option is GONE.
                    moveIn.start();
                }
            });
            moveIn2.start();

            // Set right after starting; the end listeners run later and see false, unless a
            // quicker second toggle has set it back to true.
            show = false;
        } else {

            ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(option, "translationY",
                    -500f, 0f);
            moveIn2.setDuration(duration);
            moveIn2.setInterpolator(new LinearInterpolator());
            // The 50 ms delay lets the overlay start fading in before the menu moves.
            moveIn2.setStartDelay(50);
            moveIn2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Made VISIBLE only when the delayed slide begins, because closing left option
                    // GONE.
                    option.setVisibility(View.VISIBLE);
                }
            });
            moveIn2.start();


            ObjectAnimator moveIn = ObjectAnimator.ofFloat(option_layout, "alpha",
                    0f, 1f);
            moveIn.setDuration(200);
            moveIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    option_layout.setVisibility(View.VISIBLE);
                }
            });
            moveIn.start();
            show = true;
        }
    }

    /**
     * The back area finishes and the title or overlay only toggles the menu. Each s entry sets its
     * type, closes the menu and reloads. Example: tapping s7 sets type 7, then changeText sets the
     * role to "callee" and fetches.
     */
    @OnClick({R.id.left_layout, R.id.actionbar_title, R.id.s4, R.id.s5, R.id.s1, R.id.s2, R.id.s3, R.id.option_layout, R.id.s6, R.id.s7, R.id.s8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.actionbar_title:
                toggle();
                break;
            case R.id.s1:
                type = TYPE_TODO;
                toggle();
                changeText();
                break;
            case R.id.s2:
                type = TYPE_DOING;
                toggle();
                changeText();
                break;
            case R.id.s3:
                type = TYPE_FINISH;
                toggle();
                changeText();
                break;
            case R.id.s4:
                type = TYPE_DELAY;
                toggle();
                changeText();
                break;
            case R.id.option_layout:
                toggle();
                break;
            case R.id.s5:
                type = TYPE_CANCEL;
                toggle();
                changeText();
                break;
            case R.id.s6:
                type = TYPE_FUZE;
                toggle();
                changeText();
                break;
            case R.id.s7:
                type = TYPE_CANYU;
                toggle();
                changeText();
                break;
            case R.id.s8:
                type = TYPE_ZHIHUI;
                toggle();
                changeText();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the TaskDetail opened by a row (request 3) reloads the list with
        // the current filter.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            refresh();
        }
    }
}
