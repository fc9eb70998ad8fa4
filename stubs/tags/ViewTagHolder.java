// Stand-in for the androidx core view tag holder tags.ViewTagHolder: its items.
package tags;

import java.util.ArrayList;

public class ViewTagHolder {
	public final ArrayList items = new ArrayList();
}
