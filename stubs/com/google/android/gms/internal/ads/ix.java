// Stand-in for the obfuscated ads-SDK class ix: a task listener that runs its action.
package com.google.android.gms.internal.ads;

public class ix implements Runnable {
	public final Kd task;
	public final int kind;
	public final Runnable action;

	public ix(Kd task, int kind, Runnable action) {
		this.task = task;
		this.kind = kind;
		this.action = action;
	}

	@Override
	public void run() {
		action.run();
	}
}
