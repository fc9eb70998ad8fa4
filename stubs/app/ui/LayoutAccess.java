// Stand-in for the RecyclerView-internal bounds callback app.ui.LayoutAccess.
package app.ui;

import android.view.View;

public interface LayoutAccess {
	int getParentStart();

	int getParentEnd();

	View getChildAt(int index);

	int getChildStart(View child);

	int getChildEnd(View child);
}
