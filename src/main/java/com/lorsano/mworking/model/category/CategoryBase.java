package com.lorsano.mworking.model.category;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.view.VCategoryBase;

import java.util.List;

import mvp.model.bean.category.CategoryDetail;
import mvp.model.bean.category.PlanInfo;
import mvp.model.bean.category.Relation;

/**
 * Base of the detail screens of a category item (NoticeBase, LiveBase). It reads the item id
 * ("rid") and the plan the item is read in ("planInfo", null outside a plan) from the intent,
 * makes the presenter of {@link #getPresenter()} (the subclass attaches it once its views are
 * bound), and offers sharing the item, the stored mark and the list of linked resources.
 */
public abstract class CategoryBase extends BaseBackActionBar implements VCategoryBase {

    private static final String KEY_RID = "rid";
    private static final String KEY_URL = "url";
    private static final String KEY_PLAN_INFO = "planInfo";

    protected PresenterCategoryBase mPresenter;
    /**
     * The plan the item is read in, or null.
     */
    protected PlanInfo mPlanInfo;
    private CategoryDetail mDetail;
    private View mStoreView;

    /**
     * The detail screen cls of item rid, read in planInfo (or null).
     */
    public static Intent getIntent(Context context, Class<?> cls, String rid, PlanInfo planInfo) {
        return new Intent(context, cls)
                .putExtra(KEY_RID, rid)
                .putExtra(KEY_PLAN_INFO, planInfo);
    }

    /**
     * As above, with the url to show in place of the detail's own.
     */
    public static Intent getIntent(Context context, Class<?> cls, String rid, String url, PlanInfo planInfo) {
        return getIntent(context, cls, rid, planInfo).putExtra(KEY_URL, url);
    }

    /**
     * Reads the plan before asking for the presenter, which may need it. No layout is set here:
     * subclasses set their own and attach the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlanInfo = (PlanInfo) mReceivedIntent.getSerializableExtra(KEY_PLAN_INFO);
        mPresenter = getPresenter();
        if (needShare()) {
            setRightImage(R.drawable.category_share, v -> share());
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * The presenter of the item shown.
     */
    @Override
    public abstract PresenterCategoryBase getPresenter();

    /**
     * Whether the title bar offers sharing the item.
     */
    protected boolean needShare() {
        return false;
    }

    /**
     * Shares the item's title and address through the apps that take text.
     */
    private void share() {
        if (mDetail == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mDetail.getSubject())
                .putExtra(Intent.EXTRA_TEXT, mDetail.getSubject() + "\n" + mDetail.getUrl());
        startActivity(Intent.createChooser(intent, getString(R.string.category_share)));
    }

    /**
     * Keeps the detail for sharing; in a plan the item's title is the screen title. Linked
     * resources are handed to {@link #setNext(List)}. Subclasses show the content.
     */
    @Override
    public void setData(String rid, CategoryDetail cd, PlanInfo pi) {
        mDetail = cd;
        if (pi != null) {
            setActionbarTitle(cd.getSubject());
        }
        List<Relation> relations = mPresenter.getRelations();
        if (relations != null && !relations.isEmpty()) {
            setNext(relations);
        }
    }

    /**
     * The item has linked resources; screens with a button for them show it.
     */
    protected void setNext(List<Relation> relations) {
    }

    /**
     * Lists the linked resources, the one open now marked.
     */
    protected void nextClick(List<Relation> relations) {
        String[] names = new String[relations.size()];
        int selected = -1;
        for (int i = 0; i < relations.size(); i++) {
            names[i] = relations.get(i).getName();
            if (relations.get(i).isSelect()) {
                selected = i;
            }
        }
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.category_relation_title)
                .setSingleChoiceItems(names, selected, null)
                .setPositiveButton(R.string.category_close, null)
                .show();
    }

    /**
     * Shows whether the user stored the item, as a mark in the title bar.
     */
    @Override
    public void setStore(boolean isStore) {
        if (mStoreView == null) {
            mStoreView = getDefaultImageView(mContext, R.drawable.category_stored);
            addTitleRightView(mStoreView, null);
        }
        mStoreView.setVisibility(isStore ? View.VISIBLE : View.GONE);
    }
}
