/*
 * Lets the user pick one work-content category from a list and returns it to the caller. onCreate
 * sets up the list and starts loading categories through ClassificationU. The load callback fills
 * beanList, marks the entry whose tag matches the category passed in the intent extra "data", and
 * refreshes the adapter. Tapping a row returns that entry under RESULT_KEY with RESULT_OK and
 * closes the screen. The adapter reads beanList directly, so both work on one backing list.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.category.Classification;
import mvp.usecase.domain.category.ClassificationU;

public class ChooseDoingActivity extends BaseBackActionBar implements AdapterView.OnItemClickListener {

    /**
     * Extra key under which the chosen Classification is placed in the result intent.
     */
    public static final String RESULT_KEY = "RESULT_KEY";
    private ListView listView;
    private List<Classification>  beanList;
    private Adapter  mAdapter;
    /**
     * Category passed in under "data", used to pre-mark the matching entry; it is null when the
     * caller passes none.
     */
    Classification  whatIDo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_type_select);

        listView = (ListView) findViewById(R.id.list_view);
        setActionbarTitle("我在做");
        beanList = new ArrayList<>();
        mAdapter = new Adapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        loadData();
        whatIDo  = getIntent().getParcelableExtra("data");
    }
    /**
     * Requests the workcontent categories; the first entry of the response is dropped before the
     * rest are appended to beanList.
     */
    private void loadData() {
        new ClassificationU("workcontent").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                // A null response leaves the list unchanged, and the size check keeps remove(0)
                // off an empty list.
                if (data == null) return;
                if (data.size() > 0) {
                    data.remove(0);
                }
                beanList.addAll(data);

                // Only the first entry with a matching tag is marked, because the loop stops
                // there.
                if (whatIDo != null) {
                    for (Classification classification : beanList) {
                        if (classification.getTag() == whatIDo.getTag()) {
                            classification.setChecked(true);
                            break;
                        }
                    }
                }

                // Needed because beanList was changed in place, and the ListView would not redraw
                // otherwise.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * position indexes beanList directly, which holds because the adapter maps rows one to one
     * onto that list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, beanList.get(position));
        ChooseDoingActivity.this.setResult(RESULT_OK, intent);

        finish();
    }


    /**
     * Adapter over beanList that reuses a ViewHolder per row; item ids are simply the positions.
     */
    class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Classification bean = beanList.get(position);
            ViewHolder holder;
            // A new row is inflated only when no recycled view is given; its holder is stored in
            // the view tag and read back from it on reuse.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_target_type_select, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every property is set in both branches, so a recycled row never keeps the checked
            // look of its earlier item.
            if (bean.isChecked()) {
                holder.check.setVisibility(View.VISIBLE);
                holder.title.setTextColor(mContext.getResources().getColor(R.color.new_blue));
                holder.circle.setBackgroundColor(mContext.getResources().getColor(R.color.new_blue));
            } else {
                holder.check.setVisibility(View.GONE);
                holder.title.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.circle.setBackgroundColor(mContext.getResources().getColor(R.color.color_99));
            }
            // Rows alternate background: even positions are white and odd ones dividerlan, so
            // position 3 gives 3 % 2 = 1 and the dividerlan color.
            if (position % 2 == 0) {
                holder.rl_choose_time.setBackgroundColor(Color.WHITE);
            } else {
                holder.rl_choose_time.setBackgroundColor(mContext.getResources().getColor(R.color.dividerlan));
            }
            holder.title.setText(bean.getName());
            return convertView;
        }
    }
    /**
     * Holds one row's views; the constructor binds them from the given row view through the
     * generated binder.
     */
    public static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.iv_check)
        ImageView check;
        @Bind(R.id.rl_choose_time)
        View rl_choose_time;
        @Bind(R.id.circle)
        View circle;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
