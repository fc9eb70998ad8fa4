package app.loader

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

	private fun cameraHome(): CameraPreviewActivityKt {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
		val activity = Robolectric.buildActivity(CameraPreviewActivityKt::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
		shadowOf(Looper.getMainLooper()).idle()
		return activity
	}

	@Test
	fun pickedSaveFolderComesBackToTheCameraHome() {
		val activity = cameraHome()
		val defaultPath = activity.mSaveDirManager.path
		val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:DCIM/Mine")

		activity.launchForResult(101, Intent("android.intent.action.OPEN_DOCUMENT_TREE"))
		var started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(101, started.requestCode)
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
		assertEquals(defaultPath, activity.mSaveDirManager.path)

		activity.launchForResult(101, Intent("android.intent.action.OPEN_DOCUMENT_TREE"))
		started = shadowOf(activity).nextStartedActivityForResult
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(tree))
		assertTrue(activity.mSaveDirManager.path.endsWith("/DCIM/Mine"))
	}

	@Test
	fun freshInstallIsNotProAndThePickerIsToldSo() {
		val activity = cameraHome()
		assertFalse(activity.isPro())

		activity.launchImagePicker()
		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(207, started.requestCode)
		assertEquals("com.fenleza.pinstaphoto.ui.single_image_picker", started.intent.action)
		assertFalse(started.intent.getBooleanExtra("CommonExtraName_isPro", true))
	}
}
