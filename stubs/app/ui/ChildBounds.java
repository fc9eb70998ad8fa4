// Stand-in for the RecyclerView-internal bounds test app.ui.ChildBounds.
package app.ui;

/**
 * flags holds, for each of four comparisons, which outcomes are accepted (1 greater, 2 equal,
 * 4 less): bits 0-2 child start vs parent start, 4-6 child start vs parent end, 8-10 child end
 * vs parent start, 12-14 child end vs parent end. A comparison with no bit set is not checked.
 */
public class ChildBounds {
	public int parentStart;
	public int parentEnd;
	public int childStart;
	public int childEnd;
	public int flags;

	public boolean matches() {
		return accepts(childStart, parentStart, 0) && accepts(childStart, parentEnd, 4)
				&& accepts(childEnd, parentStart, 8) && accepts(childEnd, parentEnd, 12);
	}

	private boolean accepts(int value, int bound, int shift) {
		int wanted = (flags >> shift) & 7;
		if (wanted == 0) {
			return true;
		}
		int outcome = value > bound ? 1 : value == bound ? 2 : 4;
		return (wanted & outcome) != 0;
	}
}
