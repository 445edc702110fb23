/*
 * Adds a popup filter to the paged list fragment. Subclasses build the popup in showFilter, the
 * hosting activity checks isPopShow before showing it, and the popup is dismissed whenever the
 * fragment stops being the visible page.
 */
package com.lorsano.mworking.model.performance;

import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseFilterFragment<E, U> extends BaseListFragment<E, U> implements
    BaseItemClickableAdapter.OnItemClickListener {

  protected LinkedHashMap<String, List<FilterChildEntity>> filterHashMap;
  protected PopupFilterWindow popupFilterWindow;

  protected BaseFilterFragment() {

  }

  public abstract PopupFilterWindow showFilter();


  public boolean isPopShow() {
    // Returns false while no popup has been created yet.
    return null != popupFilterWindow ? popupFilterWindow.isShowing() : false;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser) {
      if (null != popupFilterWindow && popupFilterWindow.isShowing()) {
        popupFilterWindow.dismiss();
      }
    }
  }
}
