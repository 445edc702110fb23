/*
 * A dialog that offers a choice of 5 or 10 credit, built from the d_jifen_shang layout with its
 * fields bound by ButterKnife. The constructor sizes the dialog, sets the two option labels, and
 * enables shang once any option is checked. A tap on shang goes to the listener from
 * setShangClick, which can then read the chosen amount through getCredit.
 */
package com.lorsano.mworking.model.attend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.util.DimenUtil;

public class DialogShang extends Dialog {

    @Bind(R.id.bg_img)
    SimpleDraweeView bgImg;
    @Bind(R.id.tv5)
    RadioButton tv5;
    @Bind(R.id.tv10)
    RadioButton tv10;
    @Bind(R.id.credit)
    TextView credit;
    @Bind(R.id.shang)
    TextView shang;
    @Bind(R.id.jifen_layout)
    RadioGroup jifenLayout;
    @Bind(R.id.text)
    TextView text;

    View.OnClickListener shangClick;

    public void setShangClick(View.OnClickListener shangClick) {
        this.shangClick = shangClick;
    }
    /**
     * cx must be an Activity because it is cast to read the screen width. When finish is true the
     * text view is hidden; when it is false the text view is shown.
     */
    public DialogShang(Context cx,boolean finish){
        super(cx,R.style.dialog_white_style);
        View view = LayoutInflater.from(cx).inflate(R.layout.d_jifen_shang,null);
        ButterKnife.bind(this,view);

        // The width is 80% of the reported screen width, so 1080 px gives 864; the height wraps
        // the content.
        setContentView(view, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) cx) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        if(finish){
            text.setVisibility(View.GONE);
        }else{
            text.setVisibility(View.VISIBLE);
        }
        SpannableString span = new SpannableString("5 " + getContext().getString(R.string.credit));
        // The number is drawn at 18 dp and the rest, including the space, at 14 dp. For "5 " plus
        // the credit string, the large span covers index 0 to 1; for "10 " below it covers 0 to 2.
        span.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(14, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv5.setText(span);

        SpannableString span2 = new SpannableString("10 " + getContext().getString(R.string.credit));
        span2.setSpan(new AbsoluteSizeSpan(18, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new AbsoluteSizeSpan(14, true), 2, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv10.setText(span2);

        // Any change of the checked option enables shang; nothing here disables it again.
        jifenLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                shang.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.close,R.id.shang})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.shang:
                // The listener receives the shang view itself. With no listener set, the tap is
                // ignored.
                if(shangClick != null){
                    shangClick.onClick(shang);
                }
                break;
        }
    }

    /**
     * With nothing checked the group reports -1, so this method returns -1, as it does for any
     * other id.
     */
    public int getCredit(){
        switch(jifenLayout.getCheckedRadioButtonId()){
            case R.id.tv5:
                return 5;
            case R.id.tv10:
                return 10;
        }
        return -1;
    }

    public void setImage(String uri){
        bgImg.setImageURI(Uri.parse(uri));
    }
    public void setCredit(String c){
        credit.setText(c);
    }
}
