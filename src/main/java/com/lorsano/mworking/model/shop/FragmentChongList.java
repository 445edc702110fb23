/*
 * Lists GetChongU results in a vertical list with pull-to-refresh and pull-to-load-more, on the
 * same base_list2 layout as the other shop lists. onCreateView inflates and binds the views, wires
 * the pull handler and requests page 1. refresh replaces the adapter contents with page 1, and
 * loadMore appends the next page. A single GetChongU instance serves every request, with its page
 * set just before each execute.
 */
package com.lorsano.mworking.model.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.shop.ChongWrapper;
import mvp.model.bean.shop.ChongWrapperResult;
import mvp.usecase.domain.shop.GetChongU;

public class FragmentChongList extends BaseFragment {

	@Bind(R.id.none_result_view)
	NoneResultView noneResultView;
	@Bind(R.id.content_list_view)
	RecyclerView contentListView;
	@Bind(R.id.ptr_classic_frame_layout)
	PtrClassicFrameLayout ptrClassicFrameLayout;
	ChongZhiAdapter chongZhiAdapter;
	GetChongU getGoodsU;
	/**
	 * Last page requested. loadMore raises it before sending and lowers it again on error.
	 */
	int page = 1;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.base_list2, container, false);
		// Binding must come before setPtrHandler and the adapter setup, because both use the bound
		// fields.
		ButterKnife.bind(this,view);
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
		contentListView.setLayoutManager(new LinearLayoutManager(mContext));
		contentListView.addItemDecoration(new VerticalDecoration(4));
		// The adapter is built with a null second argument, and setList fills its rows when page 1
		// arrives.
		chongZhiAdapter = new ChongZhiAdapter(mContext,null);
		setAdapterAnim(contentListView,chongZhiAdapter);
		getGoodsU = new GetChongU();
		getGoodsU.setPage(1);
		getGoodsU.execute(new BaseSubscriber<ChongWrapper>(mContext) {
			@Override
			public void onResponseSuccess(ChongWrapper wr) {
				List<ChongWrapperResult> data = wr.getResult();
				chongZhiAdapter.setList(data);
				if(data.size()<=0){
					noneResultView.setVisibility(View.VISIBLE);
				}else {
					noneResultView.setVisibility(View.GONE);
				}
			}

		});


		return view;
	}

	private void refresh() {
		getGoodsU.setPage(1);
		getGoodsU.execute(new BaseSubscriber<ChongWrapper>(mContext) {
			@Override
			public void onResponseSuccess(ChongWrapper data) {
				chongZhiAdapter.setList(data.getResult());
				if (data.getResult().size() <= 0) {
					noneResultView.setVisibility(View.VISIBLE);
					ptrClassicFrameLayout.setVisibility(View.GONE);
				} else {
					noneResultView.setVisibility(View.GONE);
					ptrClassicFrameLayout.setVisibility(View.VISIBLE);
				}
				// page is reset only when the refresh succeeds. After a failed refresh, the next
				// loadMore continues from the page reached before.
				page = 1;
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				// Releases the pull indicator once the request finishes, whatever the outcome.
				ptrClassicFrameLayout.refreshComplete();
			}
		});
	}

	private void loadMore() {
		// Example: with page 3, this asks for page 4. On failure onError returns page to 3, so the
		// next pull retries page 4.
		page ++;
		getGoodsU.setPage(page);
		getGoodsU.execute(new BaseSubscriber<ChongWrapper>(mContext) {
			@Override
			public void onResponseSuccess(ChongWrapper data) {
				chongZhiAdapter.addList(data.getResult());
				// This checks the adapter's total after appending, so an empty extra page leaves
				// an already filled list visible.
				if (chongZhiAdapter.getItemCount() <= 0) {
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 5 with RESULT_OK reloads the list from page 1.
		if(requestCode == 5 && resultCode == Activity.RESULT_OK){
			refresh();
		}
	}
}
