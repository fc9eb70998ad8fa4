/*
 * Robolectric tests that start the camera home as a user in the EEA with no consent choice yet,
 * and answer the consent dialog it shows. Before building the activity, each test grants
 * permissions, marks external storage mounted, sets ConsentInformation in-EEA and clears
 * PhotoPrefs.instance. The first test checks that the chosen item is saved as GDPRConsentStatus
 * once the non-UI handler's looper has run. The second test checks the drawer's consent row text
 * after that first choice and again after a choice made from the privacy row.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import app.databinding.AboutBinding;
import app.photo.PhotoPrefs;
import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt;
import com.google.ads.consent.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentChoiceTest {
	/** In the EEA with no choice yet, the camera home asks, and the choice made is saved. */
	@Test
	public void consentChoiceIsSaved() {
		Application app = RuntimeEnvironment.getApplication();
		// The second test grants only CAMERA and READ_MEDIA_IMAGES and still expects the dialog.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConsentInformation.getInstance(app).setInEea(true);
		// The cached instance is cleared, so each test starts from this application's preferences.
		PhotoPrefs.instance = null;

		CameraPreviewActivityKt activity = Robolectric.buildActivity(CameraPreviewActivityKt.class).setup().get();
		// Running the main looper lets the posted consent dialog show before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(form);
		// Choosing item 1 is expected to store 1, and the second test expects it to set the row to
		// r_endorsed_ads_ff.
		shadowOf(form).clickOnItem(1);
		// The preferences are read only after the non-UI handler's looper has run, so the choice
		// is expected to be saved there.
		shadowOf(activity.nonUiHandler.getLooper()).idle();

		// The default of -1 separates a missing status from any stored value; mode 0 is
		// MODE_PRIVATE.
		assertEquals(1, app.getSharedPreferences("CalnelixPhotoPref", 0).getInt("GDPRConsentStatus", -1));
	}

	/** The drawer's consent row tells the choice made at the start, then the one made from the privacy row. */
	@Test
	public void consentRowTellsTheChoiceJustMade() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConsentInformation.getInstance(app).setInEea(true);
		PhotoPrefs.instance = null;

		CameraPreviewActivityKt activity = Robolectric.buildActivity(CameraPreviewActivityKt.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The binding is taken before any choice is made, so the same row is read after both
		// choices.
		AboutBinding drawer = activity.findLeftDrawerFragment().binding;
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// No looper is run between the click and this read, so the row is expected to update on
		// the main thread during the click.
		assertEquals(app.getString(R.string.r_endorsed_ads_ff), drawer.adPersonalizationItem.getDescription().getText().toString());

		drawer.itemPrivacy.performClick();
		// getLatestAlertDialog now returns the dialog opened from the privacy row, not the first
		// one.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(app.getString(R.string.r_personalized_ads_ff), drawer.adPersonalizationItem.getDescription().getText().toString());
	}
}
