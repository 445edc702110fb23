/*
 * Runs the home tab. onCreateView binds the views, wires the banner header and feed list, the
 * message drop-down and the search panel, then fills the logo and banners from SPHelper and loads
 * feed page 1. The feed pages through one shared FeedU: pull-down reloads page 1 and pull-up asks
 * for mFeedPage + 1. Every resume rebuilds the message list from stored messages and sets the red
 * dot. The message list and the search panel both call hideMenu before they open. Search keywords
 * go to an ORMLite table, one row per keyword, before Searchs opens with the keyword under
 * KEY_KEYWORD.
 */
package com.lorsano.mworking.model.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.ask.AskMessage;
import com.lorsano.mworking.model.category.Searchs;
import com.lorsano.mworking.model.chatter.ChatterMessages;
import com.lorsano.mworking.model.performance.shenpi.MessageListActivity;
import com.lorsano.mworking.model.task.TaskMessage;
import com.lorsano.mworking.model.user.Web;
import com.lorsano.mworking.model.user.WebActivity;
import com.lorsano.mworking.receiver.CategoryIntentFactory;
import com.lorsano.mworking.receiver.DBHelper;
import com.lorsano.mworking.view.VTabHome;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import library.util.GsonUtil;
import library.util.UriUtil;
import library.widget.BannerGallery;
import library.widget.HeaderRecyclerAdapter;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.SearchHot;
import mvp.model.bean.home.HomeChat;
import mvp.model.bean.home.HomeData;
import mvp.model.bean.home.HomeInfo;
import mvp.model.bean.home.MainBanner;
import mvp.model.bean.home.MainIcon;
import mvp.model.bean.home.MessageCenter;
import mvp.model.bean.home.SysNote;
import mvp.model.bean.home.UpMess;
import mvp.model.database.DaDian;
import mvp.model.database.ResourseMangerMC;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.FeedU;
import mvp.usecase.domain.main.SearchHistoryU;

/**
 * Home tab of MainTabs. A title bar with the company logo, a search entry and the message
 * button (red dot while there are new messages); below it the banners and the home feed.
 * The message button drops down the message list (system notices and the message boxes of the
 * apps); the search entry opens the search panel with hot searches and the search history.
 * Both are the "menu" that hideMenu() closes.
 */
public class FragmentTabHome extends BaseFragment implements VTabHome {

    /**
     * Extra of the Searchs intent: the keyword to search for.
     */
    public static final String KEY_KEYWORD = "keyword";

    /**
     * Ids of the rows of the message list (each row's tag).
     */
    private static final String ID_SYS = "sys";
    private static final String ID_CHATTER = "chatter";
    private static final String ID_ASK = "ask";
    private static final String ID_WORK = "work";
    private static final String ID_PERFORMANCE = "performance";

    @Bind(R.id.home_logo)
    SimpleDraweeView mLogo;
    @Bind(R.id.home_search)
    TextView mSearch;
    @Bind(R.id.home_message)
    ImageView mMessage;
    @Bind(R.id.home_message_red)
    View mMessageRed;
    @Bind(R.id.home_ptr)
    PtrClassicFrameLayout mPtr;
    @Bind(R.id.home_feed_list)
    RecyclerView mFeedList;
    @Bind(R.id.home_menu)
    View mMenu;
    @Bind(R.id.home_message_list)
    RecyclerView mMessageList;
    @Bind(R.id.home_search_panel)
    View mSearchPanel;
    @Bind(R.id.home_search_edit)
    EditText mSearchEdit;
    @Bind(R.id.home_search_cancel)
    TextView mSearchCancel;
    @Bind(R.id.home_search_hot)
    RecyclerView mSearchHot;
    @Bind(R.id.home_search_his)
    RecyclerView mSearchHis;
    @Bind(R.id.home_search_clear)
    TextView mSearchClear;

