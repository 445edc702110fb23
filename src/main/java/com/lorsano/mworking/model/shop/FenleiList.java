/*
 * Shows one goods category as a two-column grid with pull-to-refresh and pull-to-load-more.
 * onCreate reads the category id, title and credit from the launching intent, builds the grid and
 * adapter, and requests page 1. A refresh replaces the list with page 1, and a load-more appends
 * the next page. All requests share one GetGoodsU, whose page is set before each execute.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.widget.GridDecoration2;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.shop.FenLeiWrapper;
import mvp.model.bean.shop.RcmdBean;
import mvp.usecase.domain.shop.GetGoodsU;

public class FenleiList extends BaseBackActionBar{

	@Bind(R.id.none_result_view)
	NoneResultView noneResultView;
	@Bind(R.id.content_list_view)
	RecyclerView contentListView;
	@Bind(R.id.ptr_classic_frame_layout)
	PtrClassicFrameLayout ptrClassicFrameLayout;
	String cid;
	String title;
	ShopAdapter shopAdapter;
	GetGoodsU getGoodsU;
	/**
	 * Last page requested. refresh resets it to 1, and loadMore raises it before sending and
	 * lowers it again on error.
	 */
	int page = 1;
	/**
	 * Passed on to the goods detail screen. It stays -1 when the launching intent has no credit
	 * extra.
	 */
	int credit = -1;
	/**
	 * The extra keys written here must match the ones onCreate reads back.
	 */
	public static Intent getIntent(Context context,String cid,String title,int credit){
		Intent intent = new Intent(context,FenleiList.class);
		intent.putExtra("cid",cid);
		intent.putExtra("title",title);
		intent.putExtra("credit",credit);
		return intent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_list2);
		ButterKnife.bind(this);
		credit = getIntent().getIntExtra("credit",-1);
		cid = getIntent().getStringExtra("cid");
		title = getIntent().getStringExtra("title");
		setActionbarTitle(title);
		// A top pull runs refresh and a bottom pull runs loadMore. Both release the pull indicator
		// through refreshComplete in onCompleted.
		ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				loadMore();
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				refresh();
			}
		});
		contentListView.setLayoutManager(new GridLayoutManager(mContext,2));
		contentListView.addItemDecoration(new GridDecoration2(mContext));
		shopAdapter = new ShopAdapter(mContext);
		// The clicked view's tag is unboxed as an int adapter position, so item views must carry
		// an Integer tag.
		shopAdapter.setClickListener(v->  {
			int pos = (int) v.getTag();
			RcmdBean x = shopAdapter.getItem(pos);
			startActivity(GoodsT.getIntent(mContext, x.getGid(), credit));
		});
		setAdapterAnim(contentListView,shopAdapter);
		getGoodsU = new GetGoodsU();
		getGoodsU.setPage(1);
		// The category id is set only once, and every later refresh and loadMore reuses it while
		// changing only the page.
		getGoodsU.setCate_id(cid);
		getGoodsU.execute(new BaseSubscriber<FenLeiWrapper>(mContext) {
			@Override
			public void onResponseSuccess(FenLeiWrapper wr) {
				List<RcmdBean> data = wr.getResult();
				shopAdapter.setList(data);
				// The first load toggles only the empty view. The refresh and loadMore callbacks
				// also switch the pull layout.
				if(data.size()<=0){
					noneResultView.setVisibility(View.VISIBLE);
				}else {
					noneResultView.setVisibility(View.GONE);
				}
			}

		});
	}

	private void refresh() {
		// page is reset before the request is sent, so the next loadMore asks for page 2 whatever
		// this response brings.
		page = 1;
		getGoodsU.setPage(1);
		getGoodsU.execute(new BaseSubscriber<FenLeiWrapper>(mContext) {
			@Override
			public void onResponseSuccess(FenLeiWrapper data) {
				shopAdapter.setList(data.getResult());
				if (data.getResult().size() <= 0) {
					noneResultView.setVisibility(View.VISIBLE);
					ptrClassicFrameLayout.setVisibility(View.GONE);
				} else {
					noneResultView.setVisibility(View.GONE);
					ptrClassicFrameLayout.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onCompleted() {
				super.onCompleted();

				ptrClassicFrameLayout.refreshComplete();
			}
		});
	}

	private void loadMore() {
		// Example: after the first load page is 1, so this sends page 2. If that fails, onError
		// brings page back to 1, and the next pull asks for page 2 again.
		page ++;
		getGoodsU.setPage(page);
		getGoodsU.execute(new BaseSubscriber<FenLeiWrapper>(mContext) {
			@Override
			public void onResponseSuccess(FenLeiWrapper data) {
				shopAdapter.addList(data.getResult());
				// This judges the adapter's whole count after appending, so an empty later page
				// keeps the filled list on screen.
				if (shopAdapter.getItemCount() <= 0) {
					noneResultView.setVisibility(View.VISIBLE);
					ptrClassicFrameLayout.setVisibility(View.GONE);
				} else {
					noneResultView.setVisibility(View.GONE);
					ptrClassicFrameLayout.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onCompleted() {
				super.onCompleted();

				ptrClassicFrameLayout.refreshComplete();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				page--;
			}
		});
	}
}
