/*
 * Reacts to ad consent events for the camera preview activity, writing status into the shared
 * ConsentManager and refreshing the activity's consent views. onConsentInfoUpdated2 handles the
 * result of a consent information update. When the consent library's location check returns false,
 * the status becomes 0. When the update succeeded and the status is unknown, it opens the consent
 * form with a new callback of kind 0; with a known status, it posts message 101 to the background
 * handler instead. When the update failed, a status of -1 becomes 1. onConsentStatusSelected
 * handles the user's answer, branching on kind.
 */
package app.imageviewer;

import android.os.Handler;
import android.os.Message;

import app.camera.AboutFragment;
import app.databinding.AboutBinding;
import app.log.Logger2;

import com.google.ads.consent.ConsentInformation;
import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt;

import consent.ConsentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallback {
    /**
     * Picks the branch in onConsentStatusSelected: 0 runs the form-result path, and any other
     * value runs the default path, which updates the drawer's ad item and closes the drawers.
     */
    public final int kind;
    public final CameraPreviewActivityKt activity;
    public final ConsentManager consent;
    public ConsentCallback(ConsentManager manager, CameraPreviewActivityKt activity, int kind) {
        this.kind = kind;
        this.consent = manager;
        this.activity = activity;
    }

    /**
     * Sets kind to 1, so this instance takes the default branch of onConsentStatusSelected.
     */
    public ConsentCallback(CameraPreviewActivityKt activity, ConsentManager consentManager) {
        kind = 1;
        this.activity = activity;
        this.consent = consentManager;
    }

    public void onConsentStatusSelected(boolean personalizedAdsPreferred) {
        // The default label comes first but still matches only kinds other than 0; it ends with
        // break, so it never falls into case 0.
        switch (kind) {
            default:
              {
                ConsentManager obj = consent;
                Logger2.log("consent status has been selected => record the consent status. isPersonalizedAds ? ", "log", obj.isAdsPersonalized());
                CameraPreviewActivityKt manager = activity;
                Handler handler1 = manager.nonUiHandler;
                // Without an initialized handler the Kotlin helper throws, and nothing after it
                // runs, including the drawer update.
                if (handler1 != null) {
                    handler1.sendMessage(Message.obtain(handler1, 101));
                    AboutFragment fragment = manager.findLeftDrawerFragment();
                    // With no drawer fragment the description is left unchanged, but the drawers
                    // are still closed.
                    if (fragment != null) {
                        boolean personalized = obj.isAdsPersonalized();
                        AboutBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The description follows the choice, as updateConsentViews shows it.
                        binding.adPersonalizationItem.setDescription(personalized ? R.string.r_personalized_ads_ff : R.string.r_endorsed_ads_ff);
                    }
                    manager.closeDrawers();
                    Intrinsics.checkNotNullParameter("is free ads preferred ? " + personalizedAdsPreferred, "log");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mNonUiHandler");
                    throw null;
                }
                break;
            }
            case 0: {
            Intrinsics.checkNotNullParameter("consent status has been selected => record the consent status. isPersonalizedAds ? " + consent.isAdsPersonalized(), "log");
            CameraPreviewActivityKt consent = activity;
            Handler handler = consent.nonUiHandler;
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, 101));
                CameraPreviewActivityKt.updateConsentViews(consent);
                Intrinsics.checkNotNullParameter("is free ads preferred ? " + personalizedAdsPreferred, "log");
                // The drawer's free-ads item is clicked programmatically only when the user
                // prefers free ads, so that item's own click handling runs; with no drawer
                // fragment nothing happens.
                if (personalizedAdsPreferred) {
                    AboutFragment fragment = consent.findLeftDrawerFragment();
                    if (fragment != null) {
                        AboutBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.freeAdsItem.performClick();
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mNonUiHandler");
                throw null;
            }
        }
        }
    }

    public void onConsentInfoUpdated2(boolean isUpdateSuccessful, boolean isStatusUnknown) {
        Intrinsics.checkNotNullParameter("onConsentInfoUpdated(updateSuccess: " + isUpdateSuccessful + ", isStatusUnknown: " + isStatusUnknown + ")", "log");
        int defaultSize = CameraPreviewActivityKt.DEFAULT_STATE;
        CameraPreviewActivityKt consent = activity;
        boolean isInEeGeo = ConsentInformation.d(consent.getActivityContext()).f();
        ConsentManager consentManager = this.consent;
        // No form is shown on this path: the status is forced to 0 and the views are refreshed
        // without posting to the handler.
        if (!isInEeGeo) {
            consentManager.status = 0;
            CameraPreviewActivityKt.updateConsentViews(consent);
            return;
        }
        if (isUpdateSuccessful) {
            Logger2.log("Update successfully... isStatusUnknown ? ", "log", isStatusUnknown);
            if (isStatusUnknown) {
                // Kind 0 routes the user's form answer through the case 0 path of
                // onConsentStatusSelected.
                consentManager.showConsentForm(consent.getActivityContext(), new ConsentCallback(consentManager, consent, 0));
            } else {
                Handler handler = consent.nonUiHandler;
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, 101));
                    CameraPreviewActivityKt.updateConsentViews(consent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mNonUiHandler");
                    throw null;
                }
            }
        } else {
            // On a failed update, -1 is replaced by 1 and any other stored status is kept; for
            // example, -1 becomes 1 and 0 stays 0.
            int currentStatus = consentManager.status;
            if (currentStatus == -1) {
                currentStatus = 1;
            }
            consentManager.status = currentStatus;
            CameraPreviewActivityKt.updateConsentViews(consent);
        }
    }
}
