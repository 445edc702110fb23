package library.widget.stickyheader.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * The adapter assumes that the sticky headers and the data in the adapter are
 * put together in an array and that the sticky headers are single elements in
 * this array. So the StickyHeaderAdapter knows about the level of grouping.
 * <p/>
 * So, for example
 * if you have a RecyclerView with the following entries:
 * <p/>
 * "Табаков" "Смоктуновский" "Андрей" "Джигарханян" "Безруков" "Безруков" "Ефремов" "Хабенский"
 * <p/>
 * The adapter will render it like this with the sticky headers:
 * <p/>
 * "А" "Табаков" "Смоктуновский" "М" "Андрей" "Джигарханян" "Б" "Безруков" "Безруков" "Е" "Ефремов" "Х" "Хабенский"
 * <p/>
 * ie, the first group will be A= -1 Табаков = 0 Смоктуновский = 1 M = 1 Андрей = 2 Джигарханян = 3 ...
 * <p/>
 * This class will make sure the "getItemCount" will return the number of elements in the array, so in the above example it
 * is supposed to return 14 = "A", "Табаков", "Смоктуновский", "M", "Андрей", "Джигарханян", "Б", "Безруков", "Безруков", "E", "Ефремов", "Х", "Хабенский" However, the implementing class
 * will deal with "A" .. "Z" as if they were not part of the array!!!
 * <p/>
 * In this example, the get getHeaderId for position 0 will return 'А' For position 1 ("Табаков") it returns 'А' as well. For position 2 ("Смоктуновский") it returns 'А' as
 * well For position 3 ("Андрей") it returns 'М' as well For position 4 ("Джигарханян") it returns 'M' as well For position 5 ("Безруков") it returns 'Б' For position 6 ("Ефремов") it returns 'Е', etc.
 *
 * @param <VH>
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
	/**
	 * Returns the header Id for the item at the given position.
	 *
	 * @param position the item position
	 * @return the header Id.假设第一个和第二个头的id一样，那么则会应用缓存
	 */
	long getHeaderId(int position);

	/**
	 * Creates a new header ViewHolder.
	 * 也是个RecyclerView.ViewHolder
	 *
	 * @param parent the header's view parent
	 * @return a view holder for the created view
	 */
	VH onCreateHeaderViewHolder(ViewGroup parent);

	/**
	 * Updates the header view to reflect the header data for the given position.
	 * 更新header的布局来反映给定的位置，也即结合RecyclerView中给定的position位置来按规则绘制
	 *
	 * @param viewholder the header view holder
	 * @param position   the header's item position
	 */
	void onBindHeaderViewHolder(VH viewholder, int position);

    /**
     * Positions passed to getHeaderId and onBindHeaderViewHolder run from 0 to getItemCount() - 1.
     * When the count is 0, no header is asked for. Neighbouring positions that return the same
     * header id share one header, so an id must stay the same for a position between calls.
     */
    int getItemCount();
}
