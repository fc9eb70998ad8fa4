package app.filter.ui;

import android.app.Activity;

/**
 * Holds the activities that can take an intent, listed for the user to pick one. activities is
 * filled before the list is shown.
 */
public class BubbleListener {

    /** the activity that shows the list */
    public final Object host;
    public final Object packageManager;
    /** ArrayList of ResolveInfo, in the order of the shown rows */
    public Object activities;

    /** for lists that are not activity lists */
    public BubbleListener() {
        this.host = null;
        this.packageManager = null;
    }

    public BubbleListener(Activity host) {
        this.host = host;
        this.packageManager = host.getPackageManager();
    }
}
