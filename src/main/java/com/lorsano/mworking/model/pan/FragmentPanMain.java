/*
 * Shows the user's pan files in a RecyclerView inside a pull-to-refresh layout, and the presenter
 * feeds rows in through the VBaseList callbacks. Tapping a row opens a viewer when its extension
 * is supported. Checking rows toggles each item's expand flag, which serves as the selection mark
 * and switches the screen to an edit layout with a bottom delete/rename bar. The title bar belongs
 * to the host activity, which is cast to PanMyDetail, so the fragment works only inside that
 * activity. Edit state lives in the edit flag, renamePosition and the items' expand flags, and
 * normalLayout and reset bring the screen back to browsing.
 */
package com.lorsano.mworking.model.pan;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.view.VBaseList;

import java.util.ArrayList;
import java.util.List;

import library.util.DimenUtil;
import library.util.LogUtil;
import library.util.ToolsUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.PMultData;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.pan.ChangeFileNameU;
import mvp.usecase.domain.pan.DeleteFileU;
import mvp.usecase.net.MyConstants;

public class FragmentPanMain extends BaseFragment implements VBaseList<PMultData> {

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.rename)
    TextView rename;

    /**
     * Besides holding the rows, its items' expand flag is the selection read by the check handler,
     * selectAll, delete and rename.
     */
    PanMultAdapter mChatterAdapter;
    PresenterPanMyFile mPresenter;

    /**
     * True while the bottom action bar is shown. editLayout sets it and normalLayout clears it.
     */
    boolean edit = false;

    public boolean isEdit() {
        return edit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_pan_my, container, false);
        // Binding has to come before initialize and normalLayout, because both touch the bound
        // views at once.
        ButterKnife.bind(this, view);
        initialize();
        // normalLayout runs before mPresenter exists. This works because the pull handler it
        // installs reads mPresenter only when a pull actually starts.
        normalLayout();
        mPresenter = new PresenterPanMyFile(mContext);
        mPresenter.attachView(this);
        mNoneResultView.setContent(R.drawable.none_result_pan, R.string.none_result_pan);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the shared preference flag has been set elsewhere, then clears the
        // flag so later resumes do not reload again. The isRefreshing check keeps a second refresh
        // from starting over a running one.
        if (!isRefreshing() && SPHelper.getMyPanRefresh()) {
            startRefreshing();
            SPHelper.setMyPanRefresh(false);
        }
    }

    private void initialize() {
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // With item animations off, rows replaced in place through setItem redraw without the
        // default change animation.
        mContentListView.setItemAnimator(null);
        mChatterAdapter = new PanMultAdapter(mContext, true);
        mContentListView.setAdapter(mChatterAdapter);

        mChatterAdapter.setClickListener(v -> {
            // The row's tag carries the item id, and the position is looked up by that id. The
            // click does nothing when getItem returns null for that position.
            String qid = (String) v.getTag();
            int pos = mChatterAdapter.getItemPosById(qid);
            if (mChatterAdapter.getItem(pos) != null) {
                String ext = mChatterAdapter.getItem(pos).getExt().toLowerCase();
                // Only the support check uses the lower-cased extension; the intent receives the
                // extension as stored.
                if (MyConstants.typeSupport(ext)) {
                    startActivity(Show.getTypeIntent(mContext, mChatterAdapter.getItem(pos).getExt(),
                            mChatterAdapter.getItem(pos).getFile_md5(),
                            mChatterAdapter.getItem(pos).getShow_url(),
                            mChatterAdapter.getItem(pos).getName(),
                            mChatterAdapter.getItem(pos).getSign()));
                } else {
                    showToast(getString(R.string.pan_file_type_not), 2);
                }
            }

        });
        mChatterAdapter.setCheckListener(v -> {
            String qid = (String) v.getTag();
            int pos = mChatterAdapter.getItemPosById(qid);
            PMultData multData = mChatterAdapter.getItem(pos);
            if (multData != null) {
                // Flips this row's selection, then recounts every row. renamePosition ends on the
                // last selected index. For example, with rows 0 and 3 selected the count is 2,
                // renamePosition is 3 and rename is disabled; unchecking 3 gives count 1 and
                // renamePosition 0.
                multData.setExpand(!multData.isExpand());
                mChatterAdapter.setItem(pos, multData);
                boolean expand = false;
                int count = 0;
                for (int i = 0; i < mChatterAdapter.getItemCount(); i++) {
                    if (mChatterAdapter.getItem(i).isExpand()) {
                        expand = true;
                        count++;
                        renamePosition = i;
                    }
                }
                if (!expand) {
                    normalLayout();
                } else {
                    // editLayout disables both buttons and resets the right title button to
                    // select-all, so the enabling below has to follow it.
                    editLayout();
                    delete.setEnabled(true);
                    if (count == 1) {
                        rename.setEnabled(true);
                    } else {
                        rename.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Brings back browsing: back arrow, no right button, the pull handler that edit mode removed,
     * both actions disabled and a full-size list. The items' expand flags stay as they are; reset
     * clears them.
     */
    public void normalLayout() {
        bottomLayout.setVisibility(View.GONE);
        ((PanMyDetail) getActivity()).setLeftImage(R.drawable.button_title_bar_back_black, v -> {
            ((PanMyDetail) getActivity()).clickLeft();
        });
        ((PanMyDetail) getActivity()).setRighNull();
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });
        ((PanMyDetail) getActivity()).setActionbarTitleColor(getString(R.string.pan_my_jilu), R.color.color_text_black);
        edit = false;
        delete.setEnabled(false);
        rename.setEnabled(false);
        setListEdit(false);
    }

    public void editLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
        ((PanMyDetail) getActivity()).setActionbarTitleColor(getString(R.string.pan_caozuo), R.color.color_text_black);
        ((PanMyDetail) getActivity()).setLeftText(R.string.cancel, v -> reset());
        selectAll();
        edit = true;
        // Without a handler, pulling cannot refresh or load more while rows are selected.
        mPtrClassicFrameLayout.setPtrHandler(null);
        delete.setEnabled(false);
        rename.setEnabled(false);
        setListEdit(true);
    }

    /**
     * In edit mode the list height becomes the screen height minus 145 dp, so it ends above the
     * bottom bar. For example, on a 1920 px screen where dp2px gives 435 px, the height is 1485
     * px.
     */
    private void setListEdit(boolean edit) {
        if (edit) {
            Rect r = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int statusBarHeight = r.top;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentListView.getLayoutParams();
            // leave room for the title bar and the bottom action bar
            params.height = ToolsUtil.getHeight(mContext) - ToolsUtil.dp2px(mContext, 145);
            LogUtil.l("##############" + params.height);
            mContentListView.setLayoutParams(params);
        } else {
            // Fresh MATCH_PARENT params replace the fixed height and drop any margins the old
            // params had.
            mContentListView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Cancel in edit mode leads here: it leaves edit mode and clears every selection so the list
     * redraws unchecked.
     */
    public void reset() {
        normalLayout();
        for (int i = 0; i < mChatterAdapter.getItemCount(); i++) {
            mChatterAdapter.getItem(i).setExpand(false);
            mChatterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * selectNoAll and selectAll each put the other one on the right title button, so the button
     * alternates. This handler unchecks everything but leaves the screen in edit mode with both
     * actions disabled.
     */
    private void selectNoAll() {
        ((PanMyDetail) getActivity()).setRightText2(R.string.selectnoall, v -> {
            for (int i = 0; i < mChatterAdapter.getItemCount(); i++) {
                mChatterAdapter.getItem(i).setExpand(false);
                mChatterAdapter.notifyDataSetChanged();
            }
            selectAll();
            delete.setEnabled(false);
            rename.setEnabled(false);
        });
    }

    private void selectAll() {
        ((PanMyDetail) getActivity()).setRightText2(R.string.selectall, v -> {
            for (int i = 0; i < mChatterAdapter.getItemCount(); i++) {
                mChatterAdapter.getItem(i).setExpand(true);
                mChatterAdapter.notifyDataSetChanged();
            }
            selectNoAll();
            delete.setEnabled(true);
            int count = 0;
            for (int i = 0; i < mChatterAdapter.getItemCount(); i++) {
                if (mChatterAdapter.getItem(i).isExpand()) {
                    count++;
                    renamePosition = i;
                }
            }
            if (count == 1) {
                rename.setEnabled(true);
            } else {
                rename.setEnabled(false);
            }
        });
    }

    /**
     * -1 until a recount finds a selected row. Afterwards it holds the last selected index, which
     * rename relies on only when exactly one row is selected.
     */
    int renamePosition = -1;

    /**
     * Asks for confirmation first. On confirm, the ids of all selected rows go out in a single
     * request, and success reloads the list and leaves edit mode.
     */
    @OnClick(R.id.delete)
    public void delete() {
        Dialog dialog = new Dialog(mContext, R.style.dialog_white_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.d_delete, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showProgressDialog();
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < mChatterAdapter.getItemCount(); i++) {
                if (mChatterAdapter.getItem(i).isExpand()) {
                    list.add(mChatterAdapter.getItem(i).getId());
                }
            }
            LogUtil.l(list.toArray(new String[list.size()]));
            new DeleteFileU(list.toArray(new String[list.size()])).execute(
                    new BaseSubscriber<Object>(mContext) {
                        @Override
                        public void onResponseSuccess(Object data) {
                            startRefreshing();
                            showToast(getString(R.string.delete_success), 1);
                            normalLayout();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // The progress dialog shown on confirm is hidden here, in onCompleted.
                            hideProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showToast(getString(R.string.pan_delete_fail_retry), 2);
                        }
                    });
        });
        // The dialog is 80 % of the screen width, e.g. 864 px on a 1080 px screen. mContext must
        // be an Activity for this cast.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    @OnClick(R.id.rename)
    public void rename() {
        Dialog dialog = new Dialog(mContext, R.style.dialog_white_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.d_rename, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        // The item is read once, before the dialog opens. This supplies the extension label, which
        // is hidden when empty, and the file icon.
        final PMultData multData = mChatterAdapter.getItem(renamePosition);
        TextView ext = (TextView) view.findViewById(R.id.ext);
        EditText content = (EditText) view.findViewById(R.id.edit);
        ImageView img = (ImageView) view.findViewById(R.id.left_img);
        String ex = multData.getExt();
        if (TextUtils.isEmpty(ex)) {
            ext.setVisibility(View.GONE);
        } else {
            ext.setText(ex);
        }
        img.setImageResource(FragmentPanSecond.getImage(ex));
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            String con = content.getText().toString().trim();
            // A blank or whitespace-only name shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(con)) {
                showToast(getString(R.string.pan_input_text), 2);
            } else {
                if (renamePosition != -1) {
                    // The dialog stays open until the request answers, and success and failure
                    // both dismiss it.
                    new ChangeFileNameU(mChatterAdapter.getItem(renamePosition).getId(), con).execute(new BaseSubscriber<Object>(mContext) {
                        @Override
                        public void onResponseSuccess(Object data) {
                            dialog.dismiss();
                            showToast(getString(R.string.pan_change_file_success), 1);
                            // On success the row is updated locally with the new name and
                            // unchecked, with no reload, and the screen returns to browsing.
                            PMultData pfile = mChatterAdapter.getItem(renamePosition);
                            pfile.setName(con);
                            pfile.setExpand(false);
                            mChatterAdapter.setItem(renamePosition, pfile);
                            normalLayout();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dialog.dismiss();
                            showToast(getString(R.string.pan_change_file_fail), 2);
                        }
                    });
                }
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, so startRefreshing and refreshComplete check for null
        // before using the refresh layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
        mPtrClassicFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideNoneResult() {
        // INVISIBLE keeps the empty view's space in the layout, whereas showNoneResult fully
        // removes the list.
        mNoneResultView.setVisibility(View.INVISIBLE);
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void disablePullUp() {
        // REFRESH allows only the pull-down refresh, and BOTH below also allows pull-up to load
        // more.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void startRefreshing() {
        if (mPtrClassicFrameLayout != null) {
            // Starts the header animation and also asks the presenter to reload directly.
            mPtrClassicFrameLayout.autoRefresh();
            mPresenter.refresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setData(List<PMultData> data) {
        mChatterAdapter.setList(data);
    }

    @Override
    public void addData(List<PMultData> data) {
        mChatterAdapter.addList(data);
    }

    @Override
    public int getDataCount() {
        return mChatterAdapter.getItemCount();
    }

    @Override
    public void setItem(int index, PMultData item) {
        mChatterAdapter.setItem(index, item);
    }

    @Override
    public PMultData getItem(int index) {
        return mChatterAdapter.getItem(index);
    }

    @Override
    public void removeItem(int index) {
        mChatterAdapter.remove(index);
        // Removing the last row shows the empty view, just as showNoneResult does.
        if (getDataCount() <= 0) {
            mNoneResultView.setVisibility(View.VISIBLE);
            mPtrClassicFrameLayout.setVisibility(View.GONE);
        }
    }
}
