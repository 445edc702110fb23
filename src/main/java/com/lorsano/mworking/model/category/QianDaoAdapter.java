/*
 * Binds sign-in (签到) tasks to list rows inflated from it_task, on top of CategoryBaseAdapter,
 * whose binding runs first. Each row's status icon, label and colour come from two Task flags: a
 * task that is not unread counts as signed in; otherwise it is expired if offline, and not yet
 * signed if not. The method icon depends on getQrint, and the address falls back to a placeholder
 * string. A pin icon shows only for top tasks.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import mvp.model.bean.category.Task;

/**
 * Desc: 签到
 */
public class QianDaoAdapter extends CategoryBaseAdapter {

    /**
     * Passes the context and click listener to CategoryBaseAdapter, which supplies the mInflater
     * and mContext used below.
     */
    public QianDaoAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_task, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs first, and the item at this position must be a Task or the cast
        // throws.
        super.onBindViewHolder(holder, position);
        Task task = (Task) getItem(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // 签到未读状态
        if (!task.isUnread()) {// 已签到
            // Every branch sets the icon, text and colour together, so a reused holder never keeps
            // a previous row's status.
            myViewHolder.unreadTextView.setImageResource(R.drawable.task_ic_already);
            myViewHolder.stateTextView.setText(R.string.qiandao_already);
            myViewHolder.stateTextView.setTextColor(mContext.getResources().getColor(R.color.glb_green));

        } else {
            if (task.isOffline()) { // 已下线
                myViewHolder.unreadTextView.setImageResource(R.drawable.task_ic_off);
                myViewHolder.stateTextView.setText(R.string.qiandao_guoqi);
                myViewHolder.stateTextView.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
            } else {// 未签到
                myViewHolder.unreadTextView.setImageResource(R.drawable.task_ic_not);
                myViewHolder.stateTextView.setText(R.string.qiandao_not);
                myViewHolder.stateTextView.setTextColor(mContext.getResources().getColor(R.color.glb_orange));
            }
        }

        // 签到方式，
        if(Math.abs(task.getQrint())<1e-10){ //位置签到
            // A qrint whose absolute value is below 1e-10 counts as location sign-in, so 0 picks
            // the location icon while 1 or -2 pick the QR-code icon; the tolerance avoids exact
            // floating-point equality.
            myViewHolder.iconImageView.setImageResource(R.drawable.ic_tast_location);

        }else {//二维码签到
            myViewHolder.iconImageView.setImageResource(R.drawable.ic_tast_qrcode);
        }

        // 签到地址
        if(TextUtils.isEmpty(task.getPlace()) || " ".equals(task.getPlace())){
            // A null, empty or single-space place shows the placeholder, but other blank text such
            // as two spaces is shown as it is.
            myViewHolder.addressTextView.setText(R.string.sign_in_task_address_empty);
        }else {
            myViewHolder.addressTextView.setText("" + task.getPlace());
        }

        myViewHolder.subjectTextView.setText("" + task.getSubject());

        // 置顶
        if (task.isTop()) {
            // Visibility is set in both cases because holders are reused across positions.
            myViewHolder.topImageView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.topImageView.setVisibility(View.GONE);
        }

    }


    /**
     * Looks up the six views once per inflated row, so binding only sets their content.
     */
    static class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(View v) {
            super(v);
            topImageView = (ImageView) v.findViewById(R.id.top_image_view);
            subjectTextView = (TextView) v.findViewById(R.id.tv_adapter_task_subject);
            iconImageView = (ImageView) v.findViewById(R.id.iv_adapter_task_icon);
            unreadTextView = (ImageView) v.findViewById(R.id.tv_adapter_task_unread);
            addressTextView = (TextView) v.findViewById(R.id.tv_adapter_task_address);
            stateTextView = (TextView) v.findViewById(R.id.tv_adapter_task_text);

        }

        ImageView topImageView;
        TextView subjectTextView;
        ImageView iconImageView;
        ImageView unreadTextView;
        TextView addressTextView;
        TextView stateTextView;

    }

}
