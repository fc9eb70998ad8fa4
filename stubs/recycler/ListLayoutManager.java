// Stand-in for the RecyclerView layout-manager view used by the scrollbar helpers, recycler.ListLayoutManager.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutManager {
	public abstract int getChildCount();

	/** Adapter position of a laid-out child. */
	public static int getPosition(View child) {
		return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
	}
}
