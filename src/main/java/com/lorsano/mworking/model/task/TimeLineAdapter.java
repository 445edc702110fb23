/*
 * A ListView adapter that draws a vertical timeline of TaskPrgogress entries. Each entry's getType
 * value picks one of three row shapes: a centred date header, a left-side entry or a right-side
 * entry. Each side entry shows a name, a message and a time. Rows are reused through holder
 * objects stored in the view tags, one holder class per layout kind. The top connecting line is
 * hidden on the first row only, so the line starts at the first entry. Date headers report
 * themselves as disabled, so they cannot be clicked.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsano.mworking.R;

import java.util.ArrayList;

import mvp.model.bean.task.TaskPrgogress;

public class TimeLineAdapter extends BaseAdapter {

    /**
     * The list is held as it was passed in. When it is null, the adapter reports zero rows.
     */
    private ArrayList<TaskPrgogress> mListData;
    private LayoutInflater mInflater;

    /**
     * These values must equal what TaskPrgogress.getType returns and stay below getViewTypeCount,
     * because ListView files recycled rows by type.
     */
    private static final int TYPE_TIME_CENTER = 0;
    private static final int TYPE_TIME_LEFT = 1;
    private static final int TYPE_TIME_RIGHT = 2;
    private Context mContext;

	public TimeLineAdapter(Context context, ArrayList<TaskPrgogress> pData) {
		mListData = pData;
		mInflater = LayoutInflater.from(context);
        mContext = context;
	}

	@Override
	public int getCount() {
		return mListData == null ? 0 : mListData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

    @Override
    public int getItemViewType(int position) {
        return mListData.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // This must be greater than every type value, or ListView cannot index its recycled views
        // by type.
        return 3;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Type 0 is TYPE_TIME_CENTER, so only the left and right entries can be selected.
        return getItemViewType(position) != 0;
    }

    @Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Because the view type is reported per position, a recycled convertView always has the
		// layout for this row's type.
		TaskPrgogress itemData = mListData.get(position);
		int type = getItemViewType(position);

		switch (type) {
		case TYPE_TIME_CENTER:
			DateViewHolder dateViewHolder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.it_time_line_center,
						null);
				dateViewHolder = new DateViewHolder();
				dateViewHolder.dateTv = (TextView) convertView
						.findViewById(R.id.tv_date);
				dateViewHolder.topLine = convertView
						.findViewById(R.id.top_vertical_line);
				convertView.setTag(dateViewHolder);
			} else {
				dateViewHolder = (DateViewHolder) convertView.getTag();
			}

			// Both branches set the visibility, because a recycled row may still carry its old
			// first-row state.
			if (position == 0) {
				dateViewHolder.topLine.setVisibility(View.GONE);
			} else {
				dateViewHolder.topLine.setVisibility(View.VISIBLE);
			}
			dateViewHolder.dateTv.setText(itemData.getFromatedDate());
			break;

		case TYPE_TIME_LEFT:
			// Left and right rows use the same holder class, since both layouts expose the same
			// four ids.
			ViewHolder viewHolderLeft = null;
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.it_time_line_left, null);
				viewHolderLeft = new ViewHolder();
				viewHolderLeft.userName = (TextView) convertView
						.findViewById(R.id.tv_user_name);
				viewHolderLeft.taskChangeInfo = (TextView) convertView
						.findViewById(R.id.tv_task_change_info);
				viewHolderLeft.topLine = convertView
						.findViewById(R.id.top_vertical_line);
				viewHolderLeft.time = (TextView) convertView
						.findViewById(R.id.tv_time);
				convertView.setTag(viewHolderLeft);
			} else {
				viewHolderLeft = (ViewHolder) convertView.getTag();
			}

			if (position == 0) {
				viewHolderLeft.topLine.setVisibility(View.GONE);
			} else {
				viewHolderLeft.topLine.setVisibility(View.VISIBLE);
			}
			viewHolderLeft.userName.setText(itemData.getName());
			viewHolderLeft.taskChangeInfo.setText(itemData.getMsg());
			viewHolderLeft.time.setText(itemData.getFormatedTime());

			break;

		case TYPE_TIME_RIGHT:
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.it_time_line_right,
						null);
				viewHolder = new ViewHolder();
				viewHolder.userName = (TextView) convertView
						.findViewById(R.id.tv_user_name);
				viewHolder.taskChangeInfo = (TextView) convertView
						.findViewById(R.id.tv_task_change_info);
				viewHolder.topLine = convertView
						.findViewById(R.id.top_vertical_line);
				viewHolder.time = (TextView) convertView
						.findViewById(R.id.tv_time);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			if (position == 0) {
				viewHolder.topLine.setVisibility(View.GONE);
			} else {
				viewHolder.topLine.setVisibility(View.VISIBLE);
			}

			viewHolder.userName.setText(itemData.getName());
			viewHolder.taskChangeInfo.setText(itemData.getMsg());
			viewHolder.time.setText(itemData.getFormatedTime());

			break;
		}
		return convertView;
	}

	/**
	 * Holds the four views of a left or right entry row, so getView avoids calling findViewById
	 * again on reuse.
	 */
	private class ViewHolder {
		TextView userName, taskChangeInfo, time;
		View topLine;
	}

	/**
	 * Holder for date header rows. It keeps the date text and the connecting line that is hidden
	 * on the first row.
	 */
	private class DateViewHolder {
		/** 试图显示的日期 */
		TextView dateTv;
		View topLine;
	}
}