    /**
     * The header views come from it_home_header inflated in initFeed, not from ButterKnife, so
     * onDestroyView clears them by hand and the setters check them for null.
     */
    BannerGallery mBanner;
    RadioGroup mBannerIndicator;

    BannerAdapter mBannerAdapter;
    FeedListAdapter mFeedAdapter;
    HomeListAdapter mHomeListAdapter;
    SearchHotAdapter mHotAdapter;
    SearchHistoryAdapter mHistoryAdapter;

    /**
     * Kept for when the view does not exist yet: MainTabs sets the logo right after creating
     * this fragment.
     */
    String mLogoUrl;
    /**
     * Set by showRed, cleared when the message list is opened.
     */
    boolean mHasNewMessage;

    /**
     * Created on the first loadFeed and reused for every page; onDestroyView unsubscribes it.
     */
    FeedU mFeedU;
    /**
     * The last page that loaded with items; an empty later page leaves it unchanged, so the next
     * pull-up asks for the same page again.
     */
    int mFeedPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ui_tab_home, container, false);
        // Binding has to come first, since the init methods below use the bound views.
        ButterKnife.bind(this, root);
        initFeed(inflater);
        initMessageList();
        initSearch();

        // A url given to setLogoImage before the view existed was only stored in mLogoUrl; it wins
        // over the stored url here.
        setLogoImage(mLogoUrl == null ? SPHelper.getLogoUrl() : mLogoUrl);
        List<MainBanner> banners = SPHelper.getMainBanner();
        // The dots are built before the banners are set, so selectIndicator has one dot per banner
        // when the gallery selects an item.
        setIndicator(banners == null ? 0 : banners.size());
        setBannerData(banners);
        loadFeed(1);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mBanner.onResume();
        // The message rows and unread counts are worked out again from stored data on every
        // resume.
        loadHomeList();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches a feed request that may still be running; its callbacks also return early once
        // mFeedList is null.
        if (mFeedU != null) {
            mFeedU.unSubscribe();
        }
        // unbind sets the bound views to null, and the null checks in showRed, hideMenu and the
        // VTabHome setters depend on that.
        ButterKnife.unbind(this);
        mBanner = null;
        mBannerIndicator = null;
    }

    // ---------------------------------------------------------------- called by MainTabs

    public void updateBanner(List<MainBanner> banners) {
        setBannerData(banners);
    }

    public void updateIndicator(List<MainBanner> banners) {
        // A null list gives zero dots.
        setIndicator(banners == null ? 0 : banners.size());
    }

    /**
     * A new message has come: lights the red dot and counts the message boxes again.
     */
    public void showRed() {
        // The flag is kept even without a view; the next loadHomeList, for example on resume,
        // shows the dot.
        mHasNewMessage = true;
        // mMessageRed is null before onCreateView and after unbind, when loadHomeList must not
        // run.
        if (mMessageRed != null) {
            loadHomeList();
        }
    }

    /**
     * Closes the message list and the search panel.
     */
    public void hideMenu() {
        // No view yet or any more, so there is nothing to close.
        if (mMenu == null) {
            return;
        }
        mMenu.setVisibility(View.GONE);
        mSearchPanel.setVisibility(View.GONE);
        hideSoftKeyboard();
    }

    // ---------------------------------------------------------------- banners and feed

    private void initFeed(LayoutInflater inflater) {
        // The list needs its layout manager before the header's layout params come from it.
        mFeedList.setLayoutManager(new LinearLayoutManager(mContext));
        View header = inflater.inflate(R.layout.it_home_header, mFeedList, false);
        mBanner = (BannerGallery) header.findViewById(R.id.home_banner);
        mBannerIndicator = (RadioGroup) header.findViewById(R.id.home_banner_indicator);
        mBannerAdapter = new BannerAdapter(mContext);
        mBanner.setAdapter(mBannerAdapter);
        // The gallery position goes to onBannerClick, which asks the adapter for the banner at
        // that position.
        mBanner.setOnItemClickListener((parent, view, position, id) -> onBannerClick(position));
        mBanner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection moves the white dot, as selectIndicator shows.
                selectIndicator(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each feed row carries its adapter position as its tag.
        mFeedAdapter = new FeedListAdapter(mContext, v -> onFeedClick((int) v.getTag()));
        // The banner header sits inside the feed list, so it scrolls away with the feed.
        HeaderRecyclerAdapter adapter = new HeaderRecyclerAdapter(mFeedAdapter);
        adapter.addHeaderView(header);
        mFeedList.setAdapter(adapter);
        mPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Pull-up asks for the page after the last one that brought items.
                loadFeed(mFeedPage + 1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFeed(1);
            }
        });
    }

    private void onBannerClick(int position) {
        MainBanner banner = mBannerAdapter.getItem(position);
        // A banner without a url does nothing and is not counted.
        if (banner == null || TextUtils.isEmpty(banner.getUrl())) {
            return;
        }
        DaDian.daDian(DaDian.ActMainBannerClick);
        startActivity(WebActivity.getIntentBanner(mContext, banner.getUrl(), SPHelper.getLogoUrl(), banner.getTitle()));
    }

    /**
     * Checks the dot of the banner at gallery position (positions wrap around the banners).
     */
    private void selectIndicator(int position) {
        // The dot index is the position modulo the dot count: with 3 dots, gallery position 7
        // gives 7 % 3 = 1, so the second dot turns white and the rest grey.
        int count = mBannerIndicator.getChildCount();
        for (int i = 0; i < count; i++) {
            mBannerIndicator.getChildAt(i).setBackgroundResource(i == position % count ? R.drawable.circle_white : R.drawable.circle_grey);
        }
    }

    /**
     * Loads a page of the home feed: page 1 replaces the list, a later page is added to it.
     */
    private void loadFeed(final int page) {
        if (mFeedU == null) {
            mFeedU = new FeedU();
        }
        // The page must be set before execute, since the request is built from it.
        mFeedU.setPage(page);
        mFeedU.execute(new BaseSubscriber<Object>(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
                // A response that arrives after the view is gone is dropped.
                if (mFeedList == null) {
                    return;
                }
                // The raw response goes to JSON and back to get a typed list of HomeData.
                List<HomeData> list = new Gson().fromJson(GsonUtil.toJson(data), new TypeToken<List<HomeData>>() {
                }.getType());
                // Page 1 always replaces the list, even with null or empty data, which clears the
                // feed. A later page is added only when it has items, and only then does mFeedPage
                // advance: with mFeedPage 3 and an empty page 4, it stays 3.
                if (page == 1) {
                    mFeedAdapter.setList(list);
                    mFeedPage = 1;
                } else if (list != null && list.size() > 0) {
                    mFeedAdapter.addList(list);
                    mFeedPage = page;
                }
            }

            @Override
            public void onCompleted() {
                if (mPtr != null) {
                    // Closes the pull header or footer when the request completes.
                    mPtr.refreshComplete();
                }
            }
        });
    }

    /**
     * A resource of a category opens its detail screen, anything else its web page; the item
     * then shows as read.
     */
    private void onFeedClick(int position) {
        HomeData data = mFeedAdapter.getItem(position);
        // Only fmt "rid" opens a category detail screen, built from the item's type and rid; every
        // other fmt opens the item's url in a web page.
        if ("rid".equals(data.getFmt())) {
            startActivity(CategoryIntentFactory.getIntent(mContext, data.getType(), data.getRid()));
        } else {
            startActivity(Web.getIntent(mContext, data.getSubject(), data.getUrl()));
        }
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        // The item is marked read and only its own row is redrawn.
        data.setRead(1);
        mFeedAdapter.notifyItemChanged(position);
    }

    // ---------------------------------------------------------------- message list

    private void initMessageList() {
        // Each row's tag is one of the ID_ constants, which openMessages switches on.
        mHomeListAdapter = new HomeListAdapter(mContext, v -> openMessages((String) v.getTag()));
        mMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageList.setAdapter(mHomeListAdapter);
        mMessage.setOnClickListener(v -> {
            // Visibility is read before hideMenu, which hides the menu; a tap while it is open
            // therefore only closes it.
            boolean show = mMenu.getVisibility() != View.VISIBLE;
            hideMenu();
            if (show) {
                // Opening clears the announced flag, so loadHomeList keeps the dot only while some
                // box still has unread messages.
                mHasNewMessage = false;
                loadHomeList();
                mMenu.setVisibility(View.VISIBLE);
            }
        });
        // A tap beside the list closes it.
        mMenu.setOnClickListener(v -> hideMenu());
    }

    /**
     * Builds the message list: the system notices, then one row for each message box of the
     * apps the company has (colleague circle, Q&A, schedule, performance), each with its newest
     * message and unread count. The red dot shows while any box has unread messages or a new
     * message was announced.
     */
    private void loadHomeList() {
        List<HomeInfo> list = new ArrayList<>();
        SysNote note = getNewestSysNote();
        // The system row always comes first, with unread 0 and time -1 when no notice is stored.
        list.add(new HomeChat(getString(R.string.home_msg_sys),
                note == null ? getString(R.string.home_msg_none) : note.getSubject(),
                note == null ? -1 : note.getCreate_ts(), 0, ID_SYS, true));

        // Keys of the main icons for the user's access; a box row is added only for an app whose
        // icon is present.
        Set<String> keys = new HashSet<>();
        for (MainIcon icon : SPHelper.getShuffle().getMainIconList(mContext, SPHelper.getAccess(), false)) {
            keys.add(icon.getKey());
        }
        // Sum of the unread counts of chatter, ask and schedule; the system and performance rows
        // add nothing. With 2 unread in chatter and 0 elsewhere, unread is 2 and the dot shows.
        int unread = 0;
        if (keys.contains("button_chatter")) {
            unread += addMessageRow(list, ID_CHATTER, "button_chatter", ResourseMangerMC.getAllChatter2(mContext),
                    ResourseMangerMC.getAllChatterUnread(mContext).size());
        }
        if (keys.contains("button_ask")) {
            unread += addMessageRow(list, ID_ASK, "button_ask", ResourseMangerMC.getAllAsk2(mContext),
                    ResourseMangerMC.getAllAskUnread(mContext).size());
        }
        if (keys.contains("button_schedule")) {
            unread += addMessageRow(list, ID_WORK, "button_schedule", ResourseMangerMC.getAllWork2(mContext),
                    ResourseMangerMC.getAllWorkUnread(mContext).size());
        }
        if (keys.contains("button_performance")) {
            List<UpMess> mess = SPHelper.getJixiaoXiao();
            // The last stored entry is taken as the newest.
            UpMess last = mess.isEmpty() ? null : mess.get(mess.size() - 1);
            list.add(new HomeChat(SPHelper.getShuffle().getMainIcon(mContext, "button_performance").getName(),
                    last == null ? getString(R.string.home_msg_none) : last.getDesc(),
                    last == null ? -1 : last.getTs() * 1000, 0, ID_PERFORMANCE, true));
        }
        setHomeList(list);
        setMessageCenterStatus(mHasNewMessage || unread > 0);
    }

    /**
     * Adds the row of one message box (messages newest first) and returns its unread count.
     */
    private int addMessageRow(List<HomeInfo> list, String id, String key, List<MessageCenter> messages, int unread) {
        // Index 0 is taken as the newest, so messages must come newest first.
        MessageCenter newest = messages.isEmpty() ? null : messages.get(0);
        list.add(new HomeChat(SPHelper.getShuffle().getMainIcon(mContext, key).getName(),
                newest == null ? getString(R.string.home_msg_none) : newest.getDescription(),
                newest == null ? -1 : newest.getTimestamp(), unread, id, true));
        // The count passed in is returned unchanged so that loadHomeList can add it to its total.
        return unread;
    }

    /**
     * The newest of the system notices MainTabs stored, or null when there is none.
     */
    private SysNote getNewestSysNote() {
        List<SysNote> notes = null;
        try {
            // Unreadable JSON is caught and leaves notes null, so the method returns null.
            notes = new Gson().fromJson(SPHelper.getSysNote(), new TypeToken<List<SysNote>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SysNote newest = null;
        if (notes != null) {
            for (SysNote note : notes) {
                // Keeps the highest create_ts; with equal times the earlier note in the list
                // stays.
                if (newest == null || note.getCreate_ts() > newest.getCreate_ts()) {
                    newest = note;
                }
            }
        }
        return newest;
    }

    private void openMessages(String id) {
        Intent intent;
        switch (id) {
            case ID_SYS:
                DaDian.daDian(DaDian.ActMainSysNoticeClick);
                intent = SystemNote.getIntent(mContext);
                break;
            case ID_CHATTER:
                intent = new Intent(mContext, ChatterMessages.class);
                break;
            case ID_ASK:
                intent = new Intent(mContext, AskMessage.class);
                break;
            case ID_WORK:
                intent = new Intent(mContext, TaskMessage.class);
                break;
            // The performance row, and any other tag, opens MessageListActivity.
            default:
                intent = new Intent(mContext, MessageListActivity.class);
                break;
        }
        // The menu is closed before the next screen starts, so it is already gone on return.
        hideMenu();
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    // ---------------------------------------------------------------- search

    private void initSearch() {
        // A hot-search row's tag is its position in mHotAdapter.
        mHotAdapter = new SearchHotAdapter(mContext, v -> search(mHotAdapter.getItem((int) v.getTag()).getContent()));
        mSearchHot.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchHot.setAdapter(mHotAdapter);

        mHistoryAdapter = new SearchHistoryAdapter(mContext, v -> {
            // History rows are tagged with their createts and looked up by it; -1 means the entry
            // is gone and the tap does nothing.
            int pos = mHistoryAdapter.getItemPosByAid((long) v.getTag());
            if (pos >= 0) {
                search(mHistoryAdapter.getItem(pos).getContent());
            }
        });
        // A row's close button deletes just that entry, found by its createts.
        mHistoryAdapter.setCloseLis(v -> deleteHistory((long) v.getTag()));
        mSearchHis.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchHis.setAdapter(mHistoryAdapter);

        mSearch.setOnClickListener(v -> openSearch());
        mSearchCancel.setOnClickListener(v -> hideMenu());
        // -1 means the whole history.
        mSearchClear.setOnClickListener(v -> deleteHistory(-1));
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = mSearchEdit.getText().toString().trim();
            // Only the search action with a non-blank keyword is handled; anything else returns
            // false and is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && keyword.length() > 0) {
                search(keyword);
                return true;
            }
            return false;
        });
    }

    private void openSearch() {
        DaDian.daDian(DaDian.ActMainNavSearchBtnClick);
        // hideMenu closes the message list and the keyboard before the panel opens.
        hideMenu();
        // Clears the previous keyword.
        mSearchEdit.setText("");
        mSearchPanel.setVisibility(View.VISIBLE);
        mSearchEdit.requestFocus();
        // The history is read from the database again on each opening.
        mHistoryAdapter.setList(getHistory());
        // Hot searches are asked for only while the list is empty, so after one load that brings
        // items they are not asked for again by this fragment.
        if (mHotAdapter.getItemCount() == 0) {
            new SearchHistoryU().execute(new BaseSubscriber<Object>(mContext) {
                @Override
                public void onResponseSuccess(Object data) {
                    // A response after the view is gone is dropped.
                    if (mSearchHot != null) {
                        mHotAdapter.setList(new Gson().<List<SearchHot>>fromJson(GsonUtil.toJson(data),
                                new TypeToken<List<SearchHot>>() {
                                }.getType()));
                    }
                }
            });
        }
    }

    /**
     * Keeps keyword at the top of the history and opens the search screen with it.
     */
    private void search(String keyword) {
        try {
            // Removing every row with this content before inserting it again leaves one entry per
            // keyword, dated now, so it sorts first. If the database fails, the search still
            // opens.
            Dao<SearchHot, Integer> dao = DBHelper.getInstance(mContext).getSearchHis();
            DeleteBuilder<SearchHot, Integer> delete = dao.deleteBuilder();
            delete.where().eq("content", keyword);
            delete.delete();
            dao.create(new SearchHot(keyword, System.currentTimeMillis()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        hideMenu();
        startActivity(new Intent(mContext, Searchs.class).putExtra(KEY_KEYWORD, keyword));
    }

    /**
     * The search history, newest first.
     */
    private List<SearchHot> getHistory() {
        try {
            // createts descending gives newest first.
            return DBHelper.getInstance(mContext).getSearchHis().queryBuilder().orderBy("createts", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            // On failure the panel shows an empty history.
            return new ArrayList<>();
        }
    }

    /**
     * Deletes the history entry made at createts, or the whole history for -1.
     */
    private void deleteHistory(long createts) {
        try {
            DeleteBuilder<SearchHot, Integer> delete = DBHelper.getInstance(mContext).getSearchHis().deleteBuilder();
            // Without a where clause the delete removes every row, which is how -1 clears all.
            if (createts != -1) {
                delete.where().eq("createts", createts);
            }
            delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (createts == -1) {
            mHistoryAdapter.clear();
        } else {
            // The adapter row is found by the same createts that was deleted.
            mHistoryAdapter.remove(mHistoryAdapter.getItemPosByAid(createts));
        }
    }

    // ---------------------------------------------------------------- VTabHome

    /**
     * One dot under the banners for each banner.
     */
    @Override
    public void setIndicator(int count) {
        // Null before the view exists and after onDestroyView.
        if (mBannerIndicator == null) {
            return;
        }
        mBannerIndicator.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.home_banner_dot_size);
        for (int i = 0; i < count; i++) {
            RadioButton dot = new RadioButton(mContext);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, size);
            // Half a dot on each side gives one dot's width between neighbours.
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            // The transparent button drawable hides the radio circle, so only the background shows
            // as the dot.
            dot.setButtonDrawable(android.R.color.transparent);
            // The first dot starts white, matching the gallery's first item.
            dot.setBackgroundResource(i == 0 ? R.drawable.circle_white : R.drawable.circle_grey);
            mBannerIndicator.addView(dot);
        }
    }

    @Override
    public void setMessageCenterStatus(boolean hasNewMessage) {
        if (mMessageRed != null) {
            mMessageRed.setVisibility(hasNewMessage ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The company logo in the title bar; an empty url keeps the default logo.
     */
    @Override
    public void setLogoImage(String url) {
        // The url is stored even when there is no view, for onCreateView to use later.
        mLogoUrl = url;
        if (mLogo != null && !TextUtils.isEmpty(url)) {
            mLogo.setImageURI(UriUtil.getHttpUri(url));
        }
    }

    /**
     * The banners, hidden when there are none.
     */
    @Override
    public void setBannerData(List<MainBanner> list) {
        if (mBanner == null) {
            return;
        }
        mBannerAdapter.setList(list);
        // A null or empty list hides both the gallery and its dots.
        boolean show = list != null && list.size() > 0;
        mBanner.setVisibility(show ? View.VISIBLE : View.GONE);
        mBannerIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The rows of the message list; only the HomeChat rows are shown.
     */
    @Override
    public void setHomeList(List<HomeInfo> homeInfoList) {
        List<HomeChat> rows = new ArrayList<>();
        // Items that are not HomeChat are skipped.
        for (HomeInfo info : homeInfoList) {
            if (info instanceof HomeChat) {
                rows.add((HomeChat) info);
            }
        }
        mHomeListAdapter.setList(rows);
    }
}
