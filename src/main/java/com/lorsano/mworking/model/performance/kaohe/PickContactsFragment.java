/*
 * Shows a searchable, sectioned contact list from which the user picks one person or several, and
 * hands the picks to an OnPickContactsCommit callback. onCreate reads the mode, preselected users
 * and a selection cap from the arguments, then fills the contact list either from the local store
 * or by fetching from the server. onViewCreated builds the PickContactsAdapter around that list
 * and wires search, pull-to-refresh and the sidebar. initContactList tags each user with its
 * department and role, sorts the users, and pushes them into the adapter when one already exists,
 * which covers a fetch that ends after the view is built. In single mode a row tap commits that
 * one user; otherwise the bottom bar with select-all, a counter and a commit button is used.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.chat.EMChatEntity;
import com.lorsano.mworking.chat.MainActivity;
import com.lorsano.mworking.chat.Sidebar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.widget.RevealBackgroundView;

import mvp.model.bean.chat.Department;
import mvp.model.bean.chat.Role;
import mvp.model.bean.chat.User;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.ResourseManagerChat;
import mvp.model.database.SPHelper;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The fragment acts as the adapter's selection-count listener to keep the counter current, and as
 * the list's item-click listener, which is registered only in single mode.
 */
public class PickContactsFragment extends BaseFragment
   implements PickContactsAdapter.OnSelectedCountChangeListener,
   AdapterView.OnItemClickListener {

  private static final String SINGLE_MODE_KEY = "SINGLE_MODE_KEY";

  @Bind(R.id.chat_swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.list) StickyListHeadersListView listView;
  @Bind(R.id.vRevealBackground) RevealBackgroundView vRevealBackground;
  @Bind(R.id.main_container) View mainContainer;
  @Bind(R.id.check_box_wrapper) LinearLayout checkBoxWrapper;
  @Bind(R.id.tv_select_all) TextView selectedAllTextView;
  @Bind(R.id.iv_select_all) ImageView selectedAllImageView;
  @Bind(R.id.tv_select_contacts_counter) TextView selectedNumberTextView;
  @Bind(R.id.sidebar) Sidebar sidebar;
  @Bind(R.id.ll_select_contacts_bottom) ViewGroup bottomViewContainer;
  @Bind(R.id.query) EditText searchEditText;

  /**
   * Tracks the select-all toggle; setAllSelectedStatus keeps it in step with the checkbox icon and
   * label.
   */
  private boolean isAllSelected = false;
  private boolean singleMode;

  List<Department> departments;
  List<User> contacts;
  List<Role> roles;
  private PickContactsAdapter mAdapter;

  private OnPickContactsCommit onPickContactsCommit;

  private ArrayList<User> selectedUser;
  /**
   * Upper bound on how many users may be picked; the adapter receives it, and selectAll checks it
   * before selecting every row.
   */
  private int numberCanSelected;

  /**
   * mode true means single pick; the values travel in the arguments so they survive the fragment
   * being recreated.
   */
  public static PickContactsFragment newInstance(boolean mode, ArrayList<User> selectedUser,
     int numberCanSelected) {

    PickContactsFragment fragment = new PickContactsFragment();
    Bundle args = new Bundle();
    args.putBoolean(SINGLE_MODE_KEY, mode);
    args.putParcelableArrayList("selectedUser", selectedUser);
    args.putInt("NUMBER_CAN_SELECTED_KEY", numberCanSelected);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      singleMode = getArguments().getBoolean(SINGLE_MODE_KEY, false);
      selectedUser = getArguments().getParcelableArrayList("selectedUser");
      // Integer.MAX_VALUE as the default means there is no cap when the key is missing.
      numberCanSelected =
         getArguments().getInt("NUMBER_CAN_SELECTED_KEY", Integer.MAX_VALUE);
    }

    // Anonymous users load nothing here, so contacts keeps its initial value.
    if (!UserInfo.getUserInfo().isAnonymous()) {
      long currentTime = Calendar.getInstance().getTimeInMillis();
      long lastTime = SPHelper.getContactLastUpdateTime(mContext);
      // 86400000 ms is 24 hours: a last update 10 hours ago with a non-empty store uses the stored
      // contacts, while one 25 hours ago, or an empty store, fetches from the server with a
      // progress dialog.
      if (currentTime - lastTime <= 86400000
         && ResourseManagerChat.getContacts().size() != 0) {
        // The chat singleton is created on demand before its contact list is requested.
        if (EMChatEntity.getInstance() == null) {
          EMChatEntity.init(mContext);
        }
        EMChatEntity.getInstance().getContactList();
        initContactList();
      } else {
        refreshContacts(true);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_contacts_list, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    sidebar.setListView(listView);
    // The adapter gets whatever contacts holds at this point; a later initContactList hands it the
    // fetched list through setContacts.
    mAdapter = new PickContactsAdapter(mContext, contacts, selectedUser);
    mAdapter.setNumberCanSelected(numberCanSelected);

    listView.setAdapter(mAdapter);
    mAdapter.setSelectedCountListener(this);
    // The counter starts at the adapter's initial selection and is then driven by onSelectedCountChange.
    setSelectedNumber(mAdapter.getSelectedUserList().size());

    // In single mode a tapped row commits directly, so the bottom bar is hidden and the item-click
    // listener is attached only here.
    if (singleMode) {
      listView.setOnItemClickListener(this);
      bottomViewContainer.setVisibility(View.GONE);
    } else {
      bottomViewContainer.setVisibility(View.VISIBLE);
    }
    mAdapter.setSingleMode(singleMode);
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
       android.R.color.holo_green_light, android.R.color.holo_orange_light,
       android.R.color.holo_red_light);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Pull-to-refresh fetches without the progress dialog; the spinner is stopped in
        // onComplete.
        refreshContacts(false);
      }
    });

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change re-filters the adapter with the full current query.
        mAdapter.getFilter().filter(s);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    searchEditText.setHint("搜索姓名/部门/岗位");
  }

  private void initContactList() {
    departments = ResourseManagerChat.getDepartments();
    roles = ResourseManagerChat.getRoles();
    contacts = ResourseManagerChat.getContacts();

    // Maps keyed by id let each user resolve its department and role in one pass instead of
    // scanning both lists for every user.
    Map<Long, Department> departmentMap = new HashMap<>(departments.size());
    for (Department department : departments) {
      departmentMap.put(department.getId(), department);
    }

    Map<Integer, Role> roleMap = new HashMap<>(roles.size());
    for (Role role : roles) {
      roleMap.put(role.getId(), role);
    }

    for (int ii = 0; ii < contacts.size(); ii++) {
      contacts.get(ii).setTag(departmentMap, roleMap);
    }
    // 对list进行排序
    Collections.sort(contacts, new Comparator<User>() {

      // Orders by header first and then by nick: headers "B" and "A" put the "A" user first, while
      // two users under "L" are ordered by nick.
      @Override public int compare(User lhs, User rhs) {
        int headerResult = lhs.getHeader().compareTo(rhs.getHeader());
        if (headerResult == 0) {
          headerResult = lhs.getNick().compareTo(rhs.getNick());
        }
        return headerResult;
      }
    });
    // After a reload the adapter, made before it ended, is handed the new list.
    if (mAdapter != null) {
      mAdapter.setContacts(contacts);
    }
  }

  @OnClick(R.id.check_box_wrapper) public void selectAll() {
    // Selecting all is refused when the list is longer than the cap, e.g. 8 rows with a cap of 5
    // shows a toast; clearing an existing select-all is always allowed.
    if (!isAllSelected && mAdapter.getCount() > numberCanSelected) {
      Toast.makeText(mContext, "人员选择已超过上限", Toast.LENGTH_SHORT).show();
    } else {
      isAllSelected = !isAllSelected;
      mAdapter.selectAll(isAllSelected);
      // Maps the new state to 1 (checked) or -1 (unchecked) for the icon and label.
      setAllSelectedStatus(isAllSelected ? 1 : -1);
    }
  }

  @OnClick(R.id.btn_commit_ok) public void clickCommitBtn() {
    if (onPickContactsCommit != null) {
      // Commits whatever the adapter holds as selected, possibly an empty list; without a
      // registered callback the tap does nothing.
      onPickContactsCommit.onPickContactsCommit(mAdapter.getSelectedUserList());
    }
  }

  /**
   * -1 and 0 both reset to unchecked, 1 shows checked, and any other value changes nothing.
   */
  private void setAllSelectedStatus(int status) {
    switch (status) {
      case -1:
        isAllSelected = false;
        selectedAllImageView.setImageResource(R.drawable.txl_checkbox_off);
        selectedAllTextView.setText(R.string.select_all);
        break;
      case 0:
        isAllSelected = false;
        selectedAllImageView.setImageResource(R.drawable.txl_checkbox_off);
        selectedAllTextView.setText(R.string.select_all);
        break;
      case 1:
        isAllSelected = true;
        selectedAllImageView.setImageResource(R.drawable.txl_checkbox_on);
        selectedAllTextView.setText(R.string.unselect_all);
        break;
    }
  }

  /**
   * showProgressDlg is true only for the initial load from onCreate; all follow-up work is done in
   * onComplete.
   */
  private void refreshContacts(final boolean showProgressDlg) {
    if (showProgressDlg) {
      showProgressDialog(getString(R.string.loading));
    }
    MainActivity.initContactsFromServer(mContext, new MainActivity.OnUpdatingListener() {
      @Override public void onStart() {

      }

      @Override public void onComplete() {
        // Stamping the time makes onCreate use the stored contacts for the next 24 hours.
        SPHelper.setContactLastUpdateTime(mContext, Calendar.getInstance().getTimeInMillis());
        swipeRefreshLayout.setRefreshing(false);
        if (showProgressDlg) {
          hideProgressDialog();
        }
        // Rebuilds the list from the refreshed store and pushes it into the adapter if the view
        // already exists.
        initContactList();
      }
    });
  }

  private void setSelectedNumber(int number) {
    // The string resource is a format pattern that receives the selected count.
    selectedNumberTextView.setText(String.format(getString(R.string.num_contacts_select), number));
  }

  @Override public void onSelectedCountChange(int count) {
    setSelectedNumber(count);
  }

  public OnPickContactsCommit getOnPickContactsCommit() {
    return onPickContactsCommit;
  }

  public void setOnPickContactsCommit(OnPickContactsCommit onPickContactsCommit) {
    this.onPickContactsCommit = onPickContactsCommit;
  }

  public interface OnPickContactsCommit {

    void onPickContactsCommit(List<User> selectedList);
  }

  /**
   * Commits a one-element list holding the tapped row's user.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (singleMode && onPickContactsCommit != null) {
      ArrayList<User> list = new ArrayList<>();
      list.add(mAdapter.getItem(position));
      onPickContactsCommit.onPickContactsCommit(list);
    }
  }
}
