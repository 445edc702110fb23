/*
 * A styled dialog showing a title, a horizontal list of game entries, a confirm button and a close
 * control. The constructor inflates and binds the layout, so the setters only work after it;
 * confirm taps go to a listener supplied from outside, while close just dismisses.
 */
package com.lorsano.mworking.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.game.DialogGameAdapter;

import java.util.List;

import library.other.OnButtonClick;
import library.util.DimenUtil;

import mvp.model.bean.home.GameBox;

public class GameDialog extends Dialog {

    @Bind(R.id.dialog_title) TextView dialogTitle;
    @Bind(R.id.list) RecyclerView list;
    @Bind(R.id.confirm) TextView confirm;

    OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * The context must be an Activity, since it is cast to one to read the screen width; the
     * dialog is 80% of that width, e.g. 1080 gives 864 after the int cast, with height fitting the
     * content.
     */
    public GameDialog(Context context) {
        super(context, R.style.dialog_white_style);

        View view = LayoutInflater.from(context).inflate(R.layout.d_game_common,null);
        // Binding must come before the list is configured below, as the fields are null until
        // then.
        ButterKnife.bind(this,view);
        setContentView(view,new ViewGroup.LayoutParams((int)(DimenUtil.getWidthInPx((Activity)context)*0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        list.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    /**
     * Null or empty text is ignored, so the title from the layout stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            dialogTitle.setText(title);
    }

    /**
     * Same rule as setTitle: null or empty leaves the button text unchanged.
     */
    public void setConfirm(String confirm) {
        if (!TextUtils.isEmpty(confirm))
            this.confirm.setText(confirm);
    }

    /**
     * Each call builds a new adapter that replaces the previous one.
     */
    public void setData(List<GameBox.ContainBean> gameBox) {
        DialogGameAdapter adapter = new DialogGameAdapter(getContext());
        adapter.setList(gameBox);
        list.setAdapter(adapter);
    }

    @OnClick({R.id.confirm, R.id.close}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            // Confirm does not dismiss the dialog; it only calls the listener, and does nothing if
            // none is set.
            case R.id.confirm:
                if (onButtonClick != null)
                    onButtonClick.buttonClick();
                break;
        }
    }
}
