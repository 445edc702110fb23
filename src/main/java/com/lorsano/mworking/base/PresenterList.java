package com.lorsano.mworking.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsano.mworking.R;
import com.lorsano.mworking.view.VBaseList;
import com.lorsano.mworking.view.VBaseView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.UseCase;

/**
 * Presenter of a paged list shown by a {@link VBaseList}. Pages are numbered from 1:
 * {@link #refresh()} loads page 1 and replaces the list, {@link #loadMore()} appends the next
 * page. A page comes from the use case of {@link #getRefreshUseCase(int)}; its result goes to
 * {@link #setData(Object, int)}, which by default takes it as the page's list.
 * <p>
 * When {@link #getCacheKey()} gives a key, the first page is kept (as JSON of
 * {@link #getType()}) and shown at once when the view is attached, before the refresh.
 */
public abstract class PresenterList<T> extends Presenter {

    private static final String CACHE_FILE = "list_cache";
    protected static final int FIRST_PAGE = 1;

    protected VBaseList<T> mVBaseL;
    /** Position of the row last passed to {@link #onItemClick(Object, int)}. */
    protected int mClickPosition = -1;
    /** The last page loaded. */
    protected int mPage = FIRST_PAGE;

    private UseCase mUseCase;

    public PresenterList(Context context) {
        super(context);
    }

    /**
     * Key under which the first page is cached; null or empty for no cache.
     */
    protected abstract String getCacheKey();

    /**
     * Type of the cached list, e.g. {@code new TypeToken<List<Item>>() {}.getType()}.
     */
    protected abstract Type getType();

    /**
     * The use case that loads page pageIndex.
     */
    protected abstract UseCase getRefreshUseCase(int pageIndex);

    /** Opens the detail screen of a row. */
    public abstract void toDetailPage(T data);

    /**
     * Takes the view, which must be a VBaseList, and starts it (see {@link #initialize()}).
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attachView(VBaseView v) {
        mVBaseL = (VBaseList<T>) v;
        initialize();
    }

    /**
     * Shows the cached first page, if any, and starts the view's refresh.
     */
    protected void initialize() {
        List<T> cached = readCache();
        if (cached != null && !cached.isEmpty()) {
            mVBaseL.setData(cached);
        }
        mVBaseL.startRefreshing();
    }

    /** Loads page 1 again. */
    public void refresh() {
        load(FIRST_PAGE);
    }

    /** Loads the page after the last one loaded. */
    public void loadMore() {
        load(mPage + 1);
    }

    private void load(final int page) {
        // A new load ends the one before, so an earlier answer can't overwrite a later one.
        if (mUseCase != null) {
            mUseCase.unSubscribe();
        }
        mUseCase = getRefreshUseCase(page);
        mUseCase.execute(new BaseSubscriber<Object>(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
                if (setData(data, page) || page == FIRST_PAGE) {
                    mPage = page;
                }
            }

            @Override
            public void onCompleted() {
                mVBaseL.refreshComplete();
            }
        });
    }

    /**
     * Shows a page's result. Subclasses whose use case answers with a wrapper take the list out
     * of it and pass it to {@link #setList(List, int)}.
     *
     * @return true if the page had rows
     */
    @SuppressWarnings("unchecked")
    protected boolean setData(Object data, int page) {
        return setList((List<T>) data, page);
    }

    /**
     * Page 1 replaces the list (and the cache); a later page is appended. An empty page turns
     * loading more off, and on a later page tells the user there is no more when
     * {@link #showLoadMoreTips()} allows.
     *
     * @return true if the page had rows
     */
    protected boolean setList(List<T> list, int page) {
        boolean hasItems = list != null && !list.isEmpty();
        if (page == FIRST_PAGE) {
            mVBaseL.setData(list == null ? new ArrayList<T>() : list);
            writeCache(list);
            if (hasItems) {
                mVBaseL.hideNoneResult();
            } else {
                mVBaseL.showNoneResult();
            }
        } else if (hasItems) {
            mVBaseL.addData(list);
        } else if (showLoadMoreTips()) {
            mVBaseL.showToast(R.string.base_no_more, Toast.LENGTH_SHORT);
        }
        if (hasItems) {
            mVBaseL.enablePullUp();
        } else {
            mVBaseL.disablePullUp();
        }
        return hasItems;
    }

    /** Whether an empty later page is reported to the user. */
    protected boolean showLoadMoreTips() {
        return true;
    }

    /** A row was tapped: remembers its position and opens its detail. */
    public void onItemClick(T data, int position) {
        mClickPosition = position;
        toDetailPage(data);
    }

    /**
     * A single row's new content, sent back by another screen; vEventCode is the row's position.
     */
    public void onResponseItem(int vEventCode, Serializable result) {
    }

    /** Results of the screens this presenter opened. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Stops the running load. */
    @Override
    public void destroy() {
        if (mUseCase != null) {
            mUseCase.unSubscribe();
        }
    }

    // ---------------------------------------------------------------- cache

    private SharedPreferences cachePreferences() {
        return mContext.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE);
    }

    /** The cache key of the signed-in user, or null when there is no cache. */
    private String cacheKey() {
        String key = getCacheKey();
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return UserInfo.userInfo == null ? key : key + "_" + UserInfo.userInfo.getUid();
    }

    private List<T> readCache() {
        String key = cacheKey();
        if (key == null) {
            return null;
        }
        String json = cachePreferences().getString(key, null);
        return json == null ? null : new Gson().<List<T>>fromJson(json, getType());
    }

    private void writeCache(List<T> list) {
        String key = cacheKey();
        if (key == null) {
            return;
        }
        cachePreferences().edit().putString(key, new Gson().toJson(list, getType())).apply();
    }
}
