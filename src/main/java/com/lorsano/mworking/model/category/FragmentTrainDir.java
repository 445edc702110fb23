/*
 * Shows training categories in a two-column grid. Tapping one opens TrainDir with its child
 * categories when it has any, otherwise TrainSingle with the category itself. When hosted by
 * SwitchBoth, it fetches the "training" classifications and sorts them by descending priority.
 * With any other host, it takes the list from the host cast as TrainDir.
 */
package com.lorsano.mworking.model.category;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.model.bean.category.Classification;
import mvp.usecase.domain.category.ClassificationU;

/**
 * 训练分类页-----模块页
 */
public class FragmentTrainDir extends BaseFragment {
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    TrainDirAdapter trainDirA;

    public FragmentTrainDir() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list2, container, false);
        ButterKnife.bind(this, view);
        contentListView.setLayoutManager(new GridLayoutManager(mContext, 2));
        trainDirA = new TrainDirAdapter(mContext, v -> {
            // The adapter must tag each clicked view with its Integer position. The cast fails
            // otherwise.
            int pos = (int) v.getTag();
            Classification x = trainDirA.getItem(pos);
            if (x.hasSon()) {
                startActivity(new Intent(mContext, TrainDir.class)
                        .putExtra("title", x.getName())
                        .putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) x.getSon()));
            } else {
                startActivity(new Intent(mContext, TrainSingle.class)
                        .putExtra("data", x));
            }
        });
        // Any host that is not SwitchBoth must be a TrainDir, or the cast below throws.
        if (getActivity() instanceof SwitchBoth) {
            new ClassificationU("training").execute(new BaseSubscriber<List<Classification>>(mContext) {
                @Override
                public void onResponseSuccess(List<Classification> data) {
                    // Negating the comparison sorts by descending priority, so priorities 1, 5, 3
                    // come out as 5, 3, 1.
                    Collections.sort(data, (lhs, rhs) ->
                            -Integer.valueOf(lhs.getPriority()).compareTo(rhs.getPriority()));
                    trainDirA.setList(data);
                }
            });
        } else {
            ArrayList<Classification> list = ((TrainDir) getActivity()).getList();
            trainDirA.setList(list);
        }
        // The adapter is attached at once. The fetched list reaches it later through setList.
        contentListView.setAdapter(trainDirA);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
