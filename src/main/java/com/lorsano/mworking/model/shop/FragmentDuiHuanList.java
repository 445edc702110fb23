/*
 * Lists exchange records from GetExchgsU, read through getList, in a vertical list with
 * pull-to-refresh and pull-to-load-more. Both row click listeners open a screen for result under
 * request code 5 with a right-to-left slide. When that request returns, onActivityResult reloads
 * page 1 so the list reflects what happened there. Paging uses one use-case instance, with page
 * set before each execute.
 */
package com.lorsano.mworking.model.shop;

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

import mvp.model.bean.shop.DuiH;
import mvp.model.bean.shop.DuiHuanWrapper;
import mvp.usecase.domain.shop.GetExchgsU;

public class FragmentDuiHuanList extends BaseFragment {

	@Bind(R.id.none_result_view)
	NoneResultView noneResultView;
	@Bind(R.id.content_list_view)
	RecyclerView contentListView;
	@Bind(R.id.ptr_classic_frame_layout)
	PtrClassicFrameLayout ptrClassicFrameLayout;
	DuiHuanAdapter duiHuanAdapter;
	GetExchgsU getGoodsU;
	int page = 1;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.base_list2, container, false);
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
		// A row click passes the detail screen both the record id under "oid" and the whole record
		// under "data". The tag is unboxed as an int position.
		duiHuanAdapter = new DuiHuanAdapter(mContext, v -> {
			int pos = (int) v.getTag();
			DuiH x = duiHuanAdapter.getItem(pos);
			startActivityForResult(new Intent(mContext,
							DuiHuanDetail.class).putExtra("oid", x.getId())
							.putExtra("data",x),
					5);
			// This must follow startActivityForResult so the transition applies to the screen just
			// launched.
			getActivity().overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		});
		duiHuanAdapter.setmLingClickListener(v -> {
			int pos = (int) v.getTag();
			DuiH x = duiHuanAdapter.getItem(pos);

			// The adapter's second listener opens OrderMain with the record id, true and the goods
			// id, under the same request code 5.
			startActivityForResult(OrderMain.getIntent(mContext,
					x.getId(), true,x.getGid()),5);

			getActivity().overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		});
		setAdapterAnim(contentListView,duiHuanAdapter);
		getGoodsU = new GetExchgsU();
		getGoodsU.setPage(1);
		getGoodsU.execute(new BaseSubscriber<DuiHuanWrapper>(mContext) {
			@Override
			public void onResponseSuccess(DuiHuanWrapper wr) {
				List<DuiH> data = wr.getList();
				duiHuanAdapter.setList(data);
				if(data.size()<=0){
					noneResultView.setVisibility(View.VISIBLE);
				}else {
					noneResultView.setVisibility(View.GONE);
				}
			}

		});
		// Gives the empty view this list's own no-records text.
		noneResultView.setContent(-1, getString(R.string.duihuan_wujilu));
		return view;
	}

	private void refresh() {
		getGoodsU.setPage(1);
		getGoodsU.execute(new BaseSubscriber<DuiHuanWrapper>(mContext) {
			@Override
			public void onResponseSuccess(DuiHuanWrapper data) {
				duiHuanAdapter.setList(data.getList());
				if (data.getList().size() <= 0) {
					noneResultView.setVisibility(View.VISIBLE);
					ptrClassicFrameLayout.setVisibility(View.GONE);
				} else {
					noneResultView.setVisibility(View.GONE);
					ptrClassicFrameLayout.setVisibility(View.VISIBLE);
				}
				// page returns to 1 only after a successful refresh, so a failed one keeps the
				// current paging position.
				page = 1;
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				ptrClassicFrameLayout.refreshComplete();
			}
		});
	}

	private void loadMore() {
		// Example: page 2 becomes 3 and page 3 is requested. A failure drops it back to 2.
		page ++;
		getGoodsU.setPage(page);
		getGoodsU.execute(new BaseSubscriber<DuiHuanWrapper>(mContext) {
			@Override
			public void onResponseSuccess(DuiHuanWrapper data) {
				duiHuanAdapter.addList(data.getList());
				// This uses the adapter's total after appending, so an empty further page does not
				// hide rows already shown.
				if (duiHuanAdapter.getItemCount() <= 0) {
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

		// Any result code for request 5 triggers the refresh, including a cancelled return.
		if(requestCode == 5){
			refresh();
		}
	}
}
