/*
 * Lets the signed-in user pick one subordinate. A header built from locally stored account values
 * shows the user, and below it a list is filled by GetSubordinateU for the user's eid. Tapping a
 * row copies that subordinate into a User, returns it as the "data" extra with RESULT_OK, and
 * closes the screen.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.EMChatEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.widget.NoneResultView;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.XiaShu;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.GetSubordinateU;

public class SelectXiaShu extends BaseBackActionBar {
    public static final String KEY_USER = "user";
    @Bind(R.id.content_list_view)
    RecyclerView content_list_view;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.none_result_view)
    NoneResultView none_result_view;
    SelectXiashuAdapter selectXiashuAdapter;

    /**
     * Returns an explicit intent for this screen with no extras.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SelectXiaShu.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list2);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.Select_the_contact);
        // The header is inflated without a parent and then added to the container, not to the
        // adapter, so it is not one of the list's rows.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_deal_header, null);
        SimpleDraweeView avatar = (SimpleDraweeView) headerView.findViewById(R.id.avatar);
        TextView userName = (TextView) headerView.findViewById(R.id.name);
        TextView userDpt = (TextView) headerView.findViewById(R.id.department);
        ImageView iv_arrow = (ImageView) headerView.findViewById(R.id.iv_arrow);
        // The header's arrow is hidden, and no click handler is set on the header here.
        iv_arrow.setVisibility(View.GONE);
        userName.setText(SPHelper.getUserAccount());
        String role = SPHelper.getRole();
        // With no stored role the department line still ends in the separator, e.g. "Sales | ";
        // otherwise the role follows, e.g. "Sales | Manager".
        if (TextUtils.isEmpty(role)) {
            userDpt.setText(SPHelper.getDpt() + " | ");
        } else {
            userDpt.setText(SPHelper.getDpt() + " | " + role);
        }
        EMChatEntity.setUserAvatar(SPHelper.getEid(), avatar);
        container.addView(headerView);
        // The empty-result view is hidden at start and is not shown again by this class.
        none_result_view.setVisibility(View.GONE);
        content_list_view.setLayoutManager(new LinearLayoutManager(mContext));
        selectXiashuAdapter = new SelectXiashuAdapter(mContext, ((View v) -> {
            int pos = (int) v.getTag();
            XiaShu c = selectXiashuAdapter.getItem(pos);
            // The chosen XiaShu is copied field by field into a chat User, with name going to
            // nick2 and eid to username2.
            User u = new User();
            u.setAvatar(c.getImgurl());
            u.setNick2(c.getName());
            u.setUsername2(c.getEid());
            u.setDepartment(c.getDpt());
            u.setRole(c.getRole());
            Intent in = new Intent();
            in.putExtra("data", u);
            setResult(RESULT_OK, in);
            finish();
        }));
        content_list_view.setAdapter(selectXiashuAdapter);
        // Subordinates are fetched once, for the signed-in user's eid; this screen has no refresh
        // or paging.
        new GetSubordinateU(SPHelper.getEid()).execute(new BaseSubscriber<List<XiaShu>>(mContext) {
            @Override
            public void onResponseSuccess(List<XiaShu> data) {
                selectXiashuAdapter.setList(data);
            }
        });
    }
}
