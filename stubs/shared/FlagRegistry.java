// Stand-in for the ads-SDK flag registry shared.FlagRegistry: every flag reads its default.
package shared;

import com.google.android.gms.internal.ads.V7;

public final class FlagRegistry {
	public static final FlagRegistry INSTANCE = new FlagRegistry();

	public final Flags flags = new Flags();

	public static final class Flags {
		public Object read(V7 flag) {
			return flag.defaultValue;
		}
	}
}
