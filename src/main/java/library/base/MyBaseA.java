package library.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/Gallery adapter base backed by mItemList, which starts empty. Subclasses write
 * getView and may override getCount and getItem (e.g. endless banners).
 */
public abstract class MyBaseA<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mItemList = new ArrayList<>();
    protected LayoutInflater mInflater;

    public MyBaseA(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the items with a copy of list (null clears them) and refreshes.
     */
    public void setList(List<T> list) {
        mItemList.clear();
        if (list != null) {
            mItemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list.
     */
    public List<T> getItemList() {
        return mItemList;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public T getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
