// Stand-in for the Play-services call options app.remote.tasks.ClickListener: auto-resolve, required features, wrapped call.
package app.remote.tasks;

import com.google.android.gms.common.Feature;

public class ClickListener {
	public boolean autoResolve;
	public Feature[] requiredFeatures;
	public Object delegate;
}
