package com.lorsano.mworking.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;

import java.util.List;

/**
 * Keeps at most one FeedContextMenu2 (the menu with an icon per item) over the activity content,
 * opened from a view and closed again with a scale animation.
 */
public class FeedContextMenuM2 implements View.OnAttachStateChangeListener {

    /**
     * isContextMenuShowing covers the open animation, isContextMenuDismissing the close animation,
     * and show runs from the end of open to the end of close.
     */
    private boolean isContextMenuShowing;
    private boolean isContextMenuDismissing;
    private boolean show = false;
    private boolean home = false;
    private FeedContextMenu2 contextMenuView;

    public FeedContextMenuM2(int positionToOffset) {
    }

    /**
     * False while the open animation is still running.
     */
    public boolean isContextMenuShowing() {
        return show;
    }

    /**
     * Opens the menu from openingView, or closes it when one is open. With xia the menu opens
     * below the view, otherwise above it; with home it grows from its top-right corner.
     */
    public void toggleContextMenuFromView(View openingView, int feedItem, boolean xia, boolean home,
                                          List<ContextMenu> list, AdapterView.OnItemClickListener onItemClickListener) {
        if (contextMenuView == null) {
            this.home = home;
            showContextMenuFromView(openingView, xia, list, onItemClickListener);
        } else {
            hideContextMenu();
        }
    }

    private void showContextMenuFromView(final View openingView, final boolean xia, List<ContextMenu> list,
                                         AdapterView.OnItemClickListener onItemClickListener) {
        if (!isContextMenuShowing) {
            isContextMenuShowing = true;
            contextMenuView = new FeedContextMenu2(openingView.getContext());
            contextMenuView.setData(list);
            contextMenuView.addOnAttachStateChangeListener(this);
            contextMenuView.setOnFeedMenuItemClickListener(onItemClickListener);
            // Added to android.R.id.content so it floats above the layout; placed by translation.
            final ViewGroup contentRoot = (ViewGroup) openingView.getRootView().findViewById(android.R.id.content);
            contentRoot.addView(contextMenuView);
            // The size is known only after layout, so the menu is placed just before its first draw.
            contextMenuView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    contextMenuView.getViewTreeObserver().removeOnPreDrawListener(this);
                    setupContextMenuInitialPosition(openingView, xia);
                    performShowAnimation();
                    return false;
                }
            });
        }
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * With xia the menu's top sits 16dp below the anchor's top, otherwise its bottom 16dp above
     * it. Home menus line up their right edge with the anchor's right edge.
     */
    private void setupContextMenuInitialPosition(View openingView, boolean xia) {
        int[] openingViewLocation = new int[2];
        openingView.getLocationOnScreen(openingViewLocation);
        int[] rootLocation = new int[2];
        ((View) contextMenuView.getParent()).getLocationOnScreen(rootLocation);
        int x = openingViewLocation[0] - rootLocation[0];
        int y = openingViewLocation[1] - rootLocation[1];

        int additionalBottomMargin = dpToPx(16);
        if (home) {
            contextMenuView.setTranslationX(x + openingView.getWidth() - contextMenuView.getWidth());
        } else {
            contextMenuView.setTranslationX(x - contextMenuView.getWidth() / 1.3f);
        }
        if (xia) {
            contextMenuView.setTranslationY(y + additionalBottomMargin);
        } else {
            contextMenuView.setTranslationY(y - contextMenuView.getHeight() - additionalBottomMargin);
        }
    }

    private void setPivot() {
        contextMenuView.setPivotX(home ? contextMenuView.getWidth() : contextMenuView.getWidth() / 2);
        contextMenuView.setPivotY(home ? 0f : contextMenuView.getHeight());
    }

    private void performShowAnimation() {
        setPivot();
        contextMenuView.setScaleX(0.1f);
        contextMenuView.setScaleY(0.1f);
        contextMenuView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(new OvershootInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isContextMenuShowing = false;
                        show = true;
                    }
                });
    }

    /**
     * Shrinks the menu away and removes it; ignored while a close is already running or no menu
     * is open.
     */
    public void hideContextMenu() {
        if (contextMenuView != null && !isContextMenuDismissing) {
            isContextMenuDismissing = true;
            performDismissAnimation();
        }
    }

    private void performDismissAnimation() {
        setPivot();
        contextMenuView.animate()
                .scaleX(0.1f)
                .scaleY(0.1f)
                .setDuration(200)
                .setInterpolator(new AccelerateInterpolator())
                .setStartDelay(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (contextMenuView != null) {
                            contextMenuView.dismiss();
                        }
                        isContextMenuDismissing = false;
                        isContextMenuShowing = false;
                        show = false;
                    }
                });
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Cleared only here, which lets the next toggle open a new menu.
        contextMenuView = null;
    }
}
