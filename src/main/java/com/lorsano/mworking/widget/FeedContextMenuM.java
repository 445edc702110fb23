/*
 * Keeps one FeedContextMenu popup at a time and animates it. A toggle call either builds a menu,
 * adds it to the window's content view and, on its first pre-draw, places it by the opening view
 * and scales it in, or starts hiding the open one. Hiding scales it out and removes it. The detach
 * callback then clears contextMenuView, which lets the next toggle open a new menu. As a
 * RecyclerView scroll listener it also hides the menu when the list scrolls.
 */
package com.lorsano.mworking.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;

import java.util.List;

public class FeedContextMenuM extends RecyclerView.OnScrollListener implements View.OnAttachStateChangeListener {

  /**
   * True from the start of a show until the grow animation ends, and it blocks a second show in
   * that window.
   */
  private boolean isContextMenuShowing;
  private boolean isContextMenuDismissing;
  /**
   * True only while the menu is fully open, from the end of the grow animation to the end of the
   * shrink animation.
   */
  private boolean show = false;
  /**
   * Chooses the pivot for both animations and is set by the toggle that opened the menu.
   */
  private boolean home = false;
  private FeedContextMenu contextMenuView;

  public FeedContextMenuM(int positionToOffset) {
  }

  /**
   * Reports show, not isContextMenuShowing, so it is false while the menu is still growing.
   */
  public boolean isContextMenuShowing() {
    return show;
  }

  public void toggleContextMenuFromView(View openingView, int feedItem, boolean xia, List<ContextMenu> list, AdapterView.OnItemClickListener onItemClickListener
  ) {
    if (contextMenuView == null) {
      home = false;
      showContextMenuFromView(openingView, feedItem, xia, false, list, onItemClickListener);
    } else {
      hideContextMenu();
    }
  }
  //返回顶部弹窗
  public void toggleContextMenuFromView(View openingView, int feedItem, boolean xia,boolean home, List<ContextMenu> list, AdapterView.OnItemClickListener onItemClickListener
  ) {
    if (contextMenuView == null) {
      // this.home and the show call both get true whatever the home argument is, so this overload
      // always uses the top-right pivot.
      this.home = true;
      showContextMenuFromView(openingView, feedItem, xia, true, list, onItemClickListener);
    } else {
      hideContextMenu();
    }
  }


  /**
   * Builds the view's on-screen rectangle from getLocationOnScreen plus its size and tests the
   * screen point against it.
   */
  private boolean isInChangeImageZone(View changeImageView, int x, int y) {
    int[] coordinates = new int[2];
    changeImageView.getLocationOnScreen(coordinates);
    RectF rectF = new RectF(coordinates[0], coordinates[1], coordinates[0] + changeImageView.getWidth(), coordinates[1] + changeImageView.getHeight());
    boolean isInRect = rectF.contains(x, y);
    return isInRect;
  }

  private void showContextMenuFromView(final View openingView, int feedItem, final boolean xia, final boolean home, List<ContextMenu> list, AdapterView.OnItemClickListener onItemClickListener) {
    if (!isContextMenuShowing) {
      isContextMenuShowing = true;
      contextMenuView = new FeedContextMenu(openingView.getContext());
      contextMenuView.setData(list);
      contextMenuView.addOnAttachStateChangeListener(this);
      contextMenuView.setOnFeedMenuItemClickListener(onItemClickListener);
      final ViewGroup contentRoot = ((ViewGroup) openingView.getRootView().findViewById(android.R.id.content));
      contentRoot.addView(contextMenuView);
      // Width and height are zero until layout, so positioning waits for the first pre-draw.
      // Returning false skips that frame, so the menu is not drawn before it is moved and shrunk.
      contextMenuView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override public boolean onPreDraw() {
          contextMenuView.getViewTreeObserver().removeOnPreDrawListener(this);
          setupContextMenuInitialPosition(openingView,xia,home);
          performShowAnimation();
          return false;
        }
      });
    }
  }

  /**
   * Uses the system density, so 16 dp at density 3 gives 48 px.
   */
  public static int dpToPx(int dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  private void setupContextMenuInitialPosition(View openingView,boolean  xia,boolean home) {
    int[] openingViewLocation = new int[2];
    openingView.getLocationOnScreen(openingViewLocation);

    int additionalBottomMargin = dpToPx(16);
    contextMenuView.setTranslationX(openingViewLocation[0] - contextMenuView.getWidth() / 1.5f);
    // Both branches put the left edge at the view's screen x minus width/1.3, so 900 - 480/1.3
    // gives about 531 px. With xia, the top sits 16dp below the opening view's top, and otherwise
    // the bottom sits 16dp above it.
    if(xia){
      contextMenuView.setTranslationX(openingViewLocation[0] - contextMenuView.getWidth() / 1.3f);
      contextMenuView.setTranslationY(openingViewLocation[1] + additionalBottomMargin);
    } else{
      contextMenuView.setTranslationX(openingViewLocation[0] - contextMenuView.getWidth() / 1.3f);
      contextMenuView.setTranslationY(openingViewLocation[1] - contextMenuView.getHeight() - additionalBottomMargin);
    }
  }

  /**
   * With home set it scales from the top-right corner, and otherwise from the bottom centre. It
   * starts at 10% and overshoots to full size in 200 ms.
   */
  private void performShowAnimation() {
    if(home){
      contextMenuView.setPivotX(contextMenuView.getWidth());
    }else {
      contextMenuView.setPivotX(contextMenuView.getWidth() / 2);
    }
    if(home){
      contextMenuView.setPivotY(0f);
    }else {
      contextMenuView.setPivotY(contextMenuView.getHeight());
    }
    contextMenuView.setScaleX(0.1f);
    contextMenuView.setScaleY(0.1f);

    contextMenuView.animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(200)
        .setInterpolator(new OvershootInterpolator())
        .setListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {

            isContextMenuShowing = false;
            show = true;
          }
        });
  }

  /**
   * Requires contextMenuView to be set. Repeated calls, such as one per scroll event, start only
   * one shrink animation.
   */
  public void hideContextMenu() {
    if (!isContextMenuDismissing) {
      isContextMenuDismissing = true;
      performDismissAnimation();
    }
  }

  private void performDismissAnimation() {
    if (home){
      contextMenuView.setPivotX(contextMenuView.getWidth());
    }else {
    contextMenuView.setPivotX(contextMenuView.getWidth() / 2);
    }
    if (home){
      contextMenuView.setPivotY(0f);
    }else {
      contextMenuView.setPivotY(contextMenuView.getHeight());
    }
    // Waits 100 ms, then shrinks to 10% over 200 ms before removal.
    contextMenuView.animate()
        .scaleX(0.1f)
        .scaleY(0.1f)
        .setDuration(200)
        .setInterpolator(new AccelerateInterpolator())
        .setStartDelay(100)
        .setListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            if (contextMenuView != null) {
              contextMenuView.dismiss();
            }
            isContextMenuDismissing = false;
            isContextMenuShowing = false;
            show = false;
          }
        });
  }

  /**
   * Shifts the menu by -dy so it moves with the content while the delayed hide runs, so dy = 30
   * moves it 30 px up.
   */
  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (contextMenuView != null) {
      hideContextMenu();
      contextMenuView.setTranslationY(contextMenuView.getTranslationY() - dy);
    }
  }

  @Override public void onViewAttachedToWindow(View v) {
  }

  @Override public void onViewDetachedFromWindow(View v) {
    contextMenuView = null;
  }
}
