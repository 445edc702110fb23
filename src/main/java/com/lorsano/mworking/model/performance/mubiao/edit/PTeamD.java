/*
 * Shows the detail screen for a team goal on top of PerDetailBase, adding a department row, a
 * title-bar "more" menu and lists of team and person sub-items. The menu offers edit, delete and
 * tree when the goal's creator equals its executor, and only edit and tree otherwise. A shared
 * background view, bg, fades in while a menu is open, and tapping it closes whichever menu is
 * showing. Edits start with request code 11; a successful edit refreshes the screen and a
 * successful delete finishes it, and both report RESULT_OK to the caller.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.mubiao.GoalsCatalogActivity;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;

import java.util.ArrayList;
import java.util.List;

import library.other.OnButtonClick;
import library.util.AnimUtil;
import library.util.DialogUtil;

import mvp.model.bean.performance.PersonMubiao;
import mvp.usecase.domain.performance.DelPerfGoalU;
import mvp.usecase.net.BSubscriber3;

public class PTeamD extends PerDetailBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle(getString(R.string.per_title_d_team));
        dpt_layout.setVisibility(View.VISIBLE);
        dpt_line.setVisibility(View.VISIBLE);
        // Both menus are checked because only one of them is ever attached, depending on the
        // branch taken in addTitle.
        bg.setOnClickListener(view -> {
            if (feedContextMenuM1.isContextMenuShowing()) {
                feedContextMenuM1.hideContextMenu();
            }
            if(feedContextMenuM2.isContextMenuShowing()){
                feedContextMenuM2.hideContextMenu();
            }
            hideBg();
        });
    }

    /**
     * Each branch of addTitle uses its own menu and item list, and the list is rebuilt on every
     * tap of the title button.
     */
    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);
    List<ContextMenu> listNotice1 = new ArrayList<>();
    FeedContextMenuM2 feedContextMenuM2 = new FeedContextMenuM2(1);
    List<ContextMenu> listNotice2 = new ArrayList<>();

    /**
     * The fade starts at once, while the view is set GONE only 300 ms later, so the animation can
     * play before the view leaves the layout.
     */
    private void hideBg() {
        AnimUtil.animGone2(bg);
        new Handler().postDelayed(() -> bg.setVisibility(View.GONE), 300);
    }

    @Override
    protected void addTitle() {

        // Delete is offered only when creator and executor compare equal; every other goal gets
        // the shorter menu built in the else branch.
        if(mubiaoDetail.getCreator().equals(mubiaoDetail.getExecutor())){

            addTitleRightView2(getDefaultImageView(mContext, R.drawable.per_right_more), v -> {
                // The showing state is read before toggleContextMenuFromView runs, so a closed
                // menu brings bg in, after a 100 ms delay, and an open one sends it out.
                if (!feedContextMenuM1.isContextMenuShowing()) {
                    AnimUtil.animShowShort(bg);
                    new Handler().postDelayed(() -> bg.setVisibility(View.VISIBLE), 100);
                } else {
                    hideBg();
                }
                // Clearing first keeps repeated taps from piling up duplicate entries, since the
                // same list object is reused.
                listNotice1.clear();
                listNotice1.add(new ContextMenu(getString(R.string.per_edit), false, true, R.drawable.per_pop_edit));
                listNotice1.add(new ContextMenu(getString(R.string.per_delete), false, true, R.drawable.per_pop_delete));
                listNotice1.add(new ContextMenu(getString(R.string.per_tree), false, true, R.drawable.per_pop_tree));
                feedContextMenuM1.toggleContextMenuFromView(v, 1, true, true, listNotice1, (parent, view, position, id) -> {
                    feedContextMenuM1.hideContextMenu();
                    hideBg();
                    // The tapped entry is matched by its label against the same string resources,
                    // so the action does not depend on its position in the list.
                    if (listNotice1.get(position).getName().equals(getString(R.string.per_edit))) {
                        // Request code 11 is the one onActivityResult reacts to.
                        startActivityForResult(new Intent(mContext, PTeamE.class).putExtra("edit", true).putExtra("mubiaoDetail", mubiaoDetail), 11);
                    } else if (listNotice1.get(position).getName().equals(getString(R.string.per_delete))) {
                        // The delete request is sent only after the user confirms in this dialog.
                        DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, new OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                new DelPerfGoalU(mubiaoDetail.getPgid()).execute(new BSubscriber3(mContext) {
                                    @Override
                                    public void onResponseSuccess() {
                                        // RESULT_OK before finish lets the screen that opened this
                                        // one know the goal is gone.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        });
                    }else if(listNotice1.get(position).getName().equals(getString(R.string.per_tree))){
                        // Opens the goal tree for this goal, keyed by its pgid and part.
                        startActivity(new Intent(mContext, GoalsCatalogActivity.class).putExtra("GOALS_PID", mubiaoDetail.getPgid()).putExtra("GOALS_TYPE",mubiaoDetail.getPart()));
                    }
                });
            });
        }else {
            // Same flow as the branch above, but the menu has only two entries and no delete
            // action.
            addTitleRightView2(getDefaultImageView(mContext, R.drawable.per_right_more), v -> {
                if (!feedContextMenuM2.isContextMenuShowing()) {
                    AnimUtil.animShowShort(bg);
                    new Handler().postDelayed(() -> bg.setVisibility(View.VISIBLE), 100);
                } else {
                    hideBg();
                }
                listNotice2.clear();
                listNotice2.add(new ContextMenu(getString(R.string.per_edit), false, true, R.drawable.per_pop_edit));
                listNotice2.add(new ContextMenu(getString(R.string.per_tree), false, true, R.drawable.per_pop_tree));
                feedContextMenuM2.toggleContextMenuFromView(v, 1, true, true, listNotice2, (parent, view, position, id) -> {
                    feedContextMenuM2.hideContextMenu();
                    hideBg();
                    if (listNotice2.get(position).getName().equals(getString(R.string.per_edit))) {
                        startActivityForResult(new Intent(mContext, PTeamE.class).putExtra("edit", true).putExtra("mubiaoDetail", mubiaoDetail), 11);
                    } else if(listNotice2.get(position).getName().equals(getString(R.string.per_tree))){
                        startActivity(new Intent(mContext, GoalsCatalogActivity.class).putExtra("GOALS_PID", mubiaoDetail.getPgid()).putExtra("GOALS_TYPE",mubiaoDetail.getPart()));
                    }
                });
            });
        }
    }

    @Override
    protected void loadOtherData() {
        List<PersonMubiao> team = mubiaoDetail.getTeam();
        List<PersonMubiao> person = mubiaoDetail.getPerson();

        // Both containers are emptied first, so reloading after an edit does not duplicate rows.
        layout1.removeAllViews();
        layout2.removeAllViews();
        // The section shows if either list has at least one entry; for example, team null and
        // person with two entries shows it with layout1 empty and two rows in layout2.
        if ((team != null && team.size() > 0) || (person != null && person.size() > 0)) {
            da_layout.setVisibility(View.VISIBLE);
            PersonMubiao item;
            WgItem wgItem;
            // either list may still be null when only the other one has entries
            if (team != null) {
                for (int i = 0; i < team.size(); i++) {
                    // Team rows are built with false as the second argument and person rows with
                    // true, and each row is set to detail mode before it is added.
                    wgItem = new WgItem(mContext, false);
                    item = team.get(i);
                    wgItem.setData(item);
                    wgItem.setDetailMode();
                    layout1.addView(wgItem);
                }
            }
            if (person != null) {
                for (int i = 0; i < person.size(); i++) {
                    wgItem = new WgItem(mContext, true);
                    item = person.get(i);
                    wgItem.setData(item);
                    wgItem.setDetailMode();
                    layout2.addView(wgItem);
                }
            }
        } else {
            // With both lists null or empty, the whole section is hidden.
            da_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK from the edit screen triggers a reload, and it is passed on
                    // to this screen's caller; any other result or request code does nothing here.
                    refresh();
                    setResult(RESULT_OK);
                }
                break;
        }
    }

}
