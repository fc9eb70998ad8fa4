/*
 * Keeps consent as an integer status, which ConsentFormCallback sets to 0, 1 or -1, and answers ad
 * queries from it. showConsentForm builds a fresh form bound to a new callback and stores it on
 * the manager. showPrivacyOptions goes through that same path.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.consent.ConsentForm;

import java.net.MalformedURLException;
import java.net.URL;

import ads.AdConfig;
import app.imageviewer.ConsentCallback;

public abstract class ConsentManager {
    public AdConfig adConfig;
    public ConsentForm consentForm;
    public SharedPreferences prefs;
    /**
     * Starts at Java's default of 0 unless something sets it, so isAdsPersonalized is true before
     * any form has closed.
     */
    public int status;
    public ConsentUpdateListener updateListener;

    /** Status 0 is PERSONALIZED (also given outside the EEA). */
    public final boolean isAdsPersonalized() {
        return status == 0;
    }

    /** Ads may be requested once the status is known. */
    public final boolean canRequestAds() {
        return status != -1;
    }

    /** The privacy options are the consent form, shown again. */
    public final void showPrivacyOptions(Context context, ConsentCallback consentCallback) {
        showConsentForm(context, consentCallback);
    }

    public final boolean shouldShowForm() {
        // Returns true for -1 and 0, and false for 1 or any other value.
        int i = this.status;
        if (i == -1 || i == 0) {
            return true;
        }
        return false;
    }

    public final void showConsentForm(Context context, ConsentCallback consentCallback) {
        URL url;
        try {
            url = new URL("https://app.example/privacy-policy/general/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(context, url);
        builder.withListener(new ConsentFormCallback(this, consentCallback));
        builder.i();
        builder.h();
        ConsentForm consentForm = new ConsentForm(builder);
        // Each call replaces the previously stored form, and ConsentFormCallback.c() reads the
        // form from this field.
        this.consentForm = consentForm;
        consentForm.g();
    }
}
