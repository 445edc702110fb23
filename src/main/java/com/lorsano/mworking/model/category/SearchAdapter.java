/*
 * Feeds search results to a sticky-header list, where each row shows a CategorySearch subject.
 * Rows of the same type share one section because getHeaderId returns that type. Header titles are
 * the category name for the type, except for type 20, whose title is read from the home icon
 * config through SPHelper. Row and header views are reused through the view tag, each with its own
 * holder class.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.base.MyBaseA;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.CategorySearch;
import mvp.model.database.SPHelper;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SearchAdapter extends MyBaseA<CategorySearch> implements StickyListHeadersAdapter {
	
	public SearchAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategorySearch item = getItem(position);
		ViewHolder holder = null;
		
		// Only new views are inflated and searched for their title; reused ones carry their holder
		// in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.it_search, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(item.subject);
		
		return convertView;
	}
	
	@Override
	public View getHeaderView(int i, View view, ViewGroup viewGroup) {
		ViewHolder2 holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.it_search_header, viewGroup, false);
			holder = new ViewHolder2();
			holder.title = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		} else {
			holder = (ViewHolder2) view.getTag();
		}
		
		// 问答类型的标题取自主页图标配置
		if (getItem(i).type == 20) {
			holder.title.setText(SPHelper.getShuffle().getMainIcon(mContext, "button_ask").getName());
		} else {
			holder.title.setText(Category.getCategoryName(mContext, getItem(i).type));
		}
		return view;
	}
	
	@Override
	public long getHeaderId(int i) {
		// Items of equal type get equal header ids, which groups them under a single header.
		return getItem(i).type;
	}
	
	static class ViewHolder {
		TextView title;
	}
	
	static class ViewHolder2 {
		TextView title;
	}
}
