/*
 * Base fragment for a paged pull-to-refresh list with an optional search box. onAttach keeps the
 * context, and onCreate reads the type and name arguments and asks the subclass for its use case.
 * onCreateView inflates the shared layout, binds views, wires the adapter and refresh handler, and
 * sets up search. Pulling down calls refresh, which resets currentPage to 1; pulling up calls
 * loadMore, which increments it, and both leave the request itself to the subclass's loadData. The
 * first load waits until the view exists and the fragment is visible, and runs once.
 */
package com.lorsano.mworking.model.performance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

public abstract class BaseListFragment<D, U> extends BaseFragment implements
    BaseItemClickableAdapter.OnItemClickListener {

  @Bind(R.id.ptr_classic_frame_layout)
  public  PtrClassicFrameLayout ptrClassicFrameLayout;

  @Bind(R.id.content_list_view)
  public  RecyclerView recyclerView;

  @Bind(R.id.none_result_view)
  public  NoneResultView noneResultView;

  @Bind(R.id.query)
  public  EditText query;

  @Bind(R.id.search_wrapper)
  public  RelativeLayout searchWrapper;

  /**
   * Argument keys read in onCreate; callers store the type as an int and the name as a string
   * under them.
   */
  public static final String KEY_FRAGMENT_TYPE = "BaseFilterFragmentType";
  public static final String KEY_FRAGMENT_NAME = "BaseFilterFragmentName";

  protected BaseItemClickableAdapter mAdapter;

  protected String fragmentName;

  protected int fragmentType;

  /**
   * One-based page index set by refresh and loadMore before each loadData call.
   */
  protected int currentPage = 1;
  protected List<D> mData;
  protected Context mContext;
  protected U mUseCase;
  protected LayoutInflater inflater;
  protected static String LOG_TAG;
  /**
   * isViewCreated is set in onCreateView. isLoadDataCompleted makes the lazy first load happen
   * only once, whichever of setUserVisibleHint or onActivityCreated sees visibility first.
   */
  private boolean isViewCreated, isLoadDataCompleted;

  protected BaseListFragment() {

  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.mContext = activity;
    LOG_TAG = "Q_M:" + BaseListFragment.this.getClass().getSimpleName();
    inflater = LayoutInflater.from(mContext);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, fragmentType stays 0 and fragmentName stays null, so toString, which
    // supplies the tab titles, returns null.
    if (getArguments() != null) {
      this.fragmentType = getArguments().getInt(KEY_FRAGMENT_TYPE);
      this.fragmentName = getArguments().getString(KEY_FRAGMENT_NAME);
    }

    mData = new ArrayList<>();
    // The use case is fetched here, before any view exists, so getUseCase must not touch bound
    // views.
    mUseCase = getUseCase();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_base_filter_list, container, false);
    isViewCreated = true;
    // Views must be bound before initPtr and initSearch, because both use the bound fields.
    ButterKnife.bind(this, view);
    initPtr();
    initSearch();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
  }

  @Override public String toString() {
    return fragmentName;
  }

  public void setFragmentName(String name) {
    this.fragmentName = name;
  }

  protected void initSearch()
  {
    if (query != null) {
        if (searchViewVisible()) {
            searchWrapper.setVisibility(View.VISIBLE);
            query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The Send action and a hardware Enter key both reload from page 1; returning
                    // true consumes the event so the keyboard does not act on it further.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        refresh();
                        return true;
                    }
                    return false;
                }
            });

            query.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reports every change of the text; the default onSearchTextChange does
                    // nothing, so subclasses override it to react.
                    onSearchTextChange(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            searchWrapper.setVisibility(View.GONE);
        }
    }
  }

  /**
   * Subclasses return false to hide the search row, and the editor and text listeners are then
   * never attached.
   */
  protected boolean searchViewVisible(){
      return true;
  }

  protected void onSearchTextChange(String s){

  }

  protected abstract U getUseCase();

  protected abstract BaseItemClickableAdapter getAdapter();

  protected abstract void loadData(boolean refresh);

  protected void initPtr() {
    // getAdapter runs each time the view is created, and this fragment registers itself as the
    // adapter's item click listener.
    mAdapter = getAdapter();
    mAdapter.setOnItemListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(mAdapter);

    ptrClassicFrameLayout.setDurationToCloseHeader(1500);
    // Horizontal drags do not start a pull, so sideways swipes are not taken as refresh gestures.
    ptrClassicFrameLayout.disableWhenHorizontalMove(true);
    ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
      @Override public void onLoadMoreBegin(PtrFrameLayout frame) {
        loadMore();
      }

      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
      }
    });
  }

  public void refresh() {
    // Resetting before loadData makes every refresh restart paging; after three loadMore calls
    // currentPage is 4, and a refresh sets it back to 1.
    currentPage = 1;
    loadData(true);
  }

  public void loadMore() {
    // Incremented before loadData(false), so the subclass sees the page to fetch; starting from 1,
    // the first pull-up asks for page 2.
    currentPage++;
    loadData(false);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The hint can arrive before onCreateView; the view check keeps the load from running against
    // unbound views, and onActivityCreated covers a page that is already visible.
    if (isVisibleToUser && isViewCreated && !isLoadDataCompleted) {
      isLoadDataCompleted = true;
      lazyInitData();
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Handles a page that is visible from the start, whose setUserVisibleHint call came before the
    // view existed.
    if (getUserVisibleHint()) {
      isLoadDataCompleted = true;
      lazyInitData();
    }
  }

  protected void lazyInitData() {
    // autoRefresh fires the handler set in initPtr, so the first load goes through refresh and
    // page 1; it is posted to run 150 ms later rather than immediately.
    ptrClassicFrameLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                          ptrClassicFrameLayout.autoRefresh(false);
                                        }
                                      }, 150
    );
  }
}
