package app.ads;

import com.google.android.gms.internal.ads.q5;

/**
 * A view of an ad whose touches go to the ad's touch tracker, when it has one.
 */
public final class AdTouchHost {
    public q5 touchTracker;
}
