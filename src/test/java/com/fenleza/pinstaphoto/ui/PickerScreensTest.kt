/*
 * Robolectric tests that open the sticker picker and the single-image picker from explicit
 * intents, tap their grids and lists, and check the result each activity finishes with or the
 * activity it starts. setUp runs before every test, so each activity is built after the shared
 * FolderLoadState is cleared and image-read permission is granted. openStickers and openPicker
 * build and set up the activity and then run the main looper. openPicker also waits up to five
 * seconds for the folder list that is loaded on another thread. openFolder taps a folder and runs
 * both loopers, so the image grid fragment exists before a test reads its GridView.
 */
package com.fenleza.pinstaphoto.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ListView
import app.camera.EditorLauncher
import app.sheets.FolderListFragment
import app.ui.actions.FolderLoadState
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.pinstaphoto.R
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/** The sticker picker and the single-image picker, opened by their intents. */
@RunWith(RobolectricTestRunner::class)
class PickerScreensTest {

	@Before
	fun setUp() {
		// deviceWithoutPicturesShowsAnEmptyFolderList stores no photo and expects zero folders, so
		// whatever this call installs must start with no images.
		EditorLauncher.installMediaStore()
		// the folder cache is shared by the pickers of one process; each test starts a new process
		FolderLoadState.instance = null
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
	}

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun openStickers(isPro: Boolean): StickerSelectionActivityKt {
		val app = RuntimeEnvironment.getApplication()
		val intent = Intent("com.fenleza.pinstaphoto.ui.sticker_selection").setClassName(app, StickerSelectionActivityKt::class.java.name)
			.putExtra("CommonExtraName_isPro", isPro)
		// setup() takes the activity through create, start and resume and makes it visible; idle()
		// then runs the work those steps posted, which bannerOnlyForNonProUsers relies on to see
		// the banner's child.
		return Robolectric.buildActivity(StickerSelectionActivityKt::class.java, intent).setup().get().also { idle() }
	}

