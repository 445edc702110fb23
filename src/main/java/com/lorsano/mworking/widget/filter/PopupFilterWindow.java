/*
 * Opens a full-screen drop-down filter panel. The left list shows the map's keys as categories,
 * and the right list shows the chosen category's entities through ChildTypeAdapter. Edits go
 * straight into those entities. Cancel restores each entity from its history fields, and commit
 * copies the current state into history before notifying the listeners, so history holds the last
 * committed filter. Any click on either button ends with the slide-out dismiss.
 */
package com.lorsano.mworking.widget.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PopupFilterWindow extends PopupWindow implements View.OnClickListener, TextAdapter.OnItemClickListener {

    private View mView;
    private Context mContext;
    /**
     * Insertion order fixes both the order of the left list and which category is shown first.
     */
    private LinkedHashMap<String, List<FilterChildEntity>> linkedHashMap;

    private ListView leftListView;
    private ListView rightListView;
    private TextView commitBtn;
    private TextView cancelBtn;

    private TextAdapter textAdapter;

    /**
     * The adapter's backing list, refilled on each category click. It holds the same entity
     * objects as the map, so edits made in the adapter reach the map.
     */
    private List<FilterChildEntity> childEntityList;

    private ChildTypeAdapter childTypeAdapter;

    private OnCommitListener onCommitListener;

    private OnSingleSelectListener onSingleSelectListener;

    public PopupFilterWindow(Context context, LinkedHashMap<String, List<FilterChildEntity>> linkedHashMap) {
        this(context, linkedHashMap, false);

    }

    public PopupFilterWindow(Context context, LinkedHashMap<String, List<FilterChildEntity>> linkedHashMap, boolean singleType) {

        super(context);
        this.mContext = context;
        this.linkedHashMap = linkedHashMap;
        childEntityList = new ArrayList<>();
        childTypeAdapter = new ChildTypeAdapter(mContext, childEntityList, singleType);
        // The first category is shown initially. An empty map makes next() throw
        // NoSuchElementException, so the map must hold at least one entry.
        List<FilterChildEntity> currentList = linkedHashMap.values().iterator().next();
        if (currentList != null) {
            childEntityList.clear();
            childEntityList.addAll(currentList);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.layout_fliter_popup_window, null);

        // Both init methods use mView, so it must be inflated first.
        initPopupWindow();
        initView();
    }

    private void initView() {
        commitBtn = (TextView) mView.findViewById(R.id.tv_commit_btn);
        cancelBtn = (TextView) mView.findViewById(R.id.tv_cancel_btn);

        commitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        leftListView = (ListView) mView.findViewById(R.id.lv_left);
        rightListView = (ListView) mView.findViewById(R.id.lv_right);

        textAdapter = new TextAdapter(mContext, R.layout.layout_filter_popup_window_left_item, linkedHashMap.keySet());
        leftListView.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(this);

        rightListView.setAdapter(childTypeAdapter);

    }


    private void initPopupWindow() {
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        // An ARGB colour with alpha 0xb0, which dims the screen behind the panel to about 69%
        // black.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // Resizing keeps the type 3 edit rows visible above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    public OnCommitListener getOnCommitListener() {
        return onCommitListener;
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public OnSingleSelectListener getOnSingleSelectListener() {
        return onSingleSelectListener;
    }

    public void setOnSingleSelectListener(OnSingleSelectListener onSingleSelectListener) {
        this.onSingleSelectListener = onSingleSelectListener;
    }

    public void showPopupWindow(View parent) {
        // The guard keeps a second call from re-showing the window and restarting the slide-in
        // animation.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 0);
            mView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.top_pop_in));
        }
    }

    public void togglePopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showPopupWindow(parent);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_btn:
                //还原到上次历史中操作
                Iterator iterator = linkedHashMap.entrySet().iterator();
                // Every category is restored, not just the visible one. Type 1 restores the
                // checked flag, type 2 restores the value and flag, and type 3 restores the value
                // only.
                while (iterator.hasNext()) {
                    List<FilterChildEntity> list = ((Map.Entry<String, List<FilterChildEntity>>) iterator.next()).getValue();
                    for (FilterChildEntity entity : list) {
                        switch (entity.getType()) {
                            case 1:
                                entity.setChecked(entity.isCheckHistory());
                                break;
                            case 2:
                                entity.setValue(entity.getHistoryValue());
                                entity.setChecked(entity.isCheckHistory());
                                break;
                            case 3:
                                entity.setValue(entity.getHistoryValue());
                                break;
                        }
                    }
                }
                break;
            case R.id.tv_commit_btn:
                //存入历史记录
                if (onCommitListener != null) {
                    onCommitListener.onCommit();
                }
                {
                    // Cases of one switch share a single block, so the iterator declared in the
                    // cancel case is in scope here and is reassigned before use.
                    iterator = linkedHashMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        List<FilterChildEntity> list = ((Map.Entry<String, List<FilterChildEntity>>) iterator.next()).getValue();
                        for (FilterChildEntity entity : list) {
                            switch (entity.getType()) {
                                case 1:
                                    entity.setCheckHistory(entity.isChecked());
                                    break;
                                case 2:
                                    entity.setHistoryValue(entity.getValue());
                                    entity.setCheckHistory(entity.isChecked());
                                    break;
                                case 3:
                                    entity.setHistoryValue(entity.getValue());
                                    break;
                            }
                        }
                    }
                }
                //单选监听
                if (onSingleSelectListener != null) {
                    // Receives null when nothing is selected in single-type mode or the adapter is
                    // not single-type.
                    onSingleSelectListener.onCommit(childTypeAdapter.getSingleTypeSelected());
                }
                break;
        }
        // Only the two buttons register this listener, so both paths close the window.
        dismiss();
    }


    @Override
    public void dismiss() {

        // The dim background is cleared as the slide-out starts. The real dismiss happens when the
        // animation ends, and the dim is put back there so the next show has it again.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.top_pop_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ColorDrawable dw = new ColorDrawable(0);
                PopupFilterWindow.this.setBackgroundDrawable(dw);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PopupFilterWindow.super.dismiss();
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                PopupFilterWindow.this.setBackgroundDrawable(dw);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mView.startAnimation(anim);
    }

    public interface OnCommitListener {
        void onCommit();
    }

    /**
     * Called on commit with the adapter's single selection.
     */
    public interface OnSingleSelectListener {
        void onCommit(FilterChildEntity filterChildEntity);
    }

    @Override
    public void onItemClick(View view, int position, String keyName) {
        // Replaces the right list's contents with the tapped category's entities and redraws.
        // Unsaved edits stay in the entities because they are the map's own objects.
        childEntityList.clear();
        childEntityList.addAll(linkedHashMap.get(keyName));
        childTypeAdapter.notifyDataSetChanged();
    }
}
