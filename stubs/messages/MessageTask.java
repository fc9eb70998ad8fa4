// Stand-in for the androidx core ActivityRecreator message runnable messages.MessageTask: kind 1 marks the start of the relaunch, kind 2 unregisters the callbacks.
package messages;

import android.app.Application;

import compat.ActivityCallbacks;

public class MessageTask implements Runnable {
	public final Object target;
	public final int kind;
	public final Object value;

	public MessageTask(Object target, int kind, Object value) {
		this.target = target;
		this.kind = kind;
		this.value = value;
	}

	@Override
	public void run() {
		if (kind == 1) {
			((ActivityCallbacks) target).currentToken = value;
		} else if (kind == 2) {
			((Application) target).unregisterActivityLifecycleCallbacks((ActivityCallbacks) value);
		}
	}
}
