// Stand-in for the Play-services result tracker A.AdConfig: pending results by completer, or one tracked entry.
package A;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import Q1.ResultCompleter;

public class AdConfig {
	public final Map results = Collections.synchronizedMap(new HashMap());
	public final AdConfig parent;
	public final ResultCompleter completer;
	public final int kind;
	public final boolean flag;

	public AdConfig() {
		this(null, null, 0, false);
	}

	public AdConfig(AdConfig parent, ResultCompleter completer, int kind, boolean flag) {
		this.parent = parent;
		this.completer = completer;
		this.kind = kind;
		this.flag = flag;
	}
}
