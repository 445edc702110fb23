/*
 * Shows one goal's detail screen and sets the right-hand title button according to whether the
 * goal's creator is also its executor. When creator and executor are the same, the button toggles
 * a two-item menu (edit, delete) over the background view `bg`, which fades in and out with the
 * menu. Choosing edit opens PGerenE for result 11. Choosing delete asks for confirmation, runs
 * DelPerfGoalU, then closes with RESULT_OK. Otherwise the button opens GoalsCatalogActivity for
 * the goal. After a successful edit the screen refreshes and marks its own result as OK.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.mubiao.GoalsCatalogActivity;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;

import java.util.ArrayList;
import java.util.List;

import library.other.OnButtonClick;
import library.util.AnimUtil;
import library.util.DialogUtil;

import mvp.usecase.domain.performance.DelPerfGoalU;
import mvp.usecase.net.BSubscriber3;

//个人绩效目标详情页面
public class PGerenD extends PerDetailBase{
    /**
     * One menu instance is shared by the title button, the background tap handler and the item
     * click handler, so each of them checks and hides the same menu.
     */
    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);
    /**
     * Rebuilt on every title button click; the item handler reads labels from it by position, so
     * it must hold exactly what the menu shows.
     */
    List<ContextMenu> listNotice1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle(getString(R.string.per_title_d_geren));
        // Tapping the dimmed background closes the menu if it is open and always fades the
        // background out.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedContextMenuM1.isContextMenuShowing()){
                    feedContextMenuM1.hideContextMenu();
                }
                hideBg();
            }
        });
    }

    /**
     * `animGone2` starts the fade, and visibility switches to GONE 300 ms later, so the view
     * leaves the layout only after the fade has had time to run.
     */
    private void hideBg() {
        AnimUtil.animGone2(bg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bg.setVisibility(View.GONE);
            }
        },300);
    }

    @Override
    protected void addTitle() {
        // Only the creator-equals-executor case gets the edit/delete menu; any other goal gets the
        // catalog button instead.
        if (mubiaoDetail.getCreator().equals(mubiaoDetail.getExecutor())){
            addTitleRightView2(getDefaultImageView(mContext,
                            R.drawable.per_right_more),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The menu state is read before the toggle below flips it. If
                                    // the menu is closed, it is about to open, so the background
                                    // fades in and is forced VISIBLE after 100 ms. If it is open,
                                    // it is about to close, so the background is hidden.
                                    if (!feedContextMenuM1.isContextMenuShowing()){
                                        AnimUtil.animShowShort(bg);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                bg.setVisibility(View.VISIBLE);
                                            }
                                        },100);
                                    }else {
                                        hideBg();
                                    }
                                    // Clearing first keeps repeated clicks from piling up
                                    // duplicate entries that would shift positions.
                                    listNotice1.clear();
                                    listNotice1.add(new ContextMenu(getString(R.string.per_edit), false, true,R.drawable.per_pop_edit));
                                    listNotice1.add(new ContextMenu(getString(R.string.per_delete), false, true,R.drawable.per_pop_delete));
                                    feedContextMenuM1.toggleContextMenuFromView(v, 1, true, true, listNotice1,
                                            new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view,
                                                                        int position, long id) {
                                                    feedContextMenuM1.hideContextMenu();
                                                    hideBg();
                                                    // The chosen action is identified by comparing the
                                                    // item's label with the string resources, not by a
                                                    // fixed index.
                                                    if (listNotice1.get(position).getName().equals(getString(R.string.per_edit))){
                                                        // Request code 11 is the one `onActivityResult`
                                                        // checks; `edit=true` makes PGerenE open in edit
                                                        // mode with this goal's data.
                                                        startActivityForResult(new Intent(mContext,
                                                                PGerenE.class).putExtra("edit", true)
                                                                .putExtra("mubiaoDetail", mubiaoDetail), 11);
                                                    }else if (listNotice1.get(position).getName().equals(getString(R.string.per_delete))){
                                                        DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0,0, new OnButtonClick() {
                                                            @Override
                                                            public void buttonClick() {
                                                                new DelPerfGoalU(mubiaoDetail.getPgid()).execute(new BSubscriber3(mContext) {
                                                                    @Override
                                                                    public void onResponseSuccess() {
                                                                        // Deletion succeeded, so the caller receives
                                                                        // RESULT_OK and this detail screen closes.
                                                                        setResult(RESULT_OK);
                                                                        finish();
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                }
                            });
        }else {
            // Goals where the creator differs from the executor offer no edit/delete, only
            // navigation keyed by the goal id and its part value.
            addTitleRightView2(getDefaultImageView(mContext,R.drawable.per_right_tree), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext,
                            GoalsCatalogActivity.class)
                            .putExtra("GOALS_PID", mubiaoDetail.getPgid())
                            .putExtra("GOALS_TYPE", mubiaoDetail.getPart()));
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen triggers a reload. `setResult` is stored
        // without finishing, so the OK still reaches the caller whenever the user leaves this
        // screen later.
        if (requestCode == 11 && resultCode == RESULT_OK){
            refresh();
            setResult(RESULT_OK);
        }
    }

}
