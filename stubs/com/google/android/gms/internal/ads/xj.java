// Stand-in for the obfuscated ads-SDK class xj: calls the success or failure listener once its owner's task is done.
package com.google.android.gms.internal.ads;

import app.ui.actions.ActionsBase;

public class xj implements Runnable {
	public final Object owner;
	public final Md onSuccess;
	public final Ld onFailure;
	public final int kind;

	public xj(Object owner, Md onSuccess, Ld onFailure, int kind) {
		this.owner = owner;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
		this.kind = kind;
	}

	@Override
	public void run() {
		Kd task = (Kd) ((ActionsBase) owner).holder;
		if (task.error != null) {
			onFailure.a(task.error);
		} else {
			onSuccess.a();
		}
	}
}
