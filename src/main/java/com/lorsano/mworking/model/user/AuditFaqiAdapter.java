/*
 * Renders a list of Audit2 requests in a RecyclerView, one it_shenpi1 row per item, showing type,
 * time, overall status, reason and a trail of approvers. onCreateViewHolder inflates the row and
 * the holder binds its views. onBindViewHolder reads mItemList from the base class and picks texts
 * and colours by the category and status codes. Because holders are recycled, the bind first hides
 * the optional rows and empties the two approver layouts before rebuilding them. Helper methods
 * turn the item's para string of seconds, or a millisecond timestamp, into display text.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.attend.Audit2;
import mvp.model.bean.attend.Audit2Superior;
import mvp.model.bean.user.UserInfo;

public class AuditFaqiAdapter extends MyBaseRA<Audit2, AuditFaqiAdapter.MyViewHolder> {
    /**
     * Kept next to the base class's mContext; string lookups go through this field, while colours
     * are read through mContext.
     */
    Context context;

    public AuditFaqiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the row itself.
        View v = mInflater.inflate(R.layout.it_shenpi1, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Audit2 chatter = mItemList.get(position);

        // Hidden first because a recycled holder may still show them from an earlier category 201
        // item; only case 201 turns them back on.
        holder.shenqingren.setVisibility(View.GONE);
        holder.yearmonth.setVisibility(View.GONE);
        // 2.请假; 3.出差; 4.外勤; 5.补签; 201.工资复核
        switch (chatter.getCategory()) {
            case 2:
                holder.type.setText(context.getString(R.string.attend_qingjia));
                holder.time.setText(context.getString(R.string.audit_time) + getTime(chatter.getPara()));
                break;
            case 3:
                holder.type.setText(context.getString(R.string.attend_chuchai));
                holder.time.setText(context.getString(R.string.audit_time) + getTime(chatter.getPara()));
                break;
            case 4:
                holder.type.setText(context.getString(R.string.attend_waiqin));
                // Field work uses getTime1, which formats the end value differently from the
                // start; see that method.
                holder.time.setText(context.getString(R.string.audit_time) + getTime1(chatter.getPara()));
                break;
            case 5:
                holder.type.setText(context.getString(R.string.attend_buqian));
                // Category 5 shows para unchanged after its own label instead of a parsed range.
                holder.time.setText(context.getString(R.string.audit_forget_time) + chatter.getPara());
                break;
            case 201:
                holder.type.setText(R.string.attend_gongzifuhe);
                // The application time comes from the item's ts, taken as milliseconds; the
                // pattern has two spaces between date and time.
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM-dd  HH:mm", Locale.getDefault());
                holder.time.setText(context.getString(R.string.audit_shenqingshijian) + simpleDateFormat.format(new Date(chatter.getTs())));
                holder.shenqingren.setVisibility(View.VISIBLE);
                holder.yearmonth.setVisibility(View.VISIBLE);
                // The applicant shown is the logged-in user's account from UserInfo, not a field
                // of the item.
                holder.shenqingren.setText(context.getString(R.string.audit_shenqingren)+ UserInfo.getUserInfo().getAccount());
                String par=chatter.getPara();
                // The first four characters of para are the year and the rest the month, so a
                // six-character para is shown as four digits, a dash and two digits; a para
                // shorter than four characters throws StringIndexOutOfBoundsException.
                String year=par.substring(0,4);
                String month=par.substring(4);
                holder.yearmonth.setText(context.getString(R.string.audit_gongzinianyue) + year + "-" + month);
                break;
        }

        // Status 0 is pending and 2 is rejected, both drawn in red; 1 is approved and uses the
        // secondary text colour.
        switch (chatter.getStatus()) {
            case 0:
                holder.result.setText(R.string.audit_weishenpi);
                holder.result.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
            case 1:
                holder.result.setText(R.string.audit_yitongguo);
                holder.result.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                break;
            case 2:
                holder.result.setText(R.string.audit_yibohui);
                holder.result.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
        }

        holder.reason.setText(context.getString(R.string.audit_liyou) + chatter.getDesc());

        // Each approver gets one wg_sp1 row in shenpiLayout, and each rejecting approver also gets
        // a wg_sp2 row in yuanyinLayout.
        List<Audit2Superior> superiors = chatter.getSuperior();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Both layouts are emptied because a recycled holder keeps its earlier children; without
        // this, rows from other items would pile up.
        holder.shenpiLayout.removeAllViews();
        holder.yuanyinLayout.removeAllViews();
        for (int i = 0; i < superiors.size(); i++) {
            final Audit2Superior superior = superiors.get(i);
            View view = inflater.inflate(R.layout.wg_sp1, null);
            ImageView image = (ImageView) view.findViewById(R.id.notice_title_icon);
            // The icon is shown only when there are two or more approvers; a single approver gets
            // no icon.
            if (superiors.size() == 1) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
            }
            TextView textView1 = (TextView) view.findViewById(R.id.notice_title);
            TextView textView2 = (TextView) view.findViewById(R.id.notice_title2);
            textView1.setText(superior.getName());
            //     0“未审批”，1“通过”，2“驳回”
            switch (superior.getStatus()) {
                case 0:
                    // Each approver overwrites yuanyin_zhanwei's visibility, so its final state
                    // depends on the last approver processed together with the block below.
                    holder.yuanyin_zhanwei.setVisibility(View.GONE);
                    textView2.setText(R.string.audit_weishenpi);
                    textView2.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                    break;
                case 1:
                    holder.yuanyin_zhanwei.setVisibility(View.GONE);
                    // The approver's ts is passed straight to get1, so here it is read as
                    // milliseconds, unlike para's seconds.
                    textView2.setText(context.getString(R.string.audit_yitongguo) + " (" + get1(superior.getTs()) + ")");
                    textView2.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                    break;
                case 2:
                    holder.yuanyin_zhanwei.setVisibility(View.VISIBLE);
                    textView2.setText(context.getString(R.string.audit_yibohui) + " (" + get1(superior.getTs()) + ")");
                    textView2.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                    break;
            }

            holder.shenpiLayout.addView(view);
            // A rejecting approver adds a reason row showing the name in full-width brackets and
            // that approver's desc.
            if (superior.getStatus() == 2) {
                View view1 = inflater.inflate(R.layout.wg_sp2, null);
                TextView textView3 = (TextView) view1.findViewById(R.id.notice_title);
                TextView textView4 = (TextView) view1.findViewById(R.id.notice_title2);
                textView3.setText("（" + superior.getName() + "）");
                textView4.setText(superior.getDesc());
                holder.yuanyinLayout.addView(view1);
                // This overrides the VISIBLE set in case 2 above. For example, a category 2 item
                // with one rejecting approver first gets VISIBLE and then GONE. The placeholder
                // stays visible only when the category is 6 and the rejecting approver's desc is
                // non-empty.
                if (chatter.getCategory() == 6) {
                    if (!TextUtils.isEmpty(superior.getDesc()))
                        holder.yuanyin_zhanwei.setVisibility(View.VISIBLE);
                    else
                        holder.yuanyin_zhanwei.setVisibility(View.GONE);
                }
                else {
                    holder.yuanyin_zhanwei.setVisibility(View.GONE);
                }
            }
        }

        // The row's root carries its adapter position so code holding the view can recover which
        // item it shows.
        holder.parentView.setTag(position);
    }

    /**
     * Holds the row's views; the annotated fields are filled by the generated ViewBinder when the
     * constructor calls ButterKnife.bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.result)
        TextView result;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.reason)
        TextView reason;
        @Bind(R.id.shenqingren)
        TextView shenqingren;
        @Bind(R.id.yearmonth)
        TextView yearmonth;
        @Bind(R.id.shenpi_layout)
        LinearLayout shenpiLayout;
        @Bind(R.id.yuanyin_layout)
        LinearLayout yuanyinLayout;
        @Bind(R.id.yuanyin_zhanwei)
        LinearLayout yuanyin_zhanwei;

        MyViewHolder(View itemView) {
            super(itemView);
            // parentView keeps the whole row so the bind can tag it with the position.
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    // para holds "start,end" in seconds
    public String getTime(String para) {
        String times = "";
        // Both parts are multiplied by 1000 to get milliseconds, formatted with
        // long2StringDateUnit3 and joined with "-". A para without a comma yields an empty string,
        // and non-numeric parts throw NumberFormatException.
        String[] str = para.split(",");
        if (str != null && str.length > 1) {
            long time1 = Long.parseLong(str[0]);
            long time2 = Long.parseLong(str[1]);
            times = TimeUtil.long2StringDateUnit3(time1 * 1000) + "-" + TimeUtil.long2StringDateUnit3(time2 * 1000);
        }
        return times;
    }

    /**
     * Only the start is scaled from seconds. For para "3600,7200" the result is get1(3600000), a
     * dash, and long2StringDateChater2(mContext, 7200) with the end passed unscaled.
     */
    public String getTime1(String para) {
        String times = "";
        String[] str = para.split(",");
        if (str != null && str.length > 1) {
            long time1 = Long.parseLong(str[0]);
            long time2 = Long.parseLong(str[1]);
            times = get1(time1 * 1000) + "-" + TimeUtil.long2StringDateChater2(mContext, time2);
        }
        return times;
    }

    /**
     * Formats a millisecond timestamp as month-day hour:minute in the default locale and time
     * zone, creating a new formatter on each call.
     */
    public String get1(long ts) {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return df.format(new Date(ts));
    }
}
