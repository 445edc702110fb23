/*
 * Screen that shows one employee's honors in a three-column grid. It reads an employee id and a
 * display name from its starting Intent and requests that employee's honors through HonorListU. It
 * then fills the adapter from the response and shows the empty-result view only when the list is
 * empty. Tapping a cell opens HonorDetail for that item.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.List;

import library.widget.NoneResultView;

import mvp.model.bean.shop.DoneBean;
import mvp.model.bean.shop.Honor;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.shop.HonorListU;

/**
 * 荣誉列表
 */
public class HonorListOther extends BaseBackActionBar {
    /**
     * Builds the Intent this screen expects; onCreate reads back the same "eid" and "name" keys,
     * so the keys must match in both places.
     */
    public static Intent getIntent(Context context, String eid, String name) {
        Intent intent = new Intent(context, HonorListOther.class);
        intent.putExtra("eid", eid);
        intent.putExtra("name", name);
        return intent;
    }

    @Bind(R.id.none_result_view) NoneResultView noneResultView;
    @Bind(R.id.content_list_view) RecyclerView contentListView;

    HonorAdapter honorAdapter;
    String eid, name;
    HonorListU getGoodsU;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list2);
        ButterKnife.bind(this);
        eid = getIntent().getStringExtra("eid");
        name = getIntent().getStringExtra("name");
        // When the name is the signed-in user's own name, the R.string.my text replaces it; name
        // keeps the replaced value, which the click handler below compares.
        if (name.equals(SPHelper.getUserInfo().getName())) {
            name = getString(R.string.my);
        }
        setActionbarTitle(name + getString(R.string.honor_de_qiang));

        contentListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        contentListView.setBackgroundColor(Color.WHITE);
        honorAdapter = new HonorAdapter(mContext);
        honorAdapter.setClickListener(v -> {
            // The tapped view's tag is cast to an int position to fetch the item, so the tag must
            // hold an Integer or the cast fails.
            int pos = (int) v.getTag();
            DoneBean doneBean = honorAdapter.getItem(pos);
            // The item carries the employee id into the detail screen.
            doneBean.setEid(eid);
            startActivity(HonorDetail.getIntent(mContext, name.equals(getString(R.string.ci_me)), false, doneBean));
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        });
        setAdapterAnim(contentListView, honorAdapter);

        getGoodsU = new HonorListU();
        getGoodsU.setEid(eid);
        getGoodsU.execute(new BaseSubscriber<Honor>(mContext) {
            @Override
            public void onResponseSuccess(Honor honor) {
                List<DoneBean> data = honor.getDone();
                honorAdapter.setList(data);
                if (data.size() > 0) {
                    noneResultView.setVisibility(View.GONE);
                } else
                    noneResultView.setVisibility(View.VISIBLE);
            }
        });
    }


}
