/*
 * Shows an approval chain as item views in two rows of four and marks how far approval has got.
 * Every entry point (initData and the addUser and addUsers variants) rewrites the shared
 * dataCheckerList and then calls updateUiByData, which rebuilds both rows from that list alone.
 * Items 0 to 3 fill the top row in order, and later items go to the bottom row. A turn arrow
 * joining the rows appears only when there are more than four items. The getters read the same
 * list back as checker entries, User objects or ids.
 */
package com.lorsano.mworking.widget.evaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.view.ApproveItemView;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.KaoHeDataChecker;

/**
 * 审批进度
 */
public class ApproveProgressView extends FrameLayout {

    /**
     * Items per row; a list of at most this many shows only the top row.
     */
    private static final int LINE_SIZE = 4;
    /**
     * Cap applied only by initData; the add methods append or replace without it.
     */
    private static final int MAX_SIZE = 8;
    private LinearLayout topContainer, bottomContainer;
    private ImageView turnArrow;
    private Context mContext;
    /**
     * Entries in display order; each public mutator changes it and then redraws from it, and
     * getDataCheckerList hands out this same instance.
     */
    private List<KaoHeDataChecker> dataCheckerList = new ArrayList<>();

    public ApproveProgressView(Context context) {
        this(context, null);
    }

