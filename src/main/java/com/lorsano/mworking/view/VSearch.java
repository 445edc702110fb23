/*
 * List view contract for search results, adding clearing and setting or hiding focus.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.category.CategorySearch;

public interface VSearch extends VBaseList<CategorySearch> {

    void clear();

    void setFocus();

    void hideFocus();
}
