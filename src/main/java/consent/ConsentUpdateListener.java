package consent;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import app.imageviewer.ConsentCallback;

/**
 * Passes the consent information update to the current callback: success with whether the status
 * is still unknown, or failure.
 */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final ConsentManager manager;
    public ConsentCallback callback;

    public ConsentUpdateListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        callback.onConsentInfoUpdated2(true, consentStatus == ConsentStatus.UNKNOWN);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        callback.onConsentInfoUpdated2(false, false);
    }
}
