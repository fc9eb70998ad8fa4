// Stand-in for the library broadcast receiver receiver.CallbackReceiver: kind 7 tells its ActionsBase owner to refresh.
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.actions.ActionsBase;

public class CallbackReceiver extends BroadcastReceiver {
	public final int kind;
	public final Object owner;

	public CallbackReceiver(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (kind == 7) {
			((ActionsBase) owner).refresh();
		}
	}
}
