/*
 * Binds the six views of a deal-list row into a DealListAdapter.ViewHolder and releases them
 * again. bind looks up each view by its layout id as a required view and casts it to the type of
 * the target field. unbind sets the same six fields to null. Both methods must cover the same
 * field set: a field added to one and not the other either stays unbound or keeps its view after
 * unbind.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class DealListAdapter$ViewHolder$$ViewBinder<T extends DealListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the target field, so a failed lookup or cast reports which
        // field it was filling.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'");
        target.tvClientName = finder.castView(view, R.id.tv_client_name, "field 'tvClientName'");
        view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'tvDealTime'");
        target.tvDealTime = finder.castView(view, R.id.tv_deal_time, "field 'tvDealTime'");
        view = finder.findRequiredView(source, R.id.tv_contract_title, "field 'tvContractTitle'");
        target.tvContractTitle = finder.castView(view, R.id.tv_contract_title, "field 'tvContractTitle'");
        view = finder.findRequiredView(source, R.id.tv_contract_number, "field 'tvContractNumber'");
        target.tvContractNumber = finder.castView(view, R.id.tv_contract_number, "field 'tvContractNumber'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to row views once the binding is
        // released.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvClientName = null;
        target.tvDealTime = null;
        target.tvContractTitle = null;
        target.tvContractNumber = null;
    }
}
