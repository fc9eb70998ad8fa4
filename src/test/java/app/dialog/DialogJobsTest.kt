/*
 * Robolectric tests that build the camera preview activity with external storage mounted or
 * removed, drive its dialog fragments by a button click or the back key, and check whether the
 * activity is finishing afterwards. camera() fixes the storage state before the activity is built.
 * click() and back() find a dialog by its tag, which is the dialog class's name. They idle the
 * main looper before and after acting on it, so pending fragment transactions commit first and
 * work posted by the dialog runs before the assertions.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogJobsTest {

	private fun camera(mounted: Boolean): CameraPreviewActivityKt {
		// Set before the activity is built, so the state is already in place during the lifecycle
		// calls that setup() runs.
		ShadowEnvironment.setExternalStorageState(if (mounted) Environment.MEDIA_MOUNTED else Environment.MEDIA_REMOVED)
		return Robolectric.buildActivity(CameraPreviewActivityKt::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
	}

	private fun click(activity: CameraPreviewActivityKt, tag: String, button: Int) {
		// Lets a dialog shown through a pending fragment transaction be added before it is looked
		// up by tag.
		shadowOf(Looper.getMainLooper()).idle()
		val fragment = activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
		(fragment.dialog as AlertDialog).getButton(button).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	@Test
	fun storageErrorDialogClosesTheCameraHome() {
		// With storage removed, the activity shows a SimpleDialog, whose positive button is
		// expected to finish it.
		val activity = camera(mounted = false)
		assertFalse(activity.isFinishing)
		click(activity, SimpleDialog::class.java.name, DialogInterface.BUTTON_POSITIVE)
		assertTrue(activity.isFinishing)
	}

	@Test
	fun cameraFailurePromptClosesOnlyForItsRequestCode() {
		val activity = camera(mounted = true)
		activity.showDialog(PromptDialog().apply { arguments = Bundle().apply { putString("PromptMsg", "x"); putInt("RequestCode", 300) } })
		click(activity, PromptDialog::class.java.name, DialogInterface.BUTTON_NEGATIVE)
		assertFalse(activity.isFinishing)

		// Same prompt with request code 301 instead of 300: its negative button finishes the
		// activity.
		activity.showDialog(PromptDialog().apply { arguments = Bundle().apply { putString("PromptMsg", "x"); putInt("RequestCode", 301) } })
		click(activity, PromptDialog::class.java.name, DialogInterface.BUTTON_NEGATIVE)
		assertTrue(activity.isFinishing)
	}

	/** Back leaves the expiry and camera-unavailable dialogs up, and closes the app on the storage notice. */
	@Test
	fun backHoldsTheLockedDialogsAndLeavesOnTheStorageNotice() {
		val activity = camera(mounted = true)
		activity.showDialog(ConfirmYesNoDialog())
		activity.showDialog(PromptDialog().apply { arguments = Bundle().apply { putString("PromptMsg", "x"); putInt("RequestCode", 301) } })
		for (type in listOf(ConfirmYesNoDialog::class.java, PromptDialog::class.java)) {
			back(activity, type.name)
			assertTrue(activity.supportFragmentManager.findFragmentByTag(type.name)!!.isAdded)
		}
		assertFalse(activity.isFinishing)

		val noStorage = camera(mounted = false)
		back(noStorage, SimpleDialog::class.java.name)
		assertTrue(noStorage.isFinishing)
	}

	private fun back(activity: CameraPreviewActivityKt, tag: String) {
		shadowOf(Looper.getMainLooper()).idle()
		(activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).requireDialog().onBackPressed()
		shadowOf(Looper.getMainLooper()).idle()
	}
}
