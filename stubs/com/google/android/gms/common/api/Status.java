// Stand-in for com.google.android.gms.common.api.Status (Play services base): code, message, resolution k (null when none).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {
	public final int code;
	public final String message;
	public final PendingIntent k;

	public Status(int code, String message, PendingIntent resolution) {
		this.code = code;
		this.message = message;
		this.k = resolution;
	}
}
