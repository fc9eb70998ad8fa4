// Stand-in for the androidx core ActivityRecreator lifecycle callbacks compat.ActivityCallbacks: tracks the activity being relaunched.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Only the tracked activity's destruction is recorded; androidx also records its start and queues
 * a stop on pause.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
	public Activity activity;
	public Object currentToken;
	public boolean destroyed;

	public ActivityCallbacks(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityCreated(Activity created, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity started) {
	}

	@Override
	public void onActivityResumed(Activity resumed) {
	}

	@Override
	public void onActivityPaused(Activity paused) {
	}

	@Override
	public void onActivityStopped(Activity stopped) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity gone) {
		if (gone == activity) {
			activity = null;
			destroyed = true;
		}
	}
}
