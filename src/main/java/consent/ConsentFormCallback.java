/*
 * Bridges one consent form to its owning ConsentManager and a ConsentCallback. Form outcomes are
 * stored as the manager's integer status and then reported through the callback. ConsentManager
 * creates a new instance for each form, and c() acts on whatever form the manager holds at that
 * moment.
 */
package consent;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import app.imageviewer.ConsentCallback;

public final class ConsentFormCallback extends ConsentFormListener {
    public final ConsentCallback callback;
    public final ConsentManager manager;

    @Override // com.google.ads.consent.ConsentFormListener
    public final void onConsentFormError(String str) {
        // An error reports false and leaves the manager's status unchanged.
        this.callback.onConsentStatusSelected(false);
    }

    // Shows the form the manager has prepared.
    @Override // com.google.ads.consent.ConsentFormListener
    public final void c() {
        ConsentForm consentForm = this.manager.consentForm;
        consentForm.h();
    }

    public ConsentFormCallback(ConsentManager manager, ConsentCallback consentCallback) {
        this.manager = manager;
        this.callback = consentCallback;
    }

    @Override // com.google.ads.consent.ConsentFormListener
    public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean bool) {
        ConsentCallback consentCallback = this.callback;
        ConsentManager consentManager = this.manager;
        // PERSONALIZED stores 0 and NON_PERSONALIZED stores 1, and both then report false. UNKNOWN
        // stores -1 and passes the form's Boolean through. Any other status changes nothing and
        // reports nothing.
        if (consentStatus != ConsentStatus.PERSONALIZED) {
            if (consentStatus != ConsentStatus.NON_PERSONALIZED) {
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    consentManager.status = -1;
                    consentCallback.onConsentStatusSelected(bool);
                    return;
                }
                return;
            }
            consentManager.status = 1;
        } else {
            consentManager.status = 0;
        }
        consentCallback.onConsentStatusSelected(false);
    }
}
