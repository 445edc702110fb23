/*
 * Presenter for a paged list of Ask items. The base list presenter asks it for a Gson list type, a
 * cache key and a use case for each page. It also opens an item's detail screen, launches the
 * submit screen and applies the results that come back. The type given at construction fixes both
 * the cache key and the query category, while tag filters the query.
 */
package com.lorsano.mworking.model.ask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorsano.mworking.base.App;
import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Ask;
import mvp.usecase.domain.ask.AskListU;
import mvp.usecase.net.UseCase;

public class PresenterAskList extends PresenterList<Ask> {
    public static final int REQUEST_PUBLISH = 6456;
    AskListU mAskListU;
    /**
     * Type 0 selects the "all" query; any other value selects "credit".
     */
    int type = 0;
    /**
     * Stays -1 until setTag is called, and is passed to the use case on every refresh.
     */
    int tag = -1;

    public PresenterAskList(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override protected Type getType() {
        return new TypeToken<List<Ask>>() {
        }.getType();
    }

    @Override protected String getCacheKey() {
        String key = "";
        // Only type 1 gets its own key, so type 2, for example, queries "credit" but shares the
        // "wenda" cache with type 0.
        switch (type) {
            case 0:
                key = "wenda";
                break;
            case 1:
                key = "wenda2";
                break;
            default:
                key = "wenda";
        }
        return key;
    }

    @Override protected UseCase getRefreshUseCase(int pageIndex) {
        // One use case is created lazily and reused, with its page, category and tag overwritten
        // on each call.
        if (mAskListU == null) mAskListU = new AskListU();
        mAskListU.setPageNum(pageIndex);
        mAskListU.setC(type == 0 ? "all" : "credit");
        mAskListU.setTag(tag);
        return mAskListU;
    }

    public void setTag(int tag) {
        this.tag = tag;
        // Also pushes the tag into the existing use case so the next request uses it, which
        // requires getRefreshUseCase to have run first.
        mAskListU.setTag(tag);
    }

    @Override
    public void toDetailPage(Ask data) {
        ((Fragment) mVBaseL).startActivityForResult(AskDetail.getIntent(mContext, data.getAid()), 5);
    }

    public void publishAsk(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // Moves X to the view's horizontal center and leaves Y at its top edge, so a view at (100,
        // 400) with width 60 sends {130, 400} as REVEAL_LOCATION.
        location[0] += view.getWidth() / 2;
        Intent intent = new Intent(mContext, AskSubmit.class).putExtra("REVEAL_LOCATION", location);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_PUBLISH);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 9 removes the clicked row whatever the request code was, and RESULT_OK from
        // the detail screen (request 5) replaces the row with its "ask" extra. Any other result
        // goes to the base presenter.
        if (resultCode == 9) {
            mVBaseL.removeItem(mClickPosition);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            mVBaseL.setItem(mClickPosition, (Ask) data.getSerializableExtra("ask"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void copy(Ask data) {
        App.showCopyDialog(mContext, data.getSubject());
    }
}
