/*
 * Shows the user's own published micro classes in a pull-to-refresh ListView with paged loading,
 * and lets each row be opened, edited, deleted or shared. initData wires the adapter's edit,
 * delete and forward callbacks, installs the refresh handler and starts the first load. Each row
 * callback reads the row index from the clicked view's tag and indexes into mDataList, the same
 * list the adapter renders. Edits and in-app shares come back through onActivityResult, which
 * patches the edited title or reports the share. Completed shares are reported to the server
 * through shareSuccess.
 */
package com.lorsano.mworking.model.microclass.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterSubmit;
import com.lorsano.mworking.model.microclass.MicroClassDetailsActivity;
import com.lorsano.mworking.model.microclass.MicroClassMyClassActivity;
import com.lorsano.mworking.model.microclass.MicroClassSubmitActivity;
import com.lorsano.mworking.model.microclass.adapter.MicroClassMyClassPublishedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.widget.BottomView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.WeikeMe;
import mvp.model.bean.category.WeikeMeResultData;
import mvp.usecase.domain.category.DelMClassTagU;
import mvp.usecase.domain.category.DelMClassU;
import mvp.usecase.domain.category.GetMyMClassListU1;
import mvp.usecase.domain.category.WKUserOPU;
import mvp.usecase.net.MyConstants;

public class MicroClassMyClassPublishFragment extends MicroClassScrollAbleFragment {

    private View view;
    private ListView dataXrv;
    /**
     * Request codes that onActivityResult uses to tell a result from the edit screen apart from
     * one from the in-app share screen.
     */
    private static final int REQUEST_EDIT = 312;
    private static final int REQUEST_SHARE = 313;

    /**
     * Backing list shared with the adapter; every change to it is followed by notifyDataSetChanged
     * so the ListView shows the current rows.
     */
    public List<WeikeMeResultData> mDataList;

    private MicroClassMyClassPublishedAdapter mAdapter;
    /**
     * The 1-based page loaded last. A refresh resets it to 1 and a successful load-more adds 1.
     */
    private int page_num=1;
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Base of every shared link; the row's mcid is appended to it to form the page address sent to
     * each share target.
     */
    private String shareUrl="http://webapp.example/app/#/wechatpage/";
    /**
     * Id of the row whose forward button was pressed last. The REQUEST_SHARE result carries no id,
     * so onActivityResult reports this one.
     */
    String mcid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept because onActivityCreated looks up the list and refresh layout
        // from it.
        view=inflater.inflate(R.layout.fragment_micro_class_my_class_publish,container,false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataXrv= (ListView) view.findViewById(R.id.data_xrv);
        mPtrClassicFrameLayout= (PtrClassicFrameLayout) view.findViewById(R.id.ptr_classic_frame_layout);
        // initData touches dataXrv and mPtrClassicFrameLayout, so it can only run after both
        // lookups above have succeeded.
        initData();
    }

