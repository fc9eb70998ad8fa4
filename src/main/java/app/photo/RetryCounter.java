/*
 * Reads the TryTimes count from the map the base class holds and allows another attempt only while
 * that count is present and below ten.
 */
package app.photo;

import app.ui.actions.ActionsBase;

import android.content.Context;

import java.util.HashMap;

public final class RetryCounter extends ActionsBase {
    public static volatile RetryCounter instance;

    public RetryCounter(Context context) {
        super(context);
    }

    public final boolean shouldRetry() {
        Integer tryTimes = (Integer) ((HashMap) this.target).get("TryTimes");
        int count;
        if (tryTimes != null) {
            count = tryTimes;
        } else {
            count = -1;
        }

        // A missing key becomes -1 and means no retry. A count of 9 allows one, and 10 does not.
        return count != -1 && count < 10;
    }
}
