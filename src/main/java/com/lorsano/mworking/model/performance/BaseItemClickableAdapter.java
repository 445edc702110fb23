/*
 * Base RecyclerView adapter that inflates one subclass-chosen layout per row, binds each item
 * through initData, and forwards row clicks to a single listener. A static helper formats floats
 * with fixed fraction digits and optional grouping.
 */
package com.lorsano.mworking.model.performance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;

public abstract class BaseItemClickableAdapter<T, V extends BaseItemClickableAdapter.ViewHolder>
    extends RecyclerView.Adapter<V> {

  protected Context mContext;
  private LayoutInflater mInflater;
  protected DecimalFormat decimalFormat;

  /**
   * Held by reference as passed in; a null list shows zero rows.
   */
  private List<T> dataList;

  private OnItemClickListener onItemClickListener;

  public interface OnItemClickListener {
    void onItemClick(View v, int position);
  }

  public BaseItemClickableAdapter(Context context, List<T> list) {
    this.mContext = context;
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    // In a locale with comma grouping and dot decimals, 1234.5 formats as 1,234.50, and 0.5 as
    // 0.50 because of the 0 before the point.
    decimalFormat = new DecimalFormat("###,##0.00");
    this.dataList = list;

  }

  public static class ViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    private OnItemClickListener mListener;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    public void setListener(OnItemClickListener listener) {
      this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
      if (mListener != null) {
        // getAdapterPosition gives the row's current position, which is RecyclerView.NO_POSITION
        // (-1) while the holder is detached or the data is mid-update.
        mListener.onItemClick(v, getAdapterPosition());
      }
    }
  }

  @Override public V onCreateViewHolder(ViewGroup parent, int viewType) {
    V holder = null;
    View view = mInflater.inflate(getLayout(), parent, false);
    holder = initHolder(view);
    // Each holder gets the listener that is current when it is created, so a later
    // setOnItemListener call does not reach holders already built.
    holder.setListener(onItemClickListener);
    return holder;
  }

  protected abstract V initHolder(View view);

  protected abstract int getLayout();

  @Override public void onBindViewHolder(V holder, int position) {
    // A null list reports zero rows in getItemCount, so this lookup is not reached in that case.
    T data = dataList.get(position);
    initData(data, holder);
  }

  public abstract void initData(T t, V holder);

  @Override public int getItemCount() {
    return dataList == null ? 0 : dataList.size();
  }

  public OnItemClickListener getListener() {
    return onItemClickListener;
  }

  public void setOnItemListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  public T getItem(int position) {
    return dataList == null ? null : dataList.get(position);
  }

  /**
   * Example: 1234.5f with length 2, isGroup true and groupSep ' ' gives "1 234.50" in a
   * dot-decimal locale; integer digits beyond ten are dropped.
   */
  public static String formatNumber(float number, int length, boolean isGroup, char groupSep) {
    String format = "";
    NumberFormat str = NumberFormat.getInstance();
    str.setMinimumFractionDigits(length);// 小数位数
    str.setMaximumFractionDigits(length);
    str.setMaximumIntegerDigits(10);
    str.setMinimumIntegerDigits(0);
    str.setGroupingUsed(isGroup);
    if (str instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) str).getDecimalFormatSymbols();
      // The grouping separator is replaced only when groupSep differs from the locale's decimal
      // separator, so the two never become the same character.
      if (symbols.getDecimalSeparator() != groupSep) {
        symbols.setGroupingSeparator(groupSep);
        ((DecimalFormat) str).setDecimalFormatSymbols(symbols);
      }
    }
    format = str.format(number);
    return format;
  }
}
