package library.widget.stickyheader.util;

import android.support.v7.widget.RecyclerView;

/**
 * Lets header placement follow the list's direction and reversal. Both parameters are named
 * layoutManager but take the RecyclerView.
 */
public interface OrientationProvider {

	/**
	 * 判定当前设备是垂直方向还是水平方向
	 * @param layoutManager the recycler view whose layout orientation is queried
	 * @return HORIZONTAL or VERTICAL
	 */
	int getOrientation(RecyclerView layoutManager);

	/**
	 * @param layoutManager the recycler view whose layout is queried
	 * @return true if the layout is reversed
	 */
	boolean isReverseLayout(RecyclerView layoutManager);
}
