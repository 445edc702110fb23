/*
 * Shows the colleague-circle topic list in a pull-to-refresh RecyclerView and loads pages through
 * one shared GetPubTopicU2 use case, whose page number is set before every request. onCreateView
 * binds the views, wraps TopicWRAdapter in a HeaderRecyclerAdapter and runs the first page-1 load.
 * refresh reloads page 1, and loadMore appends the page after mCurrentIndex. When a response
 * carries a hot topic with both a name and a picture, a banner header is added, and the added flag
 * tells refresh whether to add or remove it. Returning from the publish screen with RESULT_OK, or
 * resuming after PresenterChatterDetail.delete was set, triggers a refresh.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.util.UriUtil;
import library.widget.HeaderRecyclerAdapter;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.chatter.Topic2;
import mvp.model.bean.chatter.TopicWrapper;
import mvp.model.bean.user.UserDetail;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.chatter.GetPubTopicU2;
import mvp.usecase.domain.main.UserDetailU;
import mvp.usecase.net.UseCase;

/**
 * 同事圈话题fragment
 */
public class FragmentTopic extends BaseFragment {
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    /**
     * Holds the topic rows, and mHeaderRecyclerAdapter wraps it so the hot-topic banner can sit
     * above them.
     */
    TopicWRAdapter mChatterAdapter;
    HeaderRecyclerAdapter mHeaderRecyclerAdapter;

