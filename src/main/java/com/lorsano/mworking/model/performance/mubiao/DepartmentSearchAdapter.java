/*
 * Backs a filterable list of department search results. The caller's list is kept whole as the
 * search source, while a separate copy holds the rows now shown; each filter pass rebuilds that
 * copy from the source and notifies the view. Rows show getName2, but matching is done on
 * getName1.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.user.DepartmentInfoSearch;

public class DepartmentSearchAdapter extends BaseAdapter implements Filterable {
    private Context mContext;

    private List<DepartmentInfoSearch> mData;

    /**
     * The caller's full list, kept by reference; filtering only reads it, so each query starts
     * from every entry.
     */
    private List<DepartmentInfoSearch> mDataCopy;

    private DepartNameFilter mFilter;

    public DepartmentSearchAdapter(Context context, List<DepartmentInfoSearch> data) {
        super();
        mContext = context;
        mDataCopy = data;
        mData = new ArrayList<>();
        // The shown list begins with every entry and is refilled by each filter result.
        mData.addAll(data);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public DepartmentInfoSearch getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever a filter drops rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated once and its TextView cached in the tag; reused rows read the
        // holder back from it.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.item_search_dpt_result, null);
            holder = new ViewHolder();
            holder.dptName = (TextView) convertView.findViewById(R.id.tv_dpt_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.dptName.setText(mData.get(position).getName2());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused for every later one.
        if (null == mFilter) {
            mFilter = new DepartNameFilter();
        }
        return mFilter;
    }

    private class ViewHolder {
        TextView dptName;
    }

    private class DepartNameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            ArrayList<DepartmentInfoSearch> mFilteredArrayList = new ArrayList<>();
            for (DepartmentInfoSearch departmentInfo : mDataCopy) {
                String name = departmentInfo.getName1();
                if (name.contains(charSequence)) {
                    mFilteredArrayList.add(departmentInfo);
                }
            }
            filterResults.values = mFilteredArrayList;
            filterResults.count = mFilteredArrayList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The shown list is cleared and refilled in place, so getView sees only the new
            // results.
            mData.clear();
            mData.addAll((List<DepartmentInfoSearch>)filterResults.values);
            // A non-empty result redraws the list; an empty one calls notifyDataSetInvalidated
            // instead.
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
