// Stand-in for the androidx core view-tree iterator sequence.ViewIterator: depth-first over the tree its nextStep names.
package sequence;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Iterator;

import views.ViewTreeSource;

public class ViewIterator implements Iterator<Object> {
	public Object nextStep;
	private ArrayDeque<View> pending;

	@Override
	public boolean hasNext() {
		if (pending == null) {
			pending = new ArrayDeque<>();
			if (nextStep instanceof ViewTreeSource) {
				pending.push(((ViewTreeSource) nextStep).root);
			}
		}
		return !pending.isEmpty();
	}

	@Override
	public Object next() {
		hasNext();
		View view = pending.pop();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				pending.push(group.getChildAt(i));
			}
		}
		return view;
	}
}
