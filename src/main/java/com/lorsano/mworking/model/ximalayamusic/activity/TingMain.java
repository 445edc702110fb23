/*
 * Builds the listening home screen: a search bar, a back button, a menu button and a vertical list
 * of rows, one per category. On creation it may show a one-time permission prompt, then loads a
 * category map through GetSchoolU and requests an album list for each category. Each successful
 * response becomes a TingMainItem appended to parent. The menu button toggles a popup menu and the
 * translucent bg overlay together, and back presses and overlay taps close both before the screen
 * itself is left.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM2;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.LogUtil;

import mvp.model.database.SPHelper;
import mvp.usecase.domain.ting.GetSchoolU;

public class TingMain extends BaseActivity {

    @Bind(R.id.searchbar)
    TextView searchbar;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.bg)
    FrameLayout bg;
    @Bind(R.id.parent)
    LinearLayout parent;

    /**
     * Popup shared by toggleMenu, onBackPressed and the bg click handler; isContextMenuShowing is
     * the single state they all branch on.
     */
    FeedContextMenuM2 feedContextMenuM1 = new FeedContextMenuM2(1);
    /**
     * Entries of the popup, rebuilt on every toggle; the item click handler looks items up in it
     * by position.
     */
    List<ContextMenu> listNotice1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_ting_main);
        ButterKnife.bind(this);
        searchbar.setText("搜索声音和专辑");

        // Tapping the dimmed overlay closes the menu if it is open and fades the overlay out
        // either way.
        bg.setOnClickListener(v -> {
            if (feedContextMenuM1.isContextMenuShowing()) {
                feedContextMenuM1.hideContextMenu();
            }
            hideBg();
        });


        // The flag is cleared right after the dialog is shown, so the prompt appears only while
        // the stored flag is still true.
        if (SPHelper.getTingFirst()) {
            DialogUtil.d(mContext, "请前往:设置->权限管理 里面开启悬浮窗权限,以便获取更好的体验", true, R.string.confirm, R.string.cancel, null);
            SPHelper.setTingFirst(false);
        }


        // The result maps category id to category name; each entry later becomes one row.
        new GetSchoolU().execute(new BaseSubscriber<Map<String, String>>(mContext) {
            @Override
            public void onResponseSuccess(Map<String, String> data) {
                LogUtil.l(String.valueOf(data));

                // Keys and values are copied in one pass of the same iterator, so index i in both
                // lists always refers to the same map entry.
                final List<String> listKey = new ArrayList<>();
                final List<String> listValue = new ArrayList<>();

                if (data != null) {
                    Iterator iter = data.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = iter.next().toString();
                        listKey.add(key);
                        listValue.add(data.get(key));
                    }
                }


                // One album request is sent per category; for example, a map with three entries
                // sends three requests and can add up to three rows.
                for (int i = 0; i < listKey.size(); i++) {
                    // Copied into final locals so the callback and the "more" listener below
                    // capture this iteration's id and name.
                    final String categoryId = listKey.get(i);
                    final String categoryName = listValue.get(i);
                    Map<String, String> map = new HashMap<>();
                    map.put("category_id", "" + categoryId);
                    // Every request asks with calc_dimension set to "1"; only category_id changes
                    // between requests.
                    map.put("calc_dimension", "1");
                    CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
                        @Override
                        public void onSuccess(AlbumList chatter) {
                            TingMainItem item = new TingMainItem(mContext);
                            item.setData(chatter);
                            item.setCategory(categoryName);
                            item.setMoreClickListener(v -> startActivity(TingMore.getIntent(mContext, "" + categoryId, categoryName)));
                            // Rows are appended in the order the callbacks run, which need not
                            // match the map's iteration order.
                            parent.addView(item);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // A failed category is only logged, so its row is simply absent.
                            Log.e("Request.getAlbumList", "  onError   i= " + i + "   s= " + s);
                        }
                    });
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // While the menu is open, back closes it through toggleMenu, which also hides the overlay,
        // instead of leaving the screen.
        if (feedContextMenuM1.isContextMenuShowing()) {
            toggleMenu(ivMenu);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts the fade-out animation and marks bg GONE only 300 ms later, so the view stays laid
     * out while it animates.
     */
    private void hideBg() {
        AnimUtil.animGone2(bg);
        new Handler().postDelayed(() -> bg.setVisibility(View.GONE), 300);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.searchbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_menu:
                toggleMenu(view);
                break;
            case R.id.searchbar:
                Intent intent = new Intent(mContext, MusicSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The overlay branch is chosen before the toggle runs, from the menu's current state: a closed
     * menu means the overlay is shown, an open one means it is hidden.
     */
    private void toggleMenu(View view) {
        if (!feedContextMenuM1.isContextMenuShowing()) {
            AnimUtil.animShowShort(bg);
            new Handler().postDelayed(() -> bg.setVisibility(View.VISIBLE), 100);
        } else {
            hideBg();
        }
        // Clearing first keeps the list at exactly three entries however many times the menu is
        // toggled.
        listNotice1.clear();
        listNotice1.add(new ContextMenu(getString(R.string.favourite), false, true, R.drawable.ting_main_favourite));
        listNotice1.add(new ContextMenu(getString(R.string.history), false, true, R.drawable.ting_main_history));
        listNotice1.add(new ContextMenu(getString(R.string.download), false, true, R.drawable.ting_main_download));

        feedContextMenuM1.toggleContextMenuFromView(view, 1, true, true, listNotice1, (parent, itemView, position, id) -> {
            feedContextMenuM1.hideContextMenu();
            hideBg();
            // Items are matched by their displayed name against the same string resources used to
            // build them, so a name and its resource must stay identical.
            if (listNotice1.get(position).getName().equals(getString(R.string.favourite))) {
                startActivity(new Intent(mContext, MusicCollectionActivity.class));
            } else if (listNotice1.get(position).getName().equals(getString(R.string.history))) {
                startActivity(new Intent(mContext, MusicPlayHistoryActivity.class));
            } else if (listNotice1.get(position).getName().equals(getString(R.string.download))) {
                startActivity(new Intent(mContext, MusicDownloadStatusActivity.class));
            }
        });
    }
}
