/*
 * Shows a paged ranking list with pull-to-refresh and load-more, and lets the user open a web page
 * for an entry, toggle a praise on it, or send it credits. onCreateView binds the views and reads
 * the stored language into en. It then wires the adapter's three listeners and the pull handler,
 * and loads page 1. refresh and loadMore share one KQRankLU and the page counter, and their
 * callbacks check whether views were already unbound. A successful praise flips the row's status
 * locally and plays a short "+ 1" or "- 1" animation. The credit flow fetches the balance into
 * jifen before it checks an amount.
 */
package com.lorsano.mworking.model.attend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.user.WebActivity;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.attend.KQRank;
import mvp.model.bean.attend.KQRankWrapper;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.attend.KQPraiseU;
import mvp.usecase.domain.attend.KQRankLU;
import mvp.usecase.domain.attend.KQShangU;
import mvp.usecase.domain.shop.GetCreditU;

public class FragmentFindList extends BaseFragment {
  @Bind(R.id.content_list_view) RecyclerView mContentListView;
  @Bind(R.id.ptr_classic_frame_layout) PtrClassicFrameLayout ptrClassicFrameLayout;
  @Bind(R.id.none_result_view) NoneResultView noneResultView;
  @Bind(R.id.anim) TextView anim;
  @Bind(R.id.me) View me;
  /**
   * True only when the stored language equals "en". It hides the me view and makes row clicks do
   * nothing.
   */
  boolean en = false;
  FindAdapter findA;
  KQRankLU mChatterListU;
  /**
   * Last page requested. refresh resets it to 1, while loadMore raises it before the request and
   * lowers it again on error.
   */
  int page = 1;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View rootView = inflater.inflate(R.layout.ui_find, container, false);
    ButterKnife.bind(this, rootView);
    // If reading the stored user info throws, the error is printed and en stays false.
    try {
      if (TextUtils.equals(SPHelper.getUserInfo().getLang(), "en"))
        en = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (en)
      me.setVisibility(View.GONE);
    mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
    findA = new FindAdapter(mContext);
    setAdapterAnim(mContentListView, findA);
    // One handler covers both ends of the list: pulling down reloads page 1, and pulling up
    // appends the next page.
    ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
      @Override public void onLoadMoreBegin(PtrFrameLayout frame) {
        loadMore();
      }

      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
      }
    });
    // Each row's tag holds its adapter position, which is used to fetch the entry.
    findA.setClickListener(v -> {
      if (!en) {
        int pos = (int) v.getTag();
        KQRank chatter = findA.getItem(pos);
        // Compares the entry's eid with the signed-in user's eid. A match opens the own-page URL
        // (account, trailing /0) with the own title; any other entry opens its eid's URL (trailing
        // /1) with the other title.
        if (chatter.getEid().equals(SPHelper.getUserDetail().getEid())) {
          Intent intent = WebActivity.getIntent(mContext,
              getString(R.string.wodefendouzhishu),
              "http://host.example/app/webapp/webview_attendance/index.html?t=2#!/share/" + SPHelper.getUserAccount() + "/" + UserInfo.getUserInfo().getUid() + "/0");
          startActivity(intent);
          getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
          Intent intent = WebActivity.getIntent(mContext,
              getString(R.string.tadefendouzhishu),
              "http://host.example/app/webapp/webview_attendance/index.html?t=2#!/share/" + chatter.getEid() + "/" + UserInfo.getUserInfo().getUid() + "/1");
          startActivity(intent);
          getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
      }
    });
    // Sends the row's current status to KQPraiseU. Only on success is the status toggled between 0
    // and 1 and the row updated, so a failed call leaves it unchanged. Example: status 0 is sent
    // as 0, becomes 1, and plays "+ 1".
    findA.setPraiseListener(v -> {
      int pos = (int) v.getTag();
      KQRank chatter = findA.getItem(pos);
      new KQPraiseU(chatter.getEid(), chatter.getStatus()).execute(new BaseSubscriber(mContext) {
        @Override public void onResponseSuccess(Object data) {
          chatter.setStatus(chatter.getStatus() == 0 ? 1 : 0);
          findA.setItem(pos, chatter);
          // Four animators on anim run together: translationY from 100 to 0, plus alpha, scaleX
          // and scaleY from 0 to 1. Each one shows anim when it starts and hides it when it ends,
          // so anim is GONE again once the set finishes.
          if (chatter.getStatus() == 1) {
            anim.setText("+ 1");
            AnimatorSet animationSet = new AnimatorSet();
            ObjectAnimator teslaX = ObjectAnimator.ofFloat(anim, "translationY", new float[] { 100f, 0f });
            teslaX.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            ObjectAnimator teslaX2 = ObjectAnimator.ofFloat(anim, "alpha", new float[] { 0, 1f });
            teslaX2.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            ObjectAnimator teslaScaleX = ObjectAnimator.ofFloat(anim, "scaleX", new float[] { 0, 1f });
            teslaScaleX.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            ObjectAnimator teslaScaleY = ObjectAnimator.ofFloat(anim, "scaleY", new float[] { 0, 1f });
            teslaScaleY.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            // play().with() starts all four at once. setDuration on the set applies 1000 ms to
            // every child.
            animationSet.play(teslaX).with(teslaX2).with(teslaScaleX).with(teslaScaleY);
            animationSet.setDuration(1000);
            animationSet.start();
          } else {
            // Same set as the "+ 1" case except translationY starts at -100, so the label moves
            // down into place instead of up.
            anim.setText("- 1");
            AnimatorSet animationSet = new AnimatorSet();
            ObjectAnimator teslaX = ObjectAnimator.ofFloat(anim, "translationY", new float[] { -100f, 0f });
            teslaX.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            ObjectAnimator teslaX2 = ObjectAnimator.ofFloat(anim, "alpha", new float[] { 0, 1f });
            teslaX2.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            ObjectAnimator teslaScaleX = ObjectAnimator.ofFloat(anim, "scaleX", new float[] { 0, 1f });
            teslaScaleX.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            ObjectAnimator teslaScaleY = ObjectAnimator.ofFloat(anim, "scaleY", new float[] { 0, 1f });
            teslaScaleY.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                anim.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                anim.setVisibility(View.GONE);
              }
            });

            animationSet.play(teslaX).with(teslaX2).with(teslaScaleX).with(teslaScaleY);
            animationSet.setDuration(1000);
            animationSet.start();
          }
        }
      });
    });
    // The dialog is shown at once while GetCreditU runs. The balance text and the row's image are
    // filled in only when that call succeeds.
    findA.setShangListener(v -> {
      int pos = (int) v.getTag();
      KQRank chatter = findA.getItem(pos);
      DialogShang dialog = new DialogShang(mContext,false);
      new GetCreditU()
          .execute(new BaseSubscriber<GetCreditU.Response>(mContext) {
            @Override public void onResponseSuccess(GetCreditU.Response data) {
              jifen = data.getCredit();
              dialog.setCredit(getString(R.string.attend_jifenyue) + data.getCredit());
              dialog.setImage(chatter.getImg());
            }
          });
      dialog.setShangClick(v1 -> {
        int x = dialog.getCredit();
        // Sends only when neither value is -1 and the known balance covers the amount. Example:
        // with a balance of 50, entering 30 sends, while entering 60 shows the not-enough toast.
        if (x != -1 && jifen != -1 && jifen >= x) {
          new KQShangU(chatter.getEid(), x)
              .execute(new BaseSubscriber(mContext) {
                @Override public void onResponseSuccess(Object data) {
                  // The dialog closes only on success, so after a failed send it stays open.
                  dialog.dismiss();
                  showToast(getString(R.string.attend_dashang_success),1);
                }
              });
        } else {
          showToast(getString(R.string.attend_jifen_not_enough),3);
        }

      });
      dialog.show();
    });
    // refresh skips the request while this is null, so it is created before the first refresh
    // call.
    mChatterListU = new KQRankLU();
    refresh();
    return rootView;
  }

  /**
   * Last balance from GetCreditU, -1 until a fetch succeeds. It is a field, so the value carries
   * over to later dialogs.
   */
  int jifen = -1;

  /**
   * After unbinding, the view fields are null. The list callbacks test ptrClassicFrameLayout for
   * this before touching views.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * The generated binder routes me-view clicks here. It opens the same own-page URL as tapping
   * one's own row.
   */
  @OnClick(R.id.me) public void onClick() {
    startActivity(WebActivity.getIntent(mContext,
        getString(R.string.wodefendouzhishu),
        "http://host.example/app/webapp/webview_attendance/index.html?t=2#!/share/" + SPHelper.getUserAccount() + "/" + UserInfo.getUserInfo().getUid() + "/0"));
    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
  }

  /**
   * Replaces the whole list with page 1. Since page is simply reset to 1, a failed request needs
   * no rollback here.
   */
  private void refresh() {
    page = 1;
    if (mChatterListU != null) {
      mChatterListU.setPage(1);
      mChatterListU.execute(new BaseSubscriber<KQRankWrapper>(mContext) {
        @Override public void onResponseSuccess(KQRankWrapper data) {
          // The adapter is updated even if the views were unbound. Only the view toggling below is
          // guarded.
          findA.setList(data.getList());
          // Null means onDestroyView ran while the request was in flight.
          if (ptrClassicFrameLayout == null)
            return;
          // An empty first page hides the pull layout and shows the empty-result view instead.
          if (data.getList().size() <= 0) {
            noneResultView.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
          } else {
            noneResultView.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
          }
        }

        // Stops the pull indicator once the request completes.
        @Override public void onCompleted() {
          super.onCompleted();
          if (ptrClassicFrameLayout != null)
            ptrClassicFrameLayout.refreshComplete();
        }
      });
    }
  }

  /**
   * Appends the next page. Example: at page 3 this requests 4, and if that fails page returns to
   * 3, so the next pull asks for 4 again.
   */
  private void loadMore() {
    page++;
    if (mChatterListU != null) {
      mChatterListU.setPage(page);
      mChatterListU.execute(new BaseSubscriber<KQRankWrapper>(mContext) {
        @Override public void onResponseSuccess(KQRankWrapper data) {
          findA.addList(data.getList());
          if (ptrClassicFrameLayout == null)
            return;
          // Checks the adapter's total count rather than the new page, so an empty later page
          // keeps the existing rows visible.
          if (findA.getItemCount() <= 0){
            noneResultView.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
          }else{
            noneResultView.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
          }
        }

        @Override public void onCompleted() {
          super.onCompleted();
          if (ptrClassicFrameLayout != null)
            ptrClassicFrameLayout.refreshComplete();
        }

        @Override public void onError(Throwable e) {
          super.onError(e);
          // Undoes the increment so a failed page is not skipped.
          page--;
        }
      });
    }
  }
}
