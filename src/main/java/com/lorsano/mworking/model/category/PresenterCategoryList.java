package com.lorsano.mworking.model.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.PresenterList;
import com.lorsano.mworking.receiver.CategoryIntentFactory;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.view.VCategoryList;

import java.lang.reflect.Type;
import java.util.List;

import library.util.GsonUtil;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.Classification;
import mvp.model.bean.category.Plan;
import mvp.model.bean.category.Task;
import mvp.usecase.domain.category.CategoryListU;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.net.UseCase;

/**
 * Presenter of a category list (all, unread only, or hot) of one category type; used as it is
 * for check-in tasks (3) and plans (6), and through a subclass for the other types. It also
 * loads the classifications of the type for the view's filter / classification menu: a tap on a
 * classification with sub-classifications opens them, a tap on one without shows only its
 * items (a classification with tag -1 shows every item again).
 */
public class PresenterCategoryList extends PresenterList<Category> {

    /**
     * Request code of the detail screens opened from the list.
     */
    public static final int REQUEST_DETAIL = 1001;
    /**
     * Classification kind of each category code; live courses (8) have none.
     */
    private static final String[] CLASSIFICATION_KINDS = {
            "notice", "training", "exam", "task", "shelf", "entry", "plan", "survey"};

    /**
     * The category code of the list.
     */
    protected int mType;
    protected VCategoryList mVCategoryL;
    private CategoryListU mCategoryListU;
    private boolean mOnlyUnread;
    private boolean mHot;
    /**
     * The classification shown, -1 for all.
     */
    private int mTag = -1;
    private boolean mMenuShown;
    /**
     * Whether the item opened last was unread, so the list is reloaded when the user comes back.
     */
    private boolean mOpenedUnread;

    public PresenterCategoryList(Context context, int type) {
        super(context);
        mType = type;
    }

    /**
     * Only unread items; set before the view is attached.
     */
    public void setOnlyUnread(boolean onlyUnread) {
        mOnlyUnread = onlyUnread;
    }

    /**
     * The hot ranking in place of the newest first; set before the view is attached.
     */
    public void setHot(boolean hot) {
        mHot = hot;
    }

    @Override
    public void attachView(VBaseView v) {
        mVCategoryL = (VCategoryList) v;
        super.attachView(v);
        loadClassification();
    }

    private void loadClassification() {
        if (mType < 0 || mType >= CLASSIFICATION_KINDS.length) {
            return;
        }
        new ClassificationU(CLASSIFICATION_KINDS[mType]).execute(
                new BaseSubscriber<List<Classification>>(mContext) {
                    @Override
                    public void onResponseSuccess(List<Classification> data) {
                        if (data != null) {
                            mVCategoryL.setMainClassification(data);
                        }
                    }
                });
    }

    @Override
    protected String getCacheKey() {
        return "category_" + mType + (mOnlyUnread ? "_unread" : "") + (mHot ? "_hot" : "")
                + (mTag == -1 ? "" : "_" + mTag);
    }

    /**
     * The list of check-in tasks or plans; the subclasses give the beans of their types.
     */
    @Override
    protected Type getType() {
        if (mType == 6) {
            return new TypeToken<List<Plan>>() {
            }.getType();
        }
        return new TypeToken<List<Task>>() {
        }.getType();
    }

    @Override
    protected UseCase getRefreshUseCase(int pageIndex) {
        if (mCategoryListU == null) {
            mCategoryListU = new CategoryListU(mType);
        }
        mCategoryListU.setPageNum(pageIndex);
        mCategoryListU.setUnread(mOnlyUnread);
        mCategoryListU.setHot(mHot);
        mCategoryListU.setTag(mTag);
        return mCategoryListU;
    }

    /**
     * Reads the page as the list of {@link #getType()}, whatever form the use case gave it in.
     */
    @Override
    protected boolean setData(Object data, int page) {
        List<Category> list = new Gson().fromJson(GsonUtil.toJson(data), getType());
        return setList(list, page);
    }

    /**
     * Opens the detail of the item; the list's activity passes the result back to
     * {@link #onActivityResult(int, int, Intent)}.
     */
    @Override
    public void toDetailPage(Category category) {
        mOpenedUnread = category.isUnread();
        ((Activity) mContext).startActivityForResult(
                CategoryIntentFactory.getIntent(mContext, mType, category.getRid()), REQUEST_DETAIL);
    }

    /**
     * Back from the detail of an unread item, which is read now: the list is reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_DETAIL && mOpenedUnread) {
            mOpenedUnread = false;
            mVBaseL.startRefreshing();
        }
    }

    // ---------------------------------------------------------------- classification

    /**
     * Shows the classification menu, or hides it when it is shown.
     */
    public void onClassificationStatusChanged() {
        mMenuShown = !mMenuShown;
        if (mMenuShown) {
            mVCategoryL.showMenu();
        } else {
            mVCategoryL.hideMenu();
        }
    }

    /**
     * A classification of the main list: opens its sub-classifications, or shows its items.
     */
    public void onClassificationMainClicked(Classification classification) {
        if (classification.hasSon()) {
            mVCategoryL.setMoreClassification(classification.getName(), classification.getSon());
        } else {
            onFilter(classification.getTag());
        }
    }

    /**
     * A sub-classification: shows its items.
     */
    public void onClassificationMoreClicked(Classification classification) {
        onFilter(classification.getTag());
    }

    /**
     * From the sub-classifications back to the main list; the view shows the main list again.
     */
    public void backToParent() {
    }

    /**
     * Shows the items of classification tag (-1 for all), closing the menu.
     */
    public void onFilter(int tag) {
        mTag = tag;
        if (mMenuShown) {
            onClassificationStatusChanged();
        }
        mVBaseL.startRefreshing();
    }

    /**
     * Back closes the classification menu when it is shown.
     */
    @Override
    public boolean onBackPressed() {
        if (mMenuShown) {
            onClassificationStatusChanged();
            return true;
        }
        return false;
    }
}