    public ApproveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ApproveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        LayoutInflater.from(context).
                inflate(R.layout.layout_approve_progress_view, this, true);
        topContainer = (LinearLayout) findViewById(R.id.top_container);
        bottomContainer = (LinearLayout) findViewById(R.id.bottom_container);
        turnArrow = (ImageView) findViewById(R.id.iv_turn_arrow);

    }


    public void initData(List<KaoHeDataChecker> data) {

        // Null or empty input only hides the rows and the turn arrow; the previous dataCheckerList
        // is kept as it was.
        if (data == null || data.size() == 0) {
            topContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            turnArrow.setVisibility(View.GONE);
            return;
        }
        //限制数目
        List<KaoHeDataChecker> list = data.size() > MAX_SIZE ?
                data.subList(0, MAX_SIZE) : data;

        // subList is a view of the caller's list, but addAll copies its elements into the field,
        // so later structural changes to the caller's list do not reach this view.
        dataCheckerList.clear();
        dataCheckerList.addAll(list);
        updateUiByData();
    }

    private void updateUiByData() {
        // find the current point
        int length = dataCheckerList.size();
        // Defaults to the last index, and to 0 for an empty list.
        int currentPoint = length == 0 ? 0 : length - 1;
        for (int i = 0; i < length; i++) {
            KaoHeDataChecker entity = dataCheckerList.get(i);
            if (entity.getCheck() == 0) {
                // currentPoint is the index just before the first unchecked entry. For example,
                // checks 1,1,0,0 give 1. An unchecked first entry gives 0, and no unchecked entry
                // at all leaves it at the last index.
                currentPoint = i == 0 ? 0 : i - 1;
                break;
            }
        }

        // Both rows are cleared first because every call rebuilds all item views; without this,
        // repeated calls would stack duplicates.
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        // 创建View: 当超出4之后，创建第二个
        for (int i = 0; i < length; i++) {
            KaoHeDataChecker entity = dataCheckerList.get(i);
            // The first three items of the top row
            if (i < 3) {
                // Top items before currentPoint get arrow state 1 and the rest 0; with
                // currentPoint 1, item 0 gets 1 and items 1 and 2 get 0.
                topContainer.addView(new ApproveItemView(mContext, 1).fillData(entity).arrowState(i < currentPoint ? 1 : 0).getRootView());
            } else if (i == 3) {
                // The fourth item ends the top row and always gets arrow state -1.
                topContainer.addView(new ApproveItemView(mContext, 1).fillData(entity).arrowState(-1).getRootView());
            } else if (i == 4) {
                // Item 4 starts the bottom row with state -1 and is added first, so it ends up at
                // the right end once later items are inserted before it.
                bottomContainer.addView(new ApproveItemView(mContext, -1).fillData(entity).arrowState(-1).getRootView());
            } else {
                // Index 0 inserts each later item at the front, so the bottom row reads right to
                // left: with eight items it shows 7, 6, 5, 4.
                bottomContainer.addView(new ApproveItemView(mContext, -1).fillData(entity).arrowState(i < currentPoint ? 1 : 0).getRootView(),0);
            }
        }
        // 添加、删除和更新箭头
        if (length <= LINE_SIZE) { // only show the top container
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.GONE);
            turnArrow.setVisibility(View.GONE);
            try {
                // Hides the last top item's right arrow because nothing follows it; the catch
                // keeps a missing child or arrow view, as with an empty list, from breaking the
                // update.
                topContainer.getChildAt(length - 1).findViewById(R.id.iv_right_arrow).setVisibility(GONE);
            } catch (Exception e) {
                System.err.println("Q_M: can't find the view iv_right_arrow!");
            }
        } else {
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            turnArrow.setVisibility(View.VISIBLE);
            // Enabled only once currentPoint reaches the bottom row; checks 1,1,1,1,1,0 give
            // currentPoint 4 and enable it, while 1,1,0,0,0 leave it disabled.
            if(currentPoint >= 4){
                turnArrow.setEnabled(true);
            }else {
                turnArrow.setEnabled(false);
            }
        }


    }

    public void addUser(User user){
        // Appends one unchecked entry built from the user's avatar, username and nick, with no
        // MAX_SIZE cap.
        KaoHeDataChecker k = new KaoHeDataChecker();
        k.setCheck(0);
        k.setImg(user.getAvatar());
        k.setEid(user.getUsername());
        k.setName(user.getNick());
        dataCheckerList.add(k);
        updateUiByData();
    }

    public void addUser(User user, boolean need){
        KaoHeDataChecker k = new KaoHeDataChecker();
        k.setCheck(0);
        k.setImg(user.getAvatar());
        k.setEid(user.getUsername());
        k.setName(user.getNick());
        dataCheckerList.add(k);
        updateUiByData();
    }

    public void addUsers(List<User> users){
        // A null list leaves the current entries alone; an empty list clears them and redraws with
        // no items.
        if(users != null) {
            // The whole list is replaced, and every new entry is unchecked, so currentPoint
            // becomes 0.
            dataCheckerList.clear();
            for (int i = 0; i < users.size(); i++) {
                KaoHeDataChecker k = new KaoHeDataChecker();
                User user = users.get(i);
                k.setCheck(0);
                k.setImg(user.getAvatar());
                k.setEid(user.getUsername());
                k.setName(user.getNick());
                dataCheckerList.add(k);
            }
            updateUiByData();
        }
    }

    public void addUsers(List<User> users, boolean need){
        if(users != null) {
            dataCheckerList.clear();
            for (int i = 0; i < users.size(); i++) {
                KaoHeDataChecker k = new KaoHeDataChecker();
                User user = users.get(i);
                k.setCheck(0);
                k.setImg(user.getAvatar());
                k.setEid(user.getUsername());
                k.setName(user.getNick());
                dataCheckerList.add(k);
            }
            updateUiByData();
        }
    }

    public void addUsers2(List<KaoHeDataChecker> users){
        // Unlike addUsers, the given entries keep their own check values, so progress is redrawn
        // from them as they are.
        if(users != null) {
            dataCheckerList.clear();
            dataCheckerList.addAll(users);
        updateUiByData();
        }
    }

    public List<KaoHeDataChecker> getDataCheckerList(){
        // Returns the live list, so edits made through it change the data without triggering a
        // redraw.
        return dataCheckerList;
    }

    public ArrayList<User> getUsers(){
        ArrayList<User> users = new ArrayList<>();
        // Maps each entry back to a new User, in display order.
        for (KaoHeDataChecker x:dataCheckerList){
            User user = new User();
            user.setUsername2(x.getEid());
            user.setAvatar(x.getImg());
            user.setNick2(x.getName());
            users.add(user);
        }
        return users;
    }

    public List<String> getStringList(){
        List<String> l = new ArrayList<>();
        for (KaoHeDataChecker x:dataCheckerList){
            l.add(x.getEid());
        }
        return l;
    }

}