    /**
     * The last page appended to the list, counted from 1; loadMore requests mCurrentIndex + 1 and
     * refresh resets it to 1.
     */
    protected int mCurrentIndex = 1;
    protected int mClickPosition = -1;
    private GetPubTopicU2 hotListU;
    /**
     * Views of the current banner header, replaced each time a new header is inflated.
     */
    SimpleDraweeView image;
    TextView topic;
    /**
     * True while the hot-topic header is in mHeaderRecyclerAdapter. refresh reads it to choose
     * between adding and removing the header, so it must change together with every add or remove.
     */
    boolean added = false;
    /**
     * Request code for the publish screen; onActivityResult acts only on this code with RESULT_OK.
     */
    private static final int REQUEST_PUBLISH = 111;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_chatter_list, container, false);
        ButterKnife.bind(this, view);
        mChatterAdapter = new TopicWRAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must store the row position as an Integer tag on the clicked view,
                // or the unboxing cast fails. getItem(pos) then supplies the topic name sent to
                // ChatterTopic.
                int pos = (int) v.getTag();
                Intent intent = new Intent(mContext, ChatterTopic.class);
                intent.putExtra("topic", mChatterAdapter.getItem(pos).getTopicname());
                // Request code 5 is not matched in onActivityResult, so its result goes to the
                // superclass.
                startActivityForResult(intent, 5);
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mNoneResultView.setContent(R.drawable.none_result_chatter, getString(R.string.chatter_no_topic));
         mHeaderRecyclerAdapter = new HeaderRecyclerAdapter(mChatterAdapter);
        mContentListView.setAdapter(mHeaderRecyclerAdapter);

        // A pull-down calls refresh and a pull-up calls loadMore, and each ends the spinner with
        // refreshComplete in its subscriber.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        // First load of page 1. The adapter is attached before this runs, so later refreshes still
        // fill the shown list when this load fails.
        getRefreshUseCase(1).execute(new BaseSubscriber<TopicWrapper>(mContext) {
            @Override
            public void onResponseSuccess(final TopicWrapper data) {
                // The banner is built only when the hot list, its name and its picture are all
                // non-null; for example, a name "abc" is shown as "#abc#".
                if (data.getHotList() != null && data.getHotList().getName() != null
                        && data.getHotList().getPic() != null) {
                    final View headerView = LayoutInflater.from(mContext).inflate(R.layout.h_topic_top, mContentListView, false);
                    mHeaderRecyclerAdapter.addHeaderView(headerView);
                    added = true;
                    image = (SimpleDraweeView) headerView.findViewById(R.id.image);
                    topic = (TextView) headerView.findViewById(R.id.topic);
                    // An aspect ratio of 3 makes the banner image three times as wide as it is
                    // tall.
                    image.setAspectRatio(3f);
                    image.setImageURI(UriUtil.getHttpUri(data.getHotList().getPic()));
                    topic.setText("#" + data.getHotList().getName()+"#");
                    headerView.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping this banner first fetches the current user's detail. A
                            // swt_gag of 1 shows a toast and stops there; otherwise TopicSubmit
                            // opens with the "#name#" text under REQUEST_PUBLISH, and a RESULT_OK
                            // from it triggers refresh.
                            UserDetailU mUserDU = new UserDetailU(UserInfo.getUserInfo().getUid());
                            mUserDU.execute(new BaseSubscriber<UserDetail>(mContext) {
                                @Override
                                public void onResponseSuccess(UserDetail userDetail) {
                                    if (userDetail.getSwt_gag() == 1) {
                                        showToast("您没有发布同事圈的权限", Toast.LENGTH_LONG);
                                    } else {
                                        Intent intent = TopicSubmit.getIntent(mContext, "#" + data.getHotList().getName()+"#");
                                        startActivityForResult(intent, REQUEST_PUBLISH);
                                        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });

                        }
                    });

                }
                // Sets the header adapter again after a header may have been added, then fills the
                // rows with page 1.
                mContentListView.setAdapter(mHeaderRecyclerAdapter);
                mChatterAdapter.setList(data.getResult());
            }

            @Override
            public void onErrorCode(int errorCode) {
                super.onErrorCode(errorCode);

            }
        });
        return view;
    }

    public void refresh() {
        // Requests page 1 again through the shared use case, and reconciles the header with the
        // new hot list before the rows are replaced.
        getRefreshUseCase(1).execute(new BaseSubscriber<TopicWrapper>(mContext) {
            @Override
            public void onResponseSuccess(final TopicWrapper data) {
                // There are four cases. A shown header with an incomplete hot list is removed, and
                // a shown header with a complete one is kept unchanged with its old content. With
                // no header, complete data adds one and incomplete data does nothing.
                if (added) {
                    if (data.getHotList() == null || data.getHotList().getName() == null || data.getHotList().getPic() == null) {
                        mHeaderRecyclerAdapter.removeHeaderView2();
                        added = false;
                    }
                } else {
                    if (data.getHotList() != null && data.getHotList().getName() != null
                            && data.getHotList().getPic() != null) {
                        View headerView = LayoutInflater.from(mContext).inflate(R.layout.h_topic_top, mContentListView, false);
                        mHeaderRecyclerAdapter.addHeaderView(headerView);
                        added = true;
                        image = (SimpleDraweeView) headerView.findViewById(R.id.image);
                        topic = (TextView) headerView.findViewById(R.id.topic);
                        image.setAspectRatio(3f);
                        image.setImageURI(UriUtil.getHttpUri(data.getHotList().getPic()));
                        topic.setText("#" + data.getHotList().getName()+"#");
                        // This header's tap opens ChatterTopic for the hot topic with
                        // startActivity, with no user-detail lookup and no request code.
                        headerView.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, ChatterTopic.class);
                                intent.putExtra("topic", data.getHotList().getName());
                                mContext.startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                            }
                        });

                    }
                }
                mChatterAdapter.setList(data.getResult());
                // the list now holds only the first page again
                mCurrentIndex = 1;

            }

            @Override
            public void onCompleted() {
                // Stops the pull-down spinner once the page-1 request finishes.
                super.onCompleted();
                if (mPtrClassicFrameLayout != null)
                    mPtrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onErrorCode(int errorCode) {
                super.onErrorCode(errorCode);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields, so callbacks still in flight find
        // mPtrClassicFrameLayout null.
        ButterKnife.unbind(this);
    }


    /**
     * Creates the use case on the first call and reuses that one instance for every load, so the
     * page number set here is the one the following execute uses; for example,
     * getRefreshUseCase(3) puts page 3 on the shared object.
     */
    protected UseCase getRefreshUseCase(int pageIndex) {
        if (hotListU == null)
            hotListU = new GetPubTopicU2();
        hotListU.setmPageNum(pageIndex);
        return hotListU;
    }

    public void loadMore() {
        // For example, with mCurrentIndex at 2 this asks for page 3. On success the rows are
        // appended and mCurrentIndex becomes 3, and a page with fewer than 10 rows shows the
        // no_more toast.
        getRefreshUseCase(mCurrentIndex + 1).execute(new BaseSubscriber<Object>(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
                // The subscriber is typed Object, so the result is cast to TopicWrapper here.
                List<Topic2> list = ((TopicWrapper) data).getResult();
                mChatterAdapter.addList(list);
                mCurrentIndex++;
                if (list.size() < 10) {
                    showToast(R.string.no_more, Toast.LENGTH_LONG);

                    if (mCurrentIndex == 1) {
                        mNoneResultView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Ends the spinner on failure as well. mCurrentIndex stays unchanged, so the next
            // pull-up requests the same page.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before refreshing, so each time it is set causes a single
        // reload.
        if (PresenterChatterDetail.delete) {
            PresenterChatterDetail.delete = false;
            refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the publish screen reloads; every other request and result
        // code goes to the superclass.
        if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK) {
            refresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
