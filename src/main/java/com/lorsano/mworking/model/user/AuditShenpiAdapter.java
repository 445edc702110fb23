/*
 * Renders Audit2 requests for the approver as it_shenpi rows showing type, time, applicant, reason
 * and status. Pending rows also show a two-button bar for reject and approve. The listeners for
 * those buttons are supplied through setBohuiClick and setPassiClick and attached during
 * onBindViewHolder, so they must be set before rows are bound. Each button carries its row
 * position as a tag, which lets one shared listener tell which item was tapped.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.attend.Audit2;

public class AuditShenpiAdapter extends MyBaseRA<Audit2, AuditShenpiAdapter.MyViewHolder>{

    Context context;
    public AuditShenpiAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * One listener is shared by every row's reject button; it reads the position from the clicked
     * view's tag.
     */
    View.OnClickListener bohuiCL;
    public void setBohuiClick(View.OnClickListener bohuiCL){
        this.bohuiCL=bohuiCL;
    }
    /**
     * Shared by every row's approve button, and read the same way as the reject listener.
     */
    View.OnClickListener passCL;
    public void setPassiClick(View.OnClickListener passCL){
        this.passCL=passCL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mInflater.inflate(R.layout.it_shenpi, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AuditShenpiAdapter.MyViewHolder holder, int position) {
        Audit2 chatter = mItemList.get(position);
        // Hidden first because a recycled holder may still show it from a category 6 item.
        holder.yearmonth.setVisibility(View.GONE);
        // 2.请假; 3.出差; 4.外勤; 5.补签; 6.工资复核
        switch (chatter.getCategory()){
            case 2:
                holder.type.setText(context.getString(R.string.attend_qingjia));
                holder.time.setText(context.getString(R.string.audit_time) + getTime(chatter.getPara()));
                break;case 3:
                holder.type.setText(context.getString(R.string.attend_chuchai));
                holder.time.setText(context.getString(R.string.audit_time) + getTime(chatter.getPara()));
                break;case 4:
                holder.type.setText(context.getString(R.string.attend_waiqin));
                holder.time.setText(context.getString(R.string.audit_time) + getTime1(chatter.getPara()));
                break;case 5:
                holder.type.setText(context.getString(R.string.attend_buqian));
                // Category 5 appends para unchanged after the ordinary time label.
                holder.time.setText(context.getString(R.string.audit_time) + chatter.getPara());
                break;case 6:
                holder.type.setText(context.getString(R.string.attend_gongzifuhe));
                // The application time is the item's ts; para holds the year and month.
                holder.time.setText(context.getString(R.string.audit_shenqingshijian) + get1(chatter.getTs()));
                holder.yearmonth.setVisibility(View.VISIBLE);
                String par=chatter.getPara();
                // The first four characters of para are the year and the rest the month; a para
                // shorter than four characters throws StringIndexOutOfBoundsException.
                String year=par.substring(0,4);
                String month=par.substring(4);
                holder.yearmonth.setText(context.getString(R.string.audit_gongzinianyue) + year + "-" + month);
                break;
        }
        //status      审批状态     integer   必须    0，未审批；1.审批通过；2.审批驳回
        switch (chatter.getStatus()) {
            // Every case sets the buttons, the divider and the reason row, so a recycled row never
            // keeps another status's layout. Only pending rows show the red drawable and the
            // action bar.
            case 0:
                holder.result.setText(R.string.audit_daishenpi);
                holder.result.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.result.setBackgroundResource(R.drawable.btn_enable_red_normal);
                holder.twoLayout.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.VISIBLE);
                holder.yuanyin.setVisibility(View.GONE);
                break;
            case 1:
                holder.result.setText(R.string.audit_yishenpi);
                holder.result.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                // setBackgroundColor replaces the red drawable that case 0 may have left on a
                // recycled view.
                holder.result.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.twoLayout.setVisibility(View.GONE);
                holder.line2.setVisibility(View.GONE);
                holder.yuanyin.setVisibility(View.GONE);
                break;
            case 2:
                holder.result.setText(R.string.audit_yibohui);
                holder.result.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                holder.result.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.twoLayout.setVisibility(View.GONE);
                holder.line2.setVisibility(View.GONE);
                holder.yuanyin.setVisibility(View.VISIBLE);
                // The reason shown for a rejected item comes from getComment, not from the desc
                // used for the application reason.
                holder.yuanyin.setText(context.getString(R.string.audit_yuanyin) + chatter.getComment());
                break;
        }

        //name      申请人
        holder.person.setText(context.getString(R.string.audit_shenqingren) + chatter.getName());
        holder.reason.setText(context.getString(R.string.audit_liyou) + chatter.getDesc());

        // A listener is attached only when set; if one is null, the button keeps any listener it
        // had before.
        if(bohuiCL!=null)
            holder.bohui.setOnClickListener(bohuiCL);
        if(passCL!=null)
            holder.tongguo.setOnClickListener(passCL);

        // Both buttons and the row root carry the position, so a listener can map the clicked view
        // back to mItemList.
        holder.bohui.setTag(position);
        holder.tongguo.setTag(position);
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        @Bind(R.id.type) TextView type;
        @Bind(R.id.result) TextView result;
        @Bind(R.id.person) TextView person;
        @Bind(R.id.time) TextView time;
        @Bind(R.id.reason) TextView reason;
        @Bind(R.id.yuanyin) TextView yuanyin;
        @Bind(R.id.yearmonth) TextView yearmonth;
        @Bind(R.id.bohui) TextView bohui;
        @Bind(R.id.tongguo) TextView tongguo;
        @Bind(R.id.two_layout) LinearLayout twoLayout;
        @Bind(R.id.line2) View line2;

        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    // para holds "start,end" in seconds
    public String getTime(String para){
        String times="";
        // Both parts are multiplied by 1000 to get milliseconds and formatted with
        // long2StringDateUnit. Fewer than two parts yields an empty string, and non-numeric parts
        // throw NumberFormatException.
        String[] str=para.split(",");
        if(str!=null && str.length>1){
            long time1=Long.parseLong(str[0]);
            long time2=Long.parseLong(str[1]);
            times=TimeUtil.long2StringDateUnit(time1*1000)+"-"+TimeUtil.long2StringDateUnit(time2*1000);
        }
        return times;
    }

    /**
     * Only the start is scaled from seconds. For "3600,7200" the start becomes get1(3600000) and
     * the end is passed unscaled as 7200 to long2StringDateChater2.
     */
    public String getTime1(String para){
        String times="";
        String[] str=para.split(",");
        if(str!=null && str.length>1){
            long time1=Long.parseLong(str[0]);
            long time2=Long.parseLong(str[1]);
            times= get1(time1*1000)+"-"+ TimeUtil.long2StringDateChater2(mContext,time2);
        }
        return times;
    }

    /**
     * Formats milliseconds as month-day hour:minute in the default locale and time zone, with a
     * new formatter on every call.
     */
    public String get1(long ts){
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return df.format(new Date(ts));
    }

}
