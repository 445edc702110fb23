/*
 * Marks micro class fragments as BaseFragment ScrollableContainers, so each subclass must supply
 * getScrollableView.
 */
package com.lorsano.mworking.model.microclass.fragment;

import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.widget.scrollablelayoutlib.ScrollableHelper;

public abstract class MicroClassScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

}
