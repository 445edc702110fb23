/*
 * A generic RecyclerView adapter base that keeps its own item list and pairs each change to that
 * list with a change notification. Subclasses supply the view holders and the binding. Item count
 * comes from getListCount, which treats a null list as empty. Methods ending in 2, and
 * removeNOAnim, trade per-item animations for a full notifyDataSetChanged. setList2 sends no
 * notification at all, so its caller must notify before the view next reads the data.
 */
package library.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseRA<T, U extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<U> {
    protected Context mContext;
    protected List<T> mItemList;
    protected LayoutInflater mInflater;

    /**
     * This constructor leaves mItemList null until setList, addList or addItem creates it.
     * getListCount and getItem both allow for that.
     */
    public MyBaseRA(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The results are copied into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. A null argument gives an empty list.
     */
    public MyBaseRA(Context context, List<T> results) {
        this.mContext = context;
        this.mItemList = new ArrayList<>();
        if (results != null) {
            mItemList.addAll(results);
        }
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Out-of-range positions are ignored. That includes every position when the list is null or
     * empty, because getListCount then returns 0.
     */
    public void remove(int position) {
        if (position < 0 || position >= getListCount())
            return;
        mItemList.remove(position);
        // notifyItemRemoved animates the removal, and the rows after it shift up by one.
        this.notifyItemRemoved(position);
    }

    public void removeNOAnim(int position) {
        if (position < 0 || position >= getListCount())
            return;
        mItemList.remove(position);
        this.notifyDataSetChanged();
    }

    public void clear() {
        if (mItemList != null)
            mItemList.clear();
        this.notifyDataSetChanged();
    }

    public void setItem(int position, T item) {
        if (position < 0 || position >= getListCount())
            return;
        mItemList.set(position, item);
        this.notifyItemChanged(position);
    }

    /**
     * This returns the live internal list, so changes made through it send no notification.
     */
    public List<T> getItemList() {
        return mItemList;
    }

    public void setList(List<T> list) {
        if (this.mItemList == null) {
            this.mItemList = new ArrayList<>();
        }
        this.mItemList.clear();
        if (list != null) {
            this.mItemList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    // Same as setList, but without notifying the adapter
    public void setList2(List<T> list) {
        if (this.mItemList == null) {
            this.mItemList = new ArrayList<>();
        }
        this.mItemList.clear();
        if (list != null) {
            this.mItemList.addAll(list);
        }
    }

    /**
     * It appends like addList but redraws everything, and it notifies even when the list is null
     * or empty.
     */
    public void addList2(List<T> list) {
        if (list != null && list.size() != 0) {
            if (this.mItemList == null) {
                this.mItemList = new ArrayList<>();
            }
            this.mItemList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    public void addList(List<T> addList) {
        if (addList != null && addList.size() != 0) {
            // With no list yet, setList builds one and notifies the whole set rather than a range.
            if (mItemList == null)
                setList(addList);
            else {
                // For example, with 5 existing items and 3 added, oldLength is 5 and
                // notifyItemRangeInserted(5, 3) announces positions 5 to 7.
                int oldLength = this.mItemList.size();
                this.mItemList.addAll(addList);
                notifyItemRangeInserted(oldLength, addList.size());
            }
        }
    }

    public void addItem(T result) {
        if (result != null) {
            if (mItemList == null) {
                mItemList = new ArrayList<>();
            }
            mItemList.add(result);
            // After the add, the new item sits at size minus 1.
            notifyItemInserted(mItemList.size() - 1);
        }
    }

    /**
     * pos must lie between 0 and the current size inclusive, because ArrayList.add(int, E) throws
     * otherwise.
     */
    public void addItem(int pos, T result) {
        if (result != null) {
            if (mItemList == null) {
                mItemList = new ArrayList<>();
            }
            mItemList.add(pos,result);
            notifyItemInserted(pos);
        }
    }

    public void addItem2(T result) {
        if (result != null) {
            if (mItemList == null) {
                mItemList = new ArrayList<>();
            }
            mItemList.add(result);
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null result leaves the stored item unchanged, but its row is still refreshed.
     */
    public void changeItem(int position, T result) {
        if (result != null) {
            this.mItemList.set(position, result);
        }
        this.notifyItemChanged(position);
    }

    public int getListCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemCount() {
        return getListCount();
    }

    /**
     * It returns null instead of throwing when the list is missing or the position is out of
     * range.
     */
    public T getItem(int position) {
        return (mItemList == null || position < 0 || position >= mItemList.size()) ? null : mItemList.get(position);
    }
}
