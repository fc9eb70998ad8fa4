// Stand-in for the library owner type host.SaveOptionsHost of ActionsBase's broadcast-receiver role: the context receivers register on.
package host;

import android.content.Context;

public class SaveOptionsHost {
	public final Context mContext;

	public SaveOptionsHost(Context context) {
		this.mContext = context;
	}
}
