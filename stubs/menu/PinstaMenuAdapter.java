// Stand-in for a library-internal requester (menu.PinstaMenuAdapter): a listener set, released when it empties.
package menu;

import java.util.HashSet;

public class PinstaMenuAdapter {
	public final HashSet listeners = new HashSet();
	public boolean released;

	public void release() {
		released = true;
	}
}
