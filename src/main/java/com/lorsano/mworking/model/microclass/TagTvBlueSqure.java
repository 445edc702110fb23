/*
 * Shows one tag as a rounded label. initialize inflates wg_wk_tag_main into this layout and binds
 * its tv and ll views. setData then fills the label text and keeps a tag number, which getData and
 * getTag2 read back. setAdapter switches between two looks: white text on a blue background, or
 * black text on a gray outlined one.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import mvp.model.bean.category.WeikeChnMainWrapper;

/**
 * 标签文本
 */
public class TagTvBlueSqure extends RelativeLayout {
	Context mContext;
	@Bind(R.id.tv)
	TextView tv;
	@Bind(R.id.ll)
	View ll;
	int tag;
	boolean adapter = false;
	/**
	 * Both branches set the text size to 12, so only the text color and the background differ
	 * between the two looks.
	 */
	public void setAdapter(boolean adapter) {
		if(adapter){
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(12);
			ll.setBackgroundResource(R.drawable.blue_cornor);
		}else {
			tv.setTextColor(Color.BLACK);
			tv.setTextSize(12);
			ll.setBackgroundResource(R.drawable.gray_cornor_stroke);
		}
	}

	View.OnClickListener mHeadClickListener;

	public TagTvBlueSqure(Context context) {
		super(context);
		initialize(context);
	}

	public TagTvBlueSqure(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public void initialize(Context context) {
		mContext = context;
		// Passing true attaches the inflated views as children of this layout, so ButterKnife.bind
		// on the next line can find tv and ll; binding before inflating would fail.
		LayoutInflater.from(context).inflate(R.layout.wg_wk_tag_main, this, true);
		ButterKnife.bind(this,this);
		// This is the default look until setAdapter is called: glb_blue text on the wk_mian_tag
		// background.
		tv.setTextColor(context.getResources().getColor(R.color.glb_blue));
		ll.setBackgroundResource(R.drawable.wk_mian_tag);
	}

	public void setData(WeikeChnMainWrapper.ResultBean.TagListBean chatter){
		tv.setText(chatter.getName());
		// The tag number is kept only in this field; the label shows just the name.
		tag = chatter.getTag();
	}

	public String getData(){
		return tv.getText().toString();
	}
	/**
	 * A method named getTag() returning int would clash with View.getTag(), which returns Object,
	 * so the stored number is read through this name instead.
	 */
	public int getTag2(){
		return tag;
	}
}
