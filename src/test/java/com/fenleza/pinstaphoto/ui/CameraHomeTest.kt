/*
 * Robolectric tests that drive the launcher activity through its camera preview, its capture and
 * failure paths, the toolbar, the drawer, back handling, save-folder picking, the drawer rows that
 * need a network, and billing. Before every test, device() mounts storage, grants the camera and
 * image permissions, and clears the billing and prefs singletons and the stubbed purchase list, so
 * nothing carries over between tests. Capture work passes between the preview fragment's non-UI
 * handler and the main thread, so the camera helpers idle both loopers in that order. Results are
 * read from started intents, shown dialog fragments, toasts and the drawer state changes the tests
 * record.
 */
package com.fenleza.pinstaphoto.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.util.Size
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import app.camera.CameraPreviewFragment
import app.dialog.ListPickerDialog
import app.dialog.MessageDialog
import app.photo.BillingManager
import app.photo.PhotoPrefs
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.pinstaphoto.R
import home.OptionsDialogFragment
import J0.BillingClient
import loader.ProVerCallback
import promo.PromoFragment
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The camera home screen's jobs, run from the launcher as a user with storage and permissions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraHomeTest {
	/**
	 * A getter rather than a stored value, so every use returns the application of the test that
	 * is running now.
	 */
	private val app get() = RuntimeEnvironment.getApplication()

	@Before
	fun device() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
		// Nulling the singletons makes each test build them again from its own setup, so a pro
		// state from an earlier test cannot leak in.
		BillingManager.instance = null
		PhotoPrefs.instance = null
		// Empties the stub purchase list that the upgrade test fills with addPurchase.
		BillingClient.clearPurchases()
	}

	/** The phone has the store's billing service, so the drawer offers the upgrade. */
	private fun billingService() {
		// Registering the component with an intent filter for its bind action lets a service
		// lookup for that action resolve; without it the upgrade row is not offered.
		val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
		shadowOf(app.packageManager).addServiceIfNotPresent(store)
		shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
	}

	/**
	 * Under Robolectric's paused looper, posted work runs only when the test idles the main
	 * looper, which is why most steps follow a click with this call.
	 */
	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun launch(): CameraPreviewActivityKt {
		// setup() runs create, start, resume and makes the activity visible; idle() then runs
		// whatever those steps posted.
		val activity = Robolectric.buildActivity(CameraPreviewActivityKt::class.java).setup().get()
		idle()
		return activity
	}

	/**
	 * The cast throws if no fragment holds the tag, so a missing preview fails the test at once.
	 */
	private fun CameraPreviewActivityKt.preview() =
		supportFragmentManager.findFragmentByTag("CamPreviewTag") as CameraPreviewFragment

	private fun CameraPreviewActivityKt.drawer() = findLeftDrawerFragment()!!.binding!!

	/**
	 * Returns the first fragment of the given type, or null. Tests use it to check that a dialog
	 * is showing and, later, that it has been dismissed.
	 */
	private fun CameraPreviewActivityKt.dialog(type: Class<*>) =
		supportFragmentManager.fragments.firstOrNull { type.isInstance(it) } as DialogFragment?

	/** The active network carries Wi-Fi, or (null) no transport the app accepts. */
	private fun network(transport: Int?) {
		val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		// Fresh capabilities hold only the transport that is passed in. With null they hold no
		// transport at all, which the app treats as offline.
		val caps = ShadowNetworkCapabilities.newInstance()
		if (transport != null) shadowOf(caps).addTransportType(transport)
		shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
	}

	/** Records the drawer's drag states; views don't draw here, so a slide starts but never ends. */
	private fun CameraPreviewActivityKt.drawerStates(): MutableList<Int> {
		// With views not drawn, an animated open or close reports STATE_SETTLING once and never
		// returns to idle, so a single SETTLING entry means one slide was started.
		val states = ArrayList<Int>()
		(viewBinding.selectedImages as DrawerLayout).addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
			override fun onDrawerStateChanged(newState: Int) {
				states.add(newState)
			}
		})
		return states
	}

	/** A captured frame as the camera's ImageReader hands it over: one JPEG plane. */
	private class Frame(val jpeg: ByteArray) : Image() {
		var closed = false
		/**
		 * 256 is ImageFormat.JPEG, which matches the single compressed plane below.
		 */
		override fun getFormat() = 256
		/**
		 * 4 by 3 matches the bitmap that the capture test encodes.
		 */
		override fun getWidth() = 4
		override fun getHeight() = 3
		override fun getTimestamp() = 0L
		override fun getTransform() = 0
		override fun getScalingMode() = 0
		override fun close() {
			closed = true
		}
		/**
		 * Each call wraps the bytes in a new buffer, so every read starts at position zero.
		 */
		override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
			override fun getRowStride() = 0
			override fun getPixelStride() = 0
			override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
		})
	}

	@Test
	fun launcherShowsPreviewToolbarAndDrawer() {
		val activity = launch()
		val preview = activity.preview()
		// The preview's root view must sit directly in preview_frame.
		assertEquals(R.id.preview_frame, (preview.requireView().parent as View).id)
		assertEquals(View.VISIBLE, preview.binding!!.shutterButton.visibility)
		assertEquals(View.VISIBLE, preview.binding!!.captureButton.visibility)
		assertEquals("1.9.4", activity.drawer().itemVersion.description.text.toString())
	}

	/** The launcher with the device's back camera open and its preview session running. */
	private fun cameraOpen(): CameraPreviewActivityKt {
		// The device's back camera: one 4:3 size for the preview texture and the JPEG.
		val back = ShadowCameraCharacteristics.newCameraCharacteristics()
		shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
		shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
			.addOutputSize(Size(640, 480)).addOutputSize(0x21, Size(640, 480)).build()) // 0x21: the HAL's JPEG (blob) format
		// Camera id "0" is the only camera registered, so scanning the cameras can find only this
		// back-facing one.
		shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
		// The preview reads the activity's display, which Robolectric gives only to activity contexts.
		System.setProperty("robolectric.createActivityContexts", "true")
		// The property is cleared in finally so that it does not reach later launches, even if
		// launch throws.
		val activity = try { launch() } finally { System.clearProperty("robolectric.createActivityContexts") }
		val preview = activity.preview()
		// The handler is read once; its looper runs the camera work that the idles below drain.
		val handler = preview.mNonUiHandler
		// Focus scans the cameras; the display's texture then opens the back camera.
		activity.onWindowFocusChanged(true)
		// The camera thread is idled before the main looper, so results it posts to the UI are
		// handled within the same step.
		shadowOf(handler.looper).idle()
		idle()
		val texture = SurfaceTexture(0)
		preview.textureView!!.setSurfaceTexture(texture)
		// The listener is called directly with the 640x480 size registered above, so the session
		// is set up for that size.
		preview.surfaceTextureListener.onSurfaceTextureAvailable(texture, 640, 480)
		shadowOf(handler.looper).idle()
		idle()
		// A non-null session is what the capture helpers depend on.
		assertNotNull(preview.captureSession)
		return activity
	}

	/** The user takes a picture: a loading dialog stands until the picture is handled. */
	private fun CameraPreviewActivityKt.pressShutter() {
		preview().binding!!.shutterButton.performClick()
		idle()
		// The dialog is checked right after the click, before any frame has arrived.
		assertNotNull(dialog(MessageDialog::class.java))
	}

	/** Hands the camera thread a frame as the image reader does, and lets both threads answer. */
	private fun CameraPreviewActivityKt.deliver(frame: Frame) {
		// Message 202 carries the frame as its obj. The camera looper is idled first, then the
		// main one, because the UI side only sees what the camera side has already posted.
		preview().mNonUiHandler.obtainMessage(202, frame).sendToTarget()
		shadowOf(preview().mNonUiHandler.looper).idle()
		idle()
	}

	@Test
	fun capturedFrameIsSavedAndOpenedInTheEditor() {
		val activity = cameraOpen()
		activity.pressShutter()

		// A real JPEG encoded from a blank 4x3 bitmap, so the save path has something it can
		// decode, unlike the 8 junk bytes used in the failure test.
		val jpeg = ByteArrayOutputStream().also {
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
		}.toByteArray()
		activity.deliver(Frame(jpeg))
		// The loading dialog is gone when the editor opens.
		assertNull(activity.dialog(MessageDialog::class.java))

		// The editor is started for result with code 207 and the editor's action.
		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(207, started.requestCode)
		assertEquals("com.fenleza.pinstaphoto.ui.pinstaphoto", started.intent.action)
		assertTrue(started.intent.getBooleanExtra("isFromCamera", false))
		val info = started.intent.getParcelableExtra<ImageInfoQueried>(Intent.EXTRA_STREAM)!!
		// The back camera held upright: a quarter turn, written to the file's EXIF.
		assertEquals(90, info.orientation)
	}

	@Test
	fun failedCaptureTellsTheUser() {
		val activity = cameraOpen()
		activity.pressShutter()
		// Message 109 goes straight to the UI handler and no frame is delivered. Afterwards the
		// loading dialog must be gone and the operation-failed toast shown.
		activity.preview().mUiHandler.sendEmptyMessage(109)
		idle()
		assertNull(activity.dialog(MessageDialog::class.java))
		assertEquals(app.getString(R.string.msg_operation_failed), ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun savesThatFailCloseTheirFramesAndLeaveTheCameraReady() {
		val activity = cameraOpen()
		// The reader holds two frames; a third capture works only when each is closed.
		repeat(3) {
			activity.pressShutter()
			val frame = Frame(ByteArray(8)) // not a JPEG, so the save fails
			activity.deliver(frame)
			// Checked in every round, so a frame left open fails the round in which it happened.
			assertTrue(frame.closed)
			assertNull(activity.dialog(MessageDialog::class.java))
			assertEquals(app.getString(R.string.msg_save_failed), ShadowToast.getTextOfLatestToast())
		}
		// None of the three failed saves started the editor.
		assertNull(shadowOf(activity).nextStartedActivityForResult)
	}

	@Test
	fun toolbarOpensGalleryPickerAndDrawerAndTogglesGrid() {
		val activity = launch()
		val binding = activity.preview().binding!!

		binding.captureButton.performClick()
		val gallery = shadowOf(activity).nextStartedActivity
		assertEquals("com.fenleza.pinstaphoto.ui.image_viewer", gallery.action)
		// The default is true, so a missing extra also fails the check. False is expected because
		// device() cleared billing and this test adds no purchase.
		assertFalse(gallery.getBooleanExtra("CommonExtraName_isPro", true))

		binding.modeButton.performClick()
		val picker = shadowOf(activity).nextStartedActivityForResult
		// The picker uses the same request code 207 as the camera path and names the editor's
		// action as its target.
		assertEquals(207, picker.requestCode)
		assertEquals(102, picker.intent.getIntExtra("PickImageFor", 0))
		assertEquals("com.fenleza.pinstaphoto.ui.pinstaphoto", picker.intent.getStringExtra("targetActivityAction"))
		assertFalse(picker.intent.getBooleanExtra("CommonExtraName_isPro", true))

		binding.gridButton.performClick()
		// One click leaves the guide-line mode at 1.
		assertEquals(1, activity.preview().mPhotoGuideLines.mode)

		// The listener is attached just before the click, so only the zoom button's effect on the
		// drawer is recorded.
		val states = activity.drawerStates()
		binding.zoomButton.performClick()
		assertEquals(listOf(DrawerLayout.STATE_SETTLING), states)
	}

	@Test
	fun backClosesTheDrawerThenAsksAndLeaves() {
		val activity = launch()
		val drawerLayout = activity.viewBinding.selectedImages as DrawerLayout
		val pane = activity.viewBinding.unselectedImages as View
		// Opened without animation, so the recorded states show only what back does.
		drawerLayout.openDrawer(pane, false)
		val states = activity.drawerStates()
		// With the drawer open, back starts closing it and does not show the exit dialog.
		activity.onBackPressed()
		idle()
		assertEquals(listOf(DrawerLayout.STATE_SETTLING), states)
		assertNull(activity.dialog(OptionsDialogFragment::class.java))

		// With the drawer closed, back shows the exit confirmation; its positive button finishes
		// the activity.
		drawerLayout.closeDrawer(pane, false)
		activity.onBackPressed()
		idle()
		val confirm = activity.dialog(OptionsDialogFragment::class.java)!!
		assertEquals(100, confirm.requireArguments().getInt("DialogId"))
		(confirm.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		idle()
		assertTrue(activity.isFinishing)
	}

	@Test
	fun saveFolderRowAsksForATreeAndRejectsOtherAnswers() {
		val activity = launch()
		activity.drawer().itemSaveFolder.performClick()
		val request = shadowOf(activity).nextStartedActivityForResult
		assertEquals(101, request.requestCode)
		assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", request.intent.action)

		// A RESULT_OK with no data URI is rejected with the folder-pick-failed toast.
		shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent())
		idle()
		assertEquals(app.getString(R.string.msg_folder_pick_failed), ShadowToast.getTextOfLatestToast())

		activity.drawer().itemSaveFolder.performClick()
		// A tree URI for the DCIM/Mine folder on primary storage.
		val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:DCIM/Mine")
		shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(tree))
		// No idle is needed here: the manager's path already ends with the picked folder when the
		// result call returns.
		assertTrue(activity.mSaveDirManager.path.endsWith("/DCIM/Mine"))
	}

	@Test
	fun shareAndContactNeedANetworkThenListTheApps() {
		val activity = launch()
		// Offline, the share row shows no app picker.
		network(null)
		activity.drawer().itemShareApp.performClick()
		idle()
		assertNull(activity.dialog(ListPickerDialog::class.java))

		// Once Wi-Fi is present, the contact row opens the picker with infoFor 0.
		network(NetworkCapabilities.TRANSPORT_WIFI)
		activity.drawer().itemContactUs.performClick()
		idle()
		val picker = activity.dialog(ListPickerDialog::class.java)!!
		assertEquals(0, picker.requireArguments().getInt("infoFor"))
	}

	@Test
	fun otherAppRowOpensItsStorePage() {
		val activity = launch()
		// Cellular counts as a network here, and the row opens the app's store page with
		// ACTION_VIEW.
		network(NetworkCapabilities.TRANSPORT_CELLULAR)
		activity.drawer().itemOtherApp3.performClick()
		val intent = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_VIEW, intent.action)
		assertEquals("market://details?id=com.example.mirror", intent.dataString)
	}

	@Test
	fun onlineInfoRowShowsThePromoCardUntilItIsClosed() {
		val activity = launch()
		network(NetworkCapabilities.TRANSPORT_WIFI)
		activity.drawer().onlineInfoItem.performClick()
		idle()
		// The promo card is added under the tag SubFragment and hosted in right_drawer.
		val promo = activity.supportFragmentManager.findFragmentByTag("SubFragment") as PromoFragment
		assertEquals(R.id.right_drawer, (promo.requireView().parent as View).id)
		// Attached with a network, the card has billing read the purchases again.
		assertEquals(app.getString(R.string.msg_purchases_checked), ShadowToast.getTextOfLatestToast())

		// The secondary button removes the card again.
		promo.requireView().findViewById<View>(R.id.promo_secondary_button)!!.performClick()
		idle()
		assertNull(activity.supportFragmentManager.findFragmentByTag("SubFragment"))
	}

	@Test
	fun upgradeEndsUnpaidAndTheSubscriptionRowOpensTheStore() {
		// Without the billing service, the drawer would not offer the upgrade.
		billingService()
		val activity = launch()
		// The stub store answers the purchase as not completed, so the user stays free and the
		// subscription row stays hidden.
		activity.drawer().itemUpgradeToPro.performClick()
		idle()
		assertEquals(app.getString(R.string.msg_purchase_not_completed), ShadowToast.getTextOfLatestToast())
		assertFalse(activity.isPro())
		assertEquals(View.GONE, activity.drawer().itemSubscription.visibility)

		// Bought elsewhere (the test's own call): only a product of the pro list makes the user pro.
		BillingClient.addPurchase("some.other.product")
		// Reads the purchases again through the pro callback. A product outside the pro list
		// leaves the row hidden.
		activity.mProVerManager.queryPurchases(ProVerCallback(activity, 1))
		idle()
		assertEquals(View.GONE, activity.drawer().itemSubscription.visibility)
		// A product from the pro list makes the subscription row visible; clicking it opens the
		// store's subscription page for that product and this package.
		BillingClient.addPurchase("com.fenleza.pinstaphoto.pro.base.v0")
		activity.mProVerManager.queryPurchases(ProVerCallback(activity, 1))
		idle()
		assertEquals(View.VISIBLE, activity.drawer().itemSubscription.visibility)
		activity.drawer().itemSubscription.performClick()
		assertEquals("https://play.google.com/store/account/subscriptions?sku=com.fenleza.pinstaphoto.pro.base.v0&package=" + app.packageName,
			shadowOf(activity).nextStartedActivity.dataString)
	}
}
