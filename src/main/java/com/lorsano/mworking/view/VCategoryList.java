/*
 * List view contract for Category items, adding an action bar title, a toggled menu, an unread
 * flag, main and extra classification lists and a full data-set refresh.
 */
package com.lorsano.mworking.view;

import java.util.List;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.Classification;

public interface VCategoryList extends VBaseList<Category>, VBaseActionBar {

    void showMenu();

    void hideMenu();

    void setUnread(boolean hasUnread);

    void setMainClassification(List<Classification> list);

    void setMoreClassification(String title, List<Classification> list);

    void notifyDataSetChanged();

}
