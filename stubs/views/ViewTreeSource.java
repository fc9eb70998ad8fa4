// Stand-in for the androidx core view-tree sequence source views.ViewTreeSource: a root view.
package views;

import android.view.View;

public class ViewTreeSource {
	public final View root;
	public final Object previous;

	public ViewTreeSource(View root, Object previous) {
		this.root = root;
		this.previous = previous;
	}
}