	@Test
	fun pickingAStickerReturnsItsSetAndIndex() {
		val activity = openStickers(true)
		val sets = activity.viewBinding.stickerSetGrid
		// Position and id are both 2, and the result extras below report 2 as the Category.
		sets.performItemClick(sets, 2, 2)
		assertEquals(1, activity.viewBinding.viewFlipper.displayedChild)
		// On the sticker page, back returns to the set grid instead of finishing the activity.
		activity.onBackPressed()
		assertEquals(0, activity.viewBinding.viewFlipper.displayedChild)

		// The set is reopened after going back, so the result is checked on a set that was opened
		// a second time.
		sets.performItemClick(sets, 2, 2)
		val stickers = activity.viewBinding.stickerGrid
		assertEquals(18, stickers.adapter.count)
		assertEquals(4, stickers.numColumns)
		stickers.performItemClick(stickers, 5, 5)

		assertTrue(activity.isFinishing)
		assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
		// The default of -1 separates a missing extra from a real index of 0.
		assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("Category", -1))
		assertEquals(5, shadowOf(activity).resultIntent.getIntExtra("Index", -1))
	}

	@Test
	fun companionAppRowOpensTheStorePage() {
		val activity = openStickers(true)
		activity.viewBinding.secondAppNotice.icon.performClick()
		idle()
		// android.R.id.button1 is the positive button of an AlertDialog; the !! fails the test if
		// the latest dialog has no such button.
		ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
		idle()

		val started = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_VIEW, started.action)
		assertTrue(started.data.toString().contains("collage"))
	}

	@Test
	fun bannerOnlyForNonProUsers() {
		assertTrue(openStickers(false).viewBinding.adContainer.childCount > 0)
		assertEquals(0, openStickers(true).viewBinding.adContainer.childCount)
	}

	private fun openPicker(pickFor: Int): CalnelixSingleImagePickerActivityKt {
		val app = RuntimeEnvironment.getApplication()
		val intent = Intent("com.fenleza.pinstaphoto.ui.single_image_picker").setClassName(app, CalnelixSingleImagePickerActivityKt::class.java.name)
			.putExtra("PickImageFor", pickFor).putExtra("targetActivityAction", "com.fenleza.pinstaphoto.ui.pinstaphoto")
		val activity = Robolectric.buildActivity(CalnelixSingleImagePickerActivityKt::class.java, intent).setup().get()
		// Window focus is given by hand before the wait for the folder list.
		activity.onWindowFocusChanged(true)
		// the folders are loaded on their own thread
		val deadline = System.currentTimeMillis() + 5000
		// This reads folderList while holding the FolderLoadState class monitor and polls every 10
		// ms. After 5000 ms it stops waiting without failing, so a slow load shows up later as a
		// null folderList.
		while (synchronized(FolderLoadState::class.java) { activity.mManager.folderList == null } && System.currentTimeMillis() < deadline) Thread.sleep(10)
		idle()
		return activity
	}

	/** Taps folder [position] of the folder list; returns the grid of its images. */
	private fun openFolder(activity: CalnelixSingleImagePickerActivityKt, position: Int): GridView {
		val folders = activity.supportFragmentManager.findFragmentByTag("TagFolderList") as FolderListFragment
		val list = folders.view!!.findViewById<ListView>(R.id.folder_list_view)!!
		// The first laid-out row is passed as the clicked view when there is one, and otherwise
		// the list itself.
		list.performItemClick(list.getChildAt(0) ?: list, position, position.toLong())
		// Both loopers are run twice, so work handed between the non-UI handler and the main
		// thread in a second round also finishes before the grid fragment is looked up.
		repeat(2) {
			shadowOf(activity.mNonUiHandler.looper).idle()
			idle()
		}
		val grid = activity.findImageGridFragment()!!
		return grid.mBinding!!.l as GridView
	}

	@Test
	fun pickingAPhotoReturnsIt() {
		EditorLauncher.storePhoto("Pictures/Trip/")
		// Two photos go into Trip and one into Camera, so the Trip grid holds 2 items, and the
		// test expects position 1 to be this second photo.
		val uri = EditorLauncher.storePhoto("Pictures/Trip/")
		EditorLauncher.storePhoto("DCIM/Camera/")
		val activity = openPicker(100)

		// The folder is found by name, so the test does not depend on folder order.
		val grid = openFolder(activity, activity.mManager.folderList!!.indexOfFirst { it.name == "Trip" })
		assertEquals(2, grid.adapter.count)
		assertEquals(4, grid.numColumns)
		grid.performItemClick(grid, 1, 1)

		assertTrue(activity.isFinishing)
		assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
		// The one-argument getParcelableExtra is deprecated from API 33.
		@Suppress("DEPRECATION")
		assertEquals(uri, shadowOf(activity).resultIntent.getParcelableExtra<ImageInfoQueried>(Intent.EXTRA_STREAM)!!.uri)
	}

	@Test
	fun pickingForTheEditorStartsItAndComingBackRestoresTheGrid() {
		EditorLauncher.storePhoto("Pictures/Trip/")
		val activity = openPicker(102)
		val grid = openFolder(activity, 0)
		grid.performItemClick(grid, 0, 0)

		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals("com.fenleza.pinstaphoto.ui.pinstaphoto", started.intent.action)
		// The grid's adapter is dropped while the started activity is open, and the checks after
		// the result expect it to be back.
		assertNull(grid.adapter)
		// The controller is captured before the result arrives, so the same instance is checked
		// after returning.
		val folderBanner = (activity.supportFragmentManager.findFragmentByTag("TagFolderList") as FolderListFragment).adController!!

		// the editor of a free user closes with no result
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
		idle()

		assertNotNull(grid.adapter)
		assertNotNull(activity.findImageGridFragment()!!.mGridIconManager)
		assertTrue(folderBanner.container.childCount > 0)
	}

	@Test
	fun deviceWithoutPicturesShowsAnEmptyFolderList() {
		// With no photo stored, the check reads the list adapter's count, not folderList.
		val activity = openPicker(100)
		val folders = activity.supportFragmentManager.findFragmentByTag("TagFolderList") as FolderListFragment
		assertEquals(0, folders.view!!.findViewById<ListView>(R.id.folder_list_view)!!.adapter.count)
	}
}
