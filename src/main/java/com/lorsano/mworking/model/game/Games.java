/*
 * Activity that shows a daily task list and five reward boxes driven by a stored activity score.
 * Each onResume rebuilds the task entries from stored progress, sorts them and hands them to the
 * adapter. It then maps the score onto the progress bar and requests the box list. The box
 * response decides each box's look and click behaviour from the score and the box status. Opening
 * goes through ChestOpenU and then ChestAchieveU, and tempData keeps the contents returned by an
 * open so later dialogs can show them.
 */
package com.lorsano.mworking.model.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.category.SwitchBoth;
import com.lorsano.mworking.model.user.Web;
import com.lorsano.mworking.widget.GameDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import library.util.DialogUtil;

import mvp.model.bean.home.BoxWrapper;
import mvp.model.bean.home.GameBox;
import mvp.model.bean.home.JiFen2;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.game.ChestAchieveU;
import mvp.usecase.domain.game.ChestOpenU;
import mvp.usecase.domain.game.GameListU;

public class Games extends BaseBackActionBar {

  /**
   * Static, so it is shared by every instance; refreshTask clears and refills it in place, and the
   * adapter is given this same list.
   */
  public static final List<JiFen2> state = new ArrayList<>();
  @Bind(R.id.box) FrameLayout box;
  @Bind(R.id.jifen_list) RecyclerView jifenList;
  @Bind(R.id.unread) ImageView unread;
  @Bind(R.id.progress) ProgressBar progress;
  @Bind({ R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5 })
  List<ImageView> boxList;
  @Bind({ R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5 })
  List<TextView> tList;
  /**
   * Replaced by the server list on each successful box response; index i is read alongside boxList
   * and tList at the same position.
   */
  List<GameBox> list = new ArrayList<>();
  GameAdapter gameA;
  /**
   * Slot i holds the contents returned when box i was opened on this screen; it is read only when
   * that box reports isHandChange.
   */
  List<List<GameBox.ContainBean>> tempData = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ui_games);
    ButterKnife.bind(this);
    setActionbarTitle(getString(R.string.title_my_box));
    addTitleRightView(getDefaultImageView(mContext, R.drawable.right_tips),
        v -> startActivity(Web.getIntent(mContext, getString(R.string.game_rule_tips),
            "http://app.example/webapp/webview/taskRule.html")));

    unread.setVisibility(View.INVISIBLE);
    // One placeholder entry per box, replaced once a box has been opened
    ArrayList<GameBox.ContainBean> l = new ArrayList<>();
    // The same empty list instance fills all five slots, so the size is always five and index
    // lookups up to 4 succeed before any box is opened.
    tempData.add(l);
    tempData.add(l);
    tempData.add(l);
    tempData.add(l);
    tempData.add(l);
    jifenList.setLayoutManager(new LinearLayoutManager(mContext));
    gameA = new GameAdapter(mContext);
    jifenList.setAdapter(gameA);
    gameA.setClickListener(v -> {
      // The adapter position is carried in the clicked view's tag.
      int pos = (int) v.getTag();
      JiFen2 jiFen2 = gameA.getItem(pos);
      // Entries in state 1 ignore taps.
      if (checkFinish(jiFen2.getState())) return;

      // getPor values outside 1 to 6 fall through the switch and do nothing.
      switch (jiFen2.getPor()) {
        case 1:
          Intent intent = new Intent(mContext, SwitchBoth.class);
          intent.putExtra("categoryType", 1);
          // Request code 4 is used for this launch.
          startActivityForResult(intent, 4);
          break;
        case 5:
          DialogUtil.d(mContext, getString(R.string.game_need_four_friends), true, R.string.iknow,
              0, null);
          break;
        case 2:
        case 3:
        case 4:
          // Result code 13 is returned to the caller before the activity closes.
          setResult(13);
          finish();
          break;
        case 6:
          // Uses the same threshold of 25 as the first box label check in refreshBox.
          if (SPHelper.getGameHot() < 25) {
            DialogUtil.d(mContext, getString(R.string.game_cannot_open), true, R.string.iknow, 0,
                null);
          } else {
            startActivity(new Intent(mContext, GameShare.class));
          }
          break;
      }
    });
  }

  private boolean checkFinish(int state) {
    // Only state 1 counts as finished; every other value, including 0 and negatives, returns
    // false.
    if (state == 1) return true;
    return false;
  }

  private void refreshTask() {
    // Clearing first keeps repeated onResume calls from adding a second set of six entries.
    state.clear();
    JiFen2 j1 = new JiFen2(0, getString(R.string.game_jifen1),
        20, 20, 1, 1);
    JiFen2 j2 = new JiFen2(2, getString(R.string.game_jifen2),
        10, 10, 4, 2);
    JiFen2 j3 = new JiFen2(2, getString(R.string.game_jifen3),
        10, 10, 3, 3);
    JiFen2 j4 = new JiFen2(2, getString(R.string.game_jifen4),
        15, 15, 1, 4);
    JiFen2 j5 = new JiFen2(3, getString(R.string.game_jifen5),
        25, 25, 4, 5);
    JiFen2 j6 = new JiFen2(4, getString(R.string.game_jifen6),
        20, 20, 1, 6);
    state.add(j1);
    state.add(j2);
    state.add(j3);
    state.add(j4);
    state.add(j5);
    state.add(j6);
    // Stored per-task progress is wiped before it is read below, so every entry then takes
    // whatever getGameFinish returns after the clear.
    if (SPHelper.isGameFirstToday()) {
      SPHelper.clearGameFinish();
      SPHelper.setGameFirstToday();
    }
    // Keys run "1" to "6" in creation order, before sorting, so each task keeps the same storage
    // key across refreshes.
    for (int i = 1; i <= state.size(); i++) {
      JiFen2 jiFen = state.get(i - 1);
      jiFen.setProgress(SPHelper.getGameFinish(i + ""));
      // Stored progress at or above max is clamped to max, marked state 1, and the clamped value
      // is written back, so later reads never exceed max.
      if (jiFen.getProgress() >= jiFen.getMax()) {
        jiFen.setProgress(jiFen.getMax());
        jiFen.setState(1);
        SPHelper.setGameFinish(i + "", jiFen.getMax());
      }
    }
    // Entries set to state 1 fall behind those that are not; among the rest a lower state sorts
    // first.
    Collections.sort(state, (con1, con2) -> {
      boolean f1 = checkFinish(con1.getState());
      boolean f2 = checkFinish(con2.getState());
      if (f1 != f2) return f1 ? 1 : -1;
      // Example: entries in states 2, 1 and 0 end up ordered 0, 2, 1.
      return con1.getState() < con2.getState() ? -1 : con1.getState() == con2.getState() ? 0 : 1;
    });
    gameA.setList(state);
  }

  private void refreshBox() {
    // Maps the activity score onto the segmented progress bar
    int p = SPHelper.getGameHot();
    // Example: p = 10 gives 4, p = 24 gives 9 after the int cast truncates 9.6, and p = 25 gives
    // exactly 25.
    if (p >= 0 && p < 25) {
      progress.setProgress((int) (p * 0.4f));
    } else if (p == 25) {
      progress.setProgress(25);
    } else if (p > 25 && p < 45) {
      // Example: p = 35 gives 23 after truncating 23.33.
      progress.setProgress((int) (p * 0.66666666f));
    } else if (p == 45) {
      progress.setProgress(45);
    } else if (p > 45 && p < 60) {
      // Example: p = 50 gives 45 after truncating 45.83.
      progress.setProgress((int) (p * 0.91666666f));
    } else if (p == 60) {
      progress.setProgress(60);
    } else if (p > 60 && p < 75) {
      // Example: p = 70 gives 69 after truncating 69.125.
      progress.setProgress((int) (p * 0.9875f));
    } else if (p == 75) {
      progress.setProgress(75);
    } else if (p > 75 && p <= 90) {
      progress.setProgress(p);
    } else if (p > 90) {
      // Any score above 90 fills the bar; a negative score matches no branch and leaves the bar
      // unchanged.
      progress.setProgress(100);
    }

    new GameListU().execute(new BaseSubscriber<BoxWrapper>(mContext) {

      @Override public void onResponseSuccess(BoxWrapper data) {
        // The response can arrive after onDestroy has unbound the views and set these fields to
        // null, so nothing is touched then.
        if (unread == null || boxList == null || tList == null || tempData == null) {
          return;
        }
        if (data.getExchg_status() == 1) {
          unread.setVisibility(View.VISIBLE);
        } else {
          unread.setVisibility(View.INVISIBLE);
        }
        list = data.getList();
        int pro = SPHelper.getGameHot();
        for (int i = 0; i < boxList.size(); i++) {
          // The required score for each box is read from its label text, so parseInt throws if a
          // label is not a plain integer.
          int required = Integer.parseInt(tList.get(i).getText().toString());
          final int index = i;
          final TextView tv = tList.get(i);
          final ImageView iv = boxList.get(i);
          // Box data is matched to views by position, which assumes the server list lines up with
          // box1 to box5.
          final GameBox gameBox = list.get(i);
          // A box whose requirement exceeds the current score shows the locked style, and tapping
          // it only previews its contents.
          if (required > pro) {
            tv.setTextColor(0xffffffff);
            tv.setBackgroundResource(R.drawable.game_circle1);
            iv.setImageResource(R.drawable.game_box_alpha);
            iv.setOnClickListener(v -> {
              GameDialog gameDialog = new GameDialog(mContext);
              gameDialog.setConfirm(getString(R.string.game_todo_task));
              gameDialog.setTitle(
                  getString(R.string.game_huoyuedu_dadao) + tv.getText().toString() + getString(
                      R.string.game_has_chance_lingqu));
              gameDialog.setData(gameBox.getContain());

              gameDialog.setOnButtonClick(() -> {
                gameDialog.dismiss();
              });
              gameDialog.show();
            });
          } else {
            tv.setTextColor(getResources().getColor(R.color.color_text_black));
            tv.setBackgroundResource(R.drawable.game_circle2);
            iv.setImageResource(R.drawable.game_box);
            iv.setOnClickListener((v) -> {
              // Status 1 offers a button that calls ChestAchieveU; success moves the box to status
              // 2 and shows the open image.
              if (gameBox.getStatus() == 1) {
                GameDialog gameDialog = new GameDialog(mContext);
                gameDialog.setConfirm(getString(R.string.game_liji_lingqu));
                gameDialog.setTitle(getString(R.string.game_gongxi));
                // Boxes opened during this screen show the contents returned by ChestOpenU, stored
                // in tempData, rather than getContain().
                if (gameBox.isHandChange()) {
                  if (index < tempData.size()) {
                    gameDialog.setData(tempData.get(index));
                  }
                } else {
                  gameDialog.setData(gameBox.getContain());
                }

                gameDialog.setOnButtonClick(() -> {
                  gameDialog.dismiss();
                  new ChestAchieveU(index).execute(new BaseSubscriber(mContext) {
                    @Override public void onResponseSuccess(Object data) {
                      showToast(getString(R.string.game_lingqu_success), 1);
                      gameBox.setStatus(2);
                      iv.setImageResource(R.drawable.game_box_open);
                    }

                    @Override public void onError(Throwable e) {
                      showToast(getString(R.string.game_lingqu_fail), 3);
                      super.onError(e);
                    }
                  });
                });
                gameDialog.show();
              } else if (gameBox.getStatus() == 2) {
                GameDialog gameDialog = new GameDialog(mContext);
                gameDialog.setConfirm(getString(R.string.confirm));
                gameDialog.setTitle(getString(R.string.game_you_has_jiangli));
                if (gameBox.isHandChange()) {
                  if (index < tempData.size()) {
                    gameDialog.setData(tempData.get(index));
                  }
                } else {
                  gameDialog.setData(gameBox.getContain());
                }
                gameDialog.setOnButtonClick(() -> {
                  gameDialog.dismiss();
                });
                gameDialog.show();
              } else if (gameBox.getStatus() == 0) {
                new ChestOpenU(index).execute(new BaseSubscriber<List<GameBox.ContainBean>>(mContext) {
                  @Override public void onResponseSuccess(List<GameBox.ContainBean> data) {
                    gameBox.setStatus(1);
                    iv.setImageResource(R.drawable.game_box);
                    // Setting handChange makes later taps read this box's contents from tempData.
                    gameBox.setHandChange(true);

                    GameDialog gameDialog = new GameDialog(mContext);
                    gameDialog.setConfirm(getString(R.string.game_to_lingqu));
                    gameDialog.setTitle(getString(R.string.game_gongxi));
                    gameDialog.setData(data);
                    // Remove then insert at the same index replaces the slot and keeps tempData at
                    // five entries.
                    tempData.remove(index);
                    tempData.add(index, data);

                    gameDialog.setOnButtonClick(() -> {
                      gameDialog.dismiss();
                      new ChestAchieveU(index).execute(new BaseSubscriber(mContext) {
                        @Override public void onResponseSuccess(Object data) {
                          showToast(getString(R.string.game_lingqu_success), 1);
                          gameBox.setStatus(2);
                          iv.setImageResource(R.drawable.game_box_open);
                        }

                        @Override public void onError(Throwable e) {
                          showToast(getString(R.string.game_lingqu_fail), 3);
                          super.onError(e);
                        }
                      });
                    });
                    gameDialog.show();
                  }

                  @Override public void onErrorCode(int code) {
                    super.onErrorCode(code);
                  }
                });
              }
            });
          }
        }
        // Runs after every box has been styled, so a status 2 box replaces the plain box image set
        // above with the open one.
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getStatus() == 2) {
            boxList.get(i).setImageResource(R.drawable.game_box_open);
          }
        }
      }

      @Override public void onError(Throwable e) {
        // A failed request makes the boxes unclickable; the null check covers views already
        // unbound.
        if (boxList != null) {
          for (int i = 0; i < boxList.size(); i++) {
            boxList.get(i).setClickable(false);
          }
        }
        super.onError(e);
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    // Both refreshes run on each resume, so tasks and boxes reload after returning from
    // SwitchBoth, GameShare or Exchange.
    refreshTask();
    refreshBox();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unbinding nulls the view fields, which the null checks in the box callbacks rely on.
    ButterKnife.unbind(this);
  }

  @OnClick({ R.id.rules }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rules:
        startActivity(new Intent(mContext, Exchange.class));
        break;
    }
  }
}
