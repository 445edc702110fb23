package library.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter whose rows all use one layout. The adapter is backed by the passed list
 * itself; subclasses fill a row in {@link #convert(MyViewHolder, Object)}.
 */
public abstract class MyBaseLA<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mItemList;
    protected int mLayoutId;

    public MyBaseLA(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mItemList = list;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public T getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder = MyViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    /**
     * Fills the row of bean.
     */
    protected abstract void convert(MyViewHolder viewHolder, T bean);
}
