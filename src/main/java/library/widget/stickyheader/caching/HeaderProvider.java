/*
 * Supplies the header view for a RecyclerView position, with invalidation.
 */
package library.widget.stickyheader.caching;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {
	View getHeader(RecyclerView parent, int position);

	void invalidate();
}
