// Stand-in for the RecyclerView orientation helper used by the scrollbar helpers, layout.ScrollHelper.
package layout;

import android.view.View;

public interface ScrollHelper {
	int getDecoratedStart(View child);

	int getDecoratedEnd(View child);

	int getTotalSpace();

	int getStartAfterPadding();
}
