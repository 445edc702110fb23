/*
 * Lists items for one tag in a two-column pull-to-refresh grid, or acts as a search page when
 * started with the search flag set. getIntent packs the tag, title and flag. onCreate reads them,
 * sets the title and calls initData, which wires the search box, the grid and item clicks, then
 * loads page 1 unless in search mode. refresh and loadMore drive GetMClassCHnListU with a page
 * counter, replacing or appending the adapter list. search runs WKSearchU with the typed text,
 * replaces the list and turns load-more off. Tapping an item opens MicroClassDetailsActivity with
 * that item's id.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.microclass.adapter.MicroClassAdapter;
import com.lorsano.mworking.widget.GridDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import library.util.DeviceUtil;

import mvp.model.bean.category.WeikeChnWrapper;
import mvp.usecase.domain.category.GetMClassCHnListU;
import mvp.usecase.domain.category.WKSearchU;

/**
 * 微课精彩评论列表页
 */
public class WeiKeListComment extends BaseBackActionBar {
    @Bind(R.id.micro_class_rv)
    XRecyclerView microClassRv;
    /**
     * Created in initData before any load runs, which the callbacks below rely on when they call
     * setList and addList.
     */
    private MicroClassAdapter mAdapter;
    /**
     * Paged list query, created in initData with the tag from the intent; refresh and loadMore do
     * nothing while it is null.
     */
    GetMClassCHnListU mChatterListU;
    /**
     * True on the search page: the title becomes the fixed search heading, and nothing loads until
     * the user searches.
     */
    boolean search=false;
    String tag="";
    /**
     * Last page requested. refresh resets it to 1; loadMore increments it before the call and
     * decrements it if the call fails.
     */
    int page=1;
    /**
     * The extra keys written here must match the ones read in onCreate and initData.
     */
    public static Intent getIntent(Context context,String tag,String title,boolean search){
        Intent intent=new Intent(context,WeiKeListComment.class);
        intent.putExtra("tag",tag);
        intent.putExtra("title",title);
        intent.putExtra("search",search);
        return intent;
    }
    @Bind(R.id.search)
    EditText searchTv;

    /**
     * Reloads from page 1 and re-enables load-more, which search may have turned off. The result
     * replaces the adapter list, and onCompleted stops the pull-refresh spinner only if the view
     * is still bound.
     */
    private void refresh(){
        page=1;
        microClassRv.setLoadingMoreEnabled(true);
        if (mChatterListU!=null){
            mChatterListU.setPage_no(1);
            mChatterListU.execute(new BaseSubscriber<WeikeChnWrapper>(mContext) {
                @Override
                public void onResponseSuccess(WeikeChnWrapper data) {
                    mAdapter.setList(data.getResult().getData());
                    if (data.getResult().getData().size()<=0){
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (microClassRv!=null) {
                        microClassRv.refreshComplete();
                    }
                }
            });
        }
    }

    /**
     * Example: with page 3 shown, scrolling to the end requests page 4. If that call fails,
     * onError puts page back to 3, so the next attempt asks for page 4 again.
     */
    private void loadMore(){
        page++;
        if (mChatterListU!=null){
            mChatterListU.setPage_no(page);
            mChatterListU.execute(new BaseSubscriber<WeikeChnWrapper>(mContext) {
                @Override
                public void onResponseSuccess(WeikeChnWrapper data) {
                    // Appends rather than replaces, so rows from earlier pages stay in place.
                    mAdapter.addList(data.getResult().getData());
                    if (mAdapter.getItemCount()<=0){
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (microClassRv!=null) {
                        // Hides the load-more footer once the call completes, guarded against an
                        // unbound view.
                        microClassRv.loadMoreComplete();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    page--;
                }
            });
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_wk_list);
        ButterKnife.bind(this);
        // Read before initData runs, because initData uses search to decide whether to load.
        search=getIntent().getBooleanExtra("search",false);
        tag=getIntent().getStringExtra("tag");
        if(search){
        setActionbarTitle("搜索");
        }else {
            setActionbarTitle(getIntent().getStringExtra("title"));
        }
        initData();
    }
 /**
  * Runs a search with the box's text; empty text only shows a prompt. Results replace the grid,
  * and load-more is disabled because the search call takes no page number. A later pull-refresh
  * goes back to the tag list through refresh.
  */
 void search(){
     String s = searchTv.getText().toString();
     if (TextUtils.isEmpty(s)) {
         showToast("请输入内容", Toast.LENGTH_LONG);
     } else {
         new WKSearchU(s).execute(new BaseSubscriber<WeikeChnWrapper>(mContext) {
             @Override
             public void onResponseSuccess(WeikeChnWrapper data) {
                 mAdapter.setList(data.getResult().getData());
                 if (microClassRv != null) {
                     microClassRv.setLoadingMoreEnabled(false);
                 }
                         if(data.getResult().getData() == null || data.getResult().getData().size() <= 0){
                             showToast("暂无结果", Toast.LENGTH_LONG);
                         }
             }
         });
     }
 }
    private void initData() {
        // The zhanwei view acts as a search button.
        findViewById(R.id.zhanwei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              search();
            }
        });
        // A hardware Enter key runs search only on key-down, so one press searches once. Returning
        // true for both down and up keeps Enter from reaching the EditText.
        searchTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Covers soft keyboards that send a Search or Go action instead of a key event.
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mAdapter = new MicroClassAdapter(mContext);
        // Two columns per row.
        microClassRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        microClassRv.setPullRefreshEnabled(true);// 设置是否开启下拉刷新功能
        microClassRv.setLoadingMoreEnabled(true);// 设置是否开启上拉加载功能
        microClassRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
               refresh();
            }

            @Override
            public void onLoadMore() {
               loadMore();
            }
        });
        microClassRv.addItemDecoration(new GridDecoration(mContext));
        microClassRv.setAdapter(mAdapter);
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBindViewHolder stores each row's position as the tag of its root view; this
                // cast relies on that.
                int pos = (int) v.getTag();
                startActivity(new Intent(mContext,MicroClassDetailsActivity.class).putExtra("ID",mAdapter.getItem(pos).getMcid()));
            }
        });
        mChatterListU=new GetMClassCHnListU();
        String tag=getIntent().getStringExtra("tag");
        mChatterListU.setTag(tag);
        // In search mode the grid stays empty until the user searches.
        if(!search) {
            refresh();//获取精彩评论微课列表
        }
        DeviceUtil.keyboardClose(mContext);
    }

}