    private void initData() {
        mDataList=new ArrayList<>();
        mAdapter=new MicroClassMyClassPublishedAdapter(getActivity(),mDataList);
        dataXrv.setAdapter(mAdapter);

        dataXrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen, passing the tapped row's mcid under the key "ID".
                startActivity(new Intent(mContext, MicroClassDetailsActivity.class).putExtra("ID",mDataList.get(position).getMcid()));
            }
        });


        mAdapter.setEditListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                DialogUtil.d(mContext, "是否对本条微课进行修改？", false, R.string.confirm, R.string.cancel, new OnButtonClick() {
                    @Override
                    public void buttonClick() {
                        // The adapter is expected to store the row position as an Integer tag on
                        // the button. It is read only when the dialog is confirmed, not when the
                        // button is clicked.
                        int pos= (int) v.getTag();

                        Intent intent=new Intent(mContext, MicroClassSubmitActivity.class);
                        // isEdit switches the submit screen to edit mode, and mcid, title and
                        // cover prefill it. On RESULT_OK, onActivityResult expects TITLE and mcid
                        // back.
                        intent.putExtra("isEdit",true);
                        intent.putExtra("mcid",mDataList.get(pos).getMcid());
                        intent.putExtra("TITLE",mDataList.get(pos).getSubject());
                        intent.putExtra("COVER",mDataList.get(pos).getUrl_cover());
                        startActivityForResult(intent, REQUEST_EDIT);
                    }
                });

            }
        });
        mAdapter.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                DialogUtil.d(mContext, "是否删除本条微课？", false, R.string.confirm, R.string.cancel, new OnButtonClick() {
                    @Override
                    public void buttonClick() {
                        final int pos= (int) v.getTag();
                        final WeikeMeResultData item = mDataList.get(pos);
                        // The delete request is keyed by mcid alone; the local list is left
                        // untouched unless the server reports success.
                        DelMClassU usercase=new DelMClassU(item.getMcid());

                        usercase.execute(new BaseSubscriber<DelMClassU.Response>(mContext){
                            @Override
                            public void onResponseSuccess(DelMClassU.Response data) {
                                showToast("微课删除成功！",1);
                                // The row is removed only after the server confirms the delete.
                                // The row read when the dialog was confirmed is removed by identity.
                                mDataList.remove(item);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });

            }
        });

        mAdapter.setForwardListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row bean goes to the share sheet, and its mcid is stored for the in-app
                // share path, which reports only after returning through onActivityResult.
                int pos = (int) v.getTag();
                dialog(mDataList.get(pos));
                mcid = mDataList.get(pos).getMcid();
            }
        });

        // BOTH enables pull-down refresh and pull-up load more, which call loadData with true and
        // false respectively.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page_num=1;
                loadData(true);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only while the host's cover view is not covering and its
                // scroll layout reports that a pull may start. The casts require the host activity
                // to be MicroClassMyClassActivity.
                return !((MicroClassMyClassActivity)getActivity()).isCoverView.isCover()
                    && ((MicroClassMyClassActivity)getActivity()).mScrollLayout.canPtr();
            }
        });

        // The first load runs as a refresh of page 1, but without the pull gesture.
        loadData(true);
    }

    /**
     * Builds and shows a bottom share sheet for one row. Its buttons target the Wechat session,
     * SinaWeibo, WechatMoments and in-app ChatterSubmit. Each path dismisses the sheet before
     * starting the share.
     */
    private void dialog(final WeikeMeResultData bean) {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_share);
        View view = bottomView.getView();
        TextView button1 = (TextView) view.findViewById(R.id.button1);
        TextView button2 = (TextView) view.findViewById(R.id.button2);
        TextView button3 = (TextView) view.findViewById(R.id.button3);
        TextView button4 = (TextView) view.findViewById(R.id.button4);

        String name = bean.getSubject();

        button1.setOnClickListener(v -> {
            // Both WeChat targets check first that the app is installed. If it is not, the sheet
            // stays open and only a toast is shown.
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(name);//标题
                sp.setText(name);//文本内容
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                // The link is shareUrl followed by the mcid; for example, an mcid of 42 yields the
                // base address ending in 42.
                sp.setUrl(shareUrl + bean.getMcid());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Only onComplete reports the share; an error or a cancel reports nothing.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareSuccess(bean.getMcid());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                wechat.share(sp);
            } else {
                showToast("您的设备尚未安装微信。", 1);
            }
        });
        // The SinaWeibo path has no install check and goes straight to ShareSDK.
        button2.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setTitle(name);//标题
            sp.setText(name);//文本内容
            sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
            sp.setUrl(shareUrl + bean.getMcid());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    shareSuccess(bean.getMcid());
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            wechat.share(sp);
        });
        button3.setOnClickListener(v -> {
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle(name);//标题
                sp.setText(name);//文本内容
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + bean.getMcid());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareSuccess(bean.getMcid());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                wechat.share(sp);
            } else {
                showToast("您的设备尚未安装微信。", 1);
            }
        });
        button4.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            // The in-app share opens ChatterSubmit with the same link. Its RESULT_OK comes back as
            // REQUEST_SHARE and is reported using the mcid field.
            Intent intent = ChatterSubmit.getIntent(mContext, shareUrl + bean.getMcid(), true);
            startActivityForResult(intent, REQUEST_SHARE);
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            bottomView.dismissBottomView();
        });
        bottomView.showBottomView();
    }

    /**
     * Reports a completed share of the given micro class through WKUserOPU with operation code 5.
     * The response body is not used.
     */
    private void shareSuccess(String mcid) {
        WKUserOPU userOPU = new WKUserOPU(mcid, 5);
        userOPU.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
            @Override
            public void onResponseSuccess(DelMClassTagU.Response data) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. The edit result's Intent is read without a null
        // check, so the edit screen has to return one carrying TITLE and mcid.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            String title=data.getStringExtra("TITLE");
            String id=data.getStringExtra("mcid");

            // The loop does not stop at the first match, so every row whose mcid equals the
            // returned id gets the new title.
            for(int i=0;i<mDataList.size();i++){
                if(mDataList.get(i).getMcid().equals(id)) {
                    mDataList.get(i).setSubject(title);
                    mAdapter.notifyDataSetChanged();
                }
            }

        }else if (requestCode == REQUEST_SHARE && resultCode == Activity.RESULT_OK) {
            // Uses the mcid stored when the forward button was pressed, because this result names
            // no row.
            shareSuccess(mcid);
        }


    }

    /**
     * A refresh asks for page_num, which the handler has reset to 1, and a load-more asks for
     * page_num + 1. page_num moves to that page only on success, so a failed load-more asks for
     * the same page again. For example, after pages 1 and 2, page_num is 2, load-more requests 3,
     * and success sets page_num to 3.
     */
    private void loadData(final boolean refresh) {
        GetMyMClassListU1 usercase=new GetMyMClassListU1();
        final int page = refresh ? page_num : page_num + 1;
        usercase.setPage_no(page);


        usercase.execute(new BaseSubscriber<WeikeMe>(mContext){
            @Override
            public void onResponseSuccess(WeikeMe data) {
                final List<WeikeMeResultData> dataList=data.getResult().getData();
                if(refresh){
                    // The old rows are cleared only when the response arrives, so they stay
                    // visible while the request is in flight.
                    mDataList.clear();
                }
                // page_num advances even when the returned page is empty; the next load-more then
                // asks for the page after it.
                page_num = page;
                mDataList.addAll(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                // The refresh header or footer is closed one second after the request completes.
                dataXrv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }, 1000);
                super.onCompleted();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public View getScrollableView() {
        // Hands the list to the scrollable-layout helper, which checks its scroll position.
        return dataXrv;
    }
}
