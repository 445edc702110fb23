package com.lorsano.mworking.model.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.mworking.model.category.FragmentListBBase;
import com.lorsano.mworking.receiver.CategoryAdapterFactory;

/**
 * The user's own list of one category (1 training, 2 exam), as Studys and Exams show it: the
 * category list with the adapter's "my" form.
 */
public class FragmentMyList extends FragmentListBBase {

    private static final String KEY_TYPE = "myType";

    public static FragmentMyList newInstance(int categoryType) {
        FragmentMyList f = new FragmentMyList();
        Bundle args = FragmentListBBase.newInstance(TYPE_ALL, categoryType).getArguments();
        args.putInt(KEY_TYPE, categoryType);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the list is built, so the list keeps this adapter.
        if (mCategoryAdapter == null) {
            mCategoryAdapter = CategoryAdapterFactory.getAdapter(mContext, getArguments().getInt(KEY_TYPE), v -> {
                int position = (int) v.getTag();
                getmPresenter().onItemClick(mCategoryAdapter.getItem(position), position);
            }, true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
