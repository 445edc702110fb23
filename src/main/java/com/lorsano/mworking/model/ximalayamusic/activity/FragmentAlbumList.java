/*
 * Lists Ximalaya albums for one category and tag in a pull-to-refresh RecyclerView, fetching them
 * page by page through CommonRequest.getAlbumList. newInstance stores the category id and tag name
 * as arguments, and onCreateView reads them into fields. onViewCreated then wires the adapter, the
 * click handling and the refresh handlers before loading page 1. refresh replaces the list and
 * loadMore appends the next page; they share the page counter, and each shows an empty-result view
 * when there is nothing to list. Callbacks stop early once the view has been unbound.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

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
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.HashMap;
import java.util.Map;

import library.util.LogUtil;
import library.widget.NoneResultView;
import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

public class FragmentAlbumList extends BaseFragment {

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;

    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;

    AlbumAdapter findA;

    /**
     * The last page requested: refresh resets it to 1, and loadMore raises it before the request
     * and lowers it again on error.
     */
    int page = 1;

    String id;
    String name;

    public static FragmentAlbumList newInstance(String category_id, String tag_name) {
        final FragmentAlbumList fragment = new FragmentAlbumList();
        final Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        bundle.putString("tag_name", tag_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list2, container, false);
        ButterKnife.bind(this, view);

        // The arguments are read here, so the fragment must be created through newInstance;
        // otherwise getArguments has nothing to read.
        id = getArguments().getString("category_id");
        name = getArguments().getString("tag_name");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.addItemDecoration(new VerticalDecoration(3));
        findA = new AlbumAdapter(mContext);

        // The row tag is its bound position, so it indexes the adapter's current list. The album
        // and its category id go to the details activity.
        findA.setClickListener(view1 -> {
            int position = (int) view1.getTag();
            Album x = findA.getItem(position);
            LogUtil.l("" + x.getId());
            Intent intent = new Intent(mContext, MusicAlbumDetailsActivity.class);
            intent.putExtra("ALBUM", x);
            intent.putExtra("CATEGORYID", x.getCategoryId());
            startActivity(intent);
        });
        setAdapterAnim(mContentListView, findA);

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
        // The first page loads as soon as the view exists, without waiting for a pull.
        refresh();
    }

    private void refresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("category_id", "" + id);
        map.put("calc_dimension", "1");
        map.put("tag_name", name);
        // Always page 1 here, matching the counter reset above.
        map.put("page", "" + 1);
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                // refreshComplete stops the pull indicator. If the view was destroyed before the
                // reply arrived, the field is null, so the callback returns with nothing to
                // update.
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
                if (ptrClassicFrameLayout == null) {
                    return;
                }
                // setList replaces earlier results; an empty first page shows the empty-result
                // view in place of the list.
                findA.setList(albumList.getAlbums());
                if (albumList.getAlbums().size() <= 0) {
                    noneResultView.setVisibility(View.VISIBLE);
                    ptrClassicFrameLayout.setVisibility(View.GONE);
                } else {
                    noneResultView.setVisibility(View.GONE);
                    ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int i, String s) {

                // On error the old list stays and only the indicator stops.
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }

            }
        });
    }

    private void loadMore() {
        // The counter advances first; for example, after page 2 has loaded, the next pull asks for
        // page 3.
        page = page + 1;
        Map<String, String> map = new HashMap<>();
        map.put("category_id", "" + id);
        map.put("calc_dimension", "1");
        map.put("tag_name", name);
        map.put("page", "" + page);
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
                if (ptrClassicFrameLayout == null) {
                    return;
                }
                findA.addList(albumList.getAlbums());
                // Checks the whole adapter rather than just this page, so an empty later page
                // keeps the list visible when earlier albums exist.
                if (findA.getItemCount() <= 0) {
                    noneResultView.setVisibility(View.VISIBLE);
                    ptrClassicFrameLayout.setVisibility(View.GONE);
                } else {
                    noneResultView.setVisibility(View.GONE);
                    ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Undoes the advance so the next pull asks for the same page; for example, a
                // failed page 3 leaves the counter at 2.
                page--;
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; request callbacks that arrive after this find a null frame and
        // return.
        ButterKnife.unbind(this);
    }
}
