/*
 * Activity that lists the tags for one cid, loads them through TagInfoU and runs in one of two
 * modes chosen by the my flag. In my mode it marks the tags seen and offers an edit screen.
 * Otherwise it lets the viewer toggle agreement on a tag and add new tags from a bottom send bar.
 * onCreate reads the intent extras, wires the adapter and listeners, and then calls refresh.
 * refresh replaces both the adapter list and the data field and, in my mode, computes the max user
 * count for the progress bars. A successful agree or add, or an OK result from the edit screen,
 * calls refresh again.
 */
package com.lorsano.mworking.model.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import library.util.ToastUtil;
import library.util.ToolsUtil;
import library.widget.BottomSendMessage;
import library.widget.NoneResultView;
import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.model.bean.user.NewTagsWrapper;
import mvp.model.bean.user.TagBean;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.tag.TagAddU;
import mvp.usecase.domain.tag.TagInfoU;
import mvp.usecase.domain.tag.TagSeenU;
import mvp.usecase.domain.tag.TagZanU;
import mvp.usecase.net.BSubscriber3;

public class YinXiangList extends BaseBackActionBar {

    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.container2)
    View container2;
    @Bind(R.id.bottom_send_view)
    BottomSendMessage mBottomSendView;

    String cid;
    String title;
    TagInfoU getGoodsU;
    boolean my = false;

    /**
     * The extra keys cid, title and my must match those read in onCreate.
     */
    public static Intent getIntent(Context context, String cid, String title, boolean my) {
        Intent intent = new Intent(context, YinXiangList.class);
        intent.putExtra("cid", cid);
        intent.putExtra("title", title);
        intent.putExtra("my", my);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list2);
        ButterKnife.bind(this);

        cid = getIntent().getStringExtra("cid");
        title = getIntent().getStringExtra("title");
        // Defaults to false, so a caller that omits the flag gets the agree-and-add mode.
        my = getIntent().getBooleanExtra("my", false);
        if (my) {
            setActionbarTitle(getString(R.string.wodetongshiyinxiang));
        } else {
            setActionbarTitle(title);
        }
        // use a linear layout manager
        contentListView.setLayoutManager(new LinearLayoutManager(mContext));
        contentListView.addItemDecoration(new VerticalDecoration(4));
        adapter = new YinXiangHotAdapter(mContext, my);
        setAdapterAnim(contentListView, adapter);
        // The position comes from the tag set in onBindViewHolder. The item's user list is handed
        // to TagList.
        adapter.setItemListener(v -> {
            int pos = (int) v.getTag();
            TagBean x = adapter.getItem(pos);
            startActivity(TagList.getIntent(mContext, x.getName(), (ArrayList<TagBean>) x.getUser()));
        });
        if (my) {
            addTitleRightView(getDefaultImageView(mContext, R.drawable.btn_chatter_edit), v -> {
                // Request code 3 is matched in onActivityResult, which reloads the list after
                // editing.
                startActivityForResult(new Intent(mContext, TagDel.class).putParcelableArrayListExtra("data", (ArrayList<TagBean>) data), 3);
            });
        } else {
            adapter.setZanListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int pos = (int) v.getTag();
                    TagBean x = adapter.getItem(pos);
                    showProgressDialog();
                    // The last argument is 1 when the tag's agree value is 1 and 0 otherwise, so
                    // TagZanU receives the item's current state.
                    new TagZanU(cid, SPHelper.getEid(), x.getName(), x.getAgree() == 1 ? 1 : 0).execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            refresh();
                        }
                        @Override
                        public void onCompleted() {
                            // Hides the progress dialog shown before the request started.
                            hideProgressDialog();
                            super.onCompleted();
                        }
                    });
                }
            });

            mBottomSendView.setVisibility(View.VISIBLE);
            mBottomSendView.setContent("多个标签用空格隔开", "贴上");


            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 59 - 4 gives a 55dp bottom margin, which lifts container2 off the bottom of the
            // frame above the send bar.
            p.bottomMargin = ToolsUtil.dp2px(mContext, 59 - 4);
            container2.setLayoutParams(p);

            mBottomSendView.setOnSubmitListener(content -> {
                try {
                    // Splitting on single spaces: "ab  cdefghijk" yields "ab", "" and "cdefghijk".
                    // The last piece has 9 characters, so the toast shows and the listener returns
                    // before TagAddU runs.
                    String[] pStrings = content.split(" ");
                    if (pStrings.length>0) {
                        for (int i = 0; i < pStrings.length; i++) {
                            if (pStrings[i].length()>8) {
                                ToastUtil.t(mContext, "单个标签超过8个字,请重试");
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The whole content string is sent as typed; isAno() adds 1 or 0 from the send
                // view's isNi flag.
                new TagAddU(cid, SPHelper.getEid(), content, isAno()).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        mBottomSendView.clearContent();
                        mBottomSendView.hideKeyboard();
                        // Replaces the tag-input hint and button text set earlier with the comment
                        // hint and send button text from resources.
                        mBottomSendView.setContent(getResources().getString(R.string.comment_hint),
                                getResources().getString(R.string.button_send));
                        refresh();
                    }
                });
            });
        }

        // Must be created before refresh, because refresh executes this use case.
        getGoodsU = new TagInfoU(cid);
        text.setVisibility(View.VISIBLE);
        refresh();
        // Runs once per creation in my mode, and its result is ignored.
        if (my) {
            new TagSeenU(cid).execute(new BSubscriber3(mContext) {
                @Override
                public void onResponseSuccess() {

                }
            });
        }
    }

    YinXiangHotAdapter adapter;
    List<TagBean> data = new ArrayList<>();

    /**
     * Each call re-executes the same TagInfoU instance and overwrites the list. The total text
     * comes from getTotallist, not from the list size.
     */
    private void refresh() {
        getGoodsU.execute(new BaseSubscriber<NewTagsWrapper>(mContext) {
            @Override
            public void onResponseSuccess(final NewTagsWrapper wr) {
                text.setText("共" + wr.getTotallist() + "个印象");
                List<TagBean> data = wr.getList();
                adapter.setList(data);
                // Keeps the latest list so the edit screen launched from the title button receives
                // the current items.
                YinXiangList.this.data = data;
                if (my) {
                    // For user lists of sizes 3, none and 5, max ends at 5; a null user list is
                    // skipped.
                    int max = 0;
                    for (TagBean t : data) {
                        List<TagBean> v = t.getUser();
                        if (v != null) {
                            int x = t.getUser().size();
                            if (x >= max) {
                                max = x;
                            }
                        }
                    }
                    adapter.setMax(max);
                }

                // Shows the empty-result view only when the loaded list has no items.
                if (data.size() <= 0) {
                    noneResultView.setVisibility(View.VISIBLE);
                } else {
                    noneResultView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen, request 3, returning RESULT_OK triggers a reload.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            refresh();
        }
    }

    /**
     * Returns 1 when the send view exists and its isNi flag is set, else 0.
     */
    public int isAno() {
        return mBottomSendView != null && mBottomSendView.isNi() ? 1 : 0;
    }
}
