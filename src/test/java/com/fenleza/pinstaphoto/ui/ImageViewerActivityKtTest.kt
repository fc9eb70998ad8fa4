/*
 * Robolectric tests of the saved-photo gallery. Photos are put into a stub media store under a
 * relative path, the activity is opened by its action, and the tests check the grid, the empty
 * view, taps, the long-press delete and share menus, multi-select delete, and a fresh query after
 * the store changes. The activity queries on its non-UI handler and shows the results on the main
 * thread, so settle() idles both loopers in turn. One test saves a photo through the editor first
 * and then opens the gallery to find it at the head of the list.
 */
package com.fenleza.pinstaphoto.ui

import android.app.Activity
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.graphics.BitmapFactory
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import androidx.activity.result.ActivityResult
import app.calnelix.clip.ViewStateBinder
import app.camera.EditorLauncher
import app.filter.ui.AlertDialogBuilder
import app.panel.FilterPanel
import app.sheets.OptionClickListener
import app.sheets.SaveOptionsFragment
import com.fenleza.pinstaphoto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The saved-photo gallery, opened by its intent on photos in the app's save folder. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityKtTest {

	/**
	 * Only photos whose relative path equals this string are listed. The trailing slash matches
	 * the relative_path selection used below, and the title shows the last folder name.
	 */
	private val saveFolder = "Pictures/CalnelixPhoto/"

	@Before
	fun setUp() {
		// Runs before every test, so storePhoto and the gallery's queries use a freshly installed
		// store.
		EditorLauncher.installMediaStore()
	}

	private fun open(): ImageViewerActivityKt {
		val app = RuntimeEnvironment.getApplication()
		// The intent carries both the gallery's action and its explicit class.
		val intent = Intent("com.fenleza.pinstaphoto.ui.image_viewer").setClassName(app, ImageViewerActivityKt::class.java.name)
		val activity = Robolectric.buildActivity(ImageViewerActivityKt::class.java, intent).setup().get()
		settle(activity)
		return activity
	}

	/** Lets the query thread and the UI thread finish what they were sent. */
	private fun settle(activity: ImageViewerActivityKt) {
		// Alternating the two loopers three times lets a chain of posts between them run out; a
		// single round would miss work the UI thread sends back to the query thread.
		repeat(3) {
			shadowOf(activity.nonUiHandler.looper).idle()
			shadowOf(Looper.getMainLooper()).idle()
		}
	}

	/** Clicks row [position] of the list shown by the latest dialog. */
	private fun clickDialogRow(position: Int) {
		// The `!!` fails the test when the latest dialog shows no list.
		val list = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
		// Position and id are passed as the same number, as the grid clicks elsewhere in these
		// tests do.
		list.performItemClick(list, position, position.toLong())
		shadowOf(Looper.getMainLooper()).idle()
	}

	private fun findList(view: View): ListView? {
		// Depth-first search that returns the first AlertDialogBuilder's list, or null when none
		// is found.
		if (view is AlertDialogBuilder) return view.listView
		if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
		return null
	}

	/**
	 * Counts every image in the store, whatever its folder.
	 */
	private fun storedCount() = RuntimeEnvironment.getApplication().contentResolver
		.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

	private fun confirmLatestDialog() {
		// button1 is the alert dialog's positive button.
		ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	@Test
	fun browseShowsTheSaveFolderInThreeColumns() {
		EditorLauncher.storePhoto(saveFolder)
		EditorLauncher.storePhoto(saveFolder)
		// Stored in another folder, so the grid count stays at 2.
		EditorLauncher.storePhoto("Pictures/Other/")
		val activity = open()

		val grid = activity.viewBinding.gridView
		assertEquals(2, grid.adapter.count)
		assertEquals(3, grid.numColumns)
		assertEquals(View.VISIBLE, grid.visibility)
		assertEquals("CalnelixPhoto", activity.viewBinding.filterHolder.titleText.text.toString())
	}

	@Test
	fun photoSavedInTheEditorReachesTheStoreAndIsListedFirst() {
		// The editor opens before the older photo is stored, so the newly saved picture is told
		// apart by its id.
		val editor = EditorLauncher.open()
		val older = EditorLauncher.storePhoto(saveFolder)
		val titleBar = (editor.mainFragment.mTitleBar.auxObject as FilterPanel).binder as ViewStateBinder
		(titleBar.unselectedDrawable as View).performClick()
		// Option 0 of the save sheet starts the save.
		OptionClickListener(EditorLauncher.shown(editor, SaveOptionsFragment::class.java), 0).onClick(View(editor))
		val bottomBar = editor.mainFragment.mBinding!!.bottomBar
		// Polls up to 100 times with 50 ms sleeps, about five seconds, and stops early once the
		// bottom bar shows again.
		for (i in 0 until 100) {
			shadowOf(Looper.getMainLooper()).idle()
			if (bottomBar.visibility == View.VISIBLE) break
			Thread.sleep(50)
		}
		val resolver = RuntimeEnvironment.getApplication().contentResolver
		// Selects the image in the save folder whose id is not the older one's. moveToFirst's
		// result is not checked, so an empty cursor fails in getLong.
		val saved = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
			"_id != ? AND relative_path = ?", arrayOf(older.lastPathSegment, saveFolder), null)!!
			.use { it.moveToFirst(); ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) }
		// Decoding proves that real image bytes were written.
		assertNotNull(resolver.openInputStream(saved).use { BitmapFactory.decodeStream(it) })

		val gallery = open()
		assertEquals(2, gallery.viewBinding.gridView.adapter.count)
		// The newly saved picture is at index 0.
		assertEquals(saved, gallery.imageInfos[0].uri)
	}

	@Test
	fun aNewQueryShowsAPictureThatReplacedAnotherOne() {
		val old = EditorLauncher.storePhoto(saveFolder)
		val kept = EditorLauncher.storePhoto(saveFolder)
		val activity = open()
		// The store changes while the gallery is open: one photo is deleted and another added.
		RuntimeEnvironment.getApplication().contentResolver.delete(old, null, null)
		val replacement = EditorLauncher.storePhoto(saveFolder)

		// Passing dialog result 100 with RESULT_OK makes the gallery query again; afterwards old
		// is gone and the list is exactly kept, then replacement.
		activity.onDialogResult(100, ActivityResult(Activity.RESULT_OK, null))
		settle(activity)

		assertEquals(listOf(kept, replacement), activity.imageInfos.map { it.uri })
	}

	@Test
	fun emptyFolderShowsTheEmptyView() {
		val activity = open()

		// With nothing stored in the folder, the grid is hidden and the empty view shows.
		assertEquals(View.GONE, activity.viewBinding.gridView.visibility)
		assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.image_viewer_empty_view)!!.visibility)
	}

	@Test
	fun tapOpensThePictureInAViewer() {
		val uri = EditorLauncher.storePhoto(saveFolder)
		val activity = open()

		val grid = activity.viewBinding.gridView
		// A tap on item 0 starts ACTION_VIEW with that photo's URI.
		grid.performItemClick(grid, 0, 0)

		val started = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_VIEW, started.action)
		assertEquals(uri, started.data)
	}

	@Test
	fun longPressDeleteRemovesThePictureAfterConfirmation() {
		EditorLauncher.storePhoto(saveFolder)
		EditorLauncher.storePhoto(saveFolder)
		val activity = open()

		val grid = activity.viewBinding.gridView
		// The long-click listener is called directly with a null view. Row 0 of the menu, once
		// confirmed, deletes that photo from both the store and the grid.
		grid.onItemLongClickListener.onItemLongClick(grid, null, 0, 0)
		shadowOf(Looper.getMainLooper()).idle()
		clickDialogRow(0)
		confirmLatestDialog()
		settle(activity)

		assertEquals(1, storedCount())
		assertEquals(1, grid.adapter.count)
	}

	@Test
	fun longPressShareSendsThePictureToThePickedApp() {
		val uri = EditorLauncher.storePhoto(saveFolder)
		val target = ComponentName("com.example.share", "com.example.share.ShareActivity")
		val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
		packageManager.addActivityIfNotPresent(target)
		// The DEFAULT category is needed for an implicit SEND of an image to resolve to this
		// activity.
		packageManager.addIntentFilterForActivity(target, IntentFilter(Intent.ACTION_SEND, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
		val activity = open()

		val grid = activity.viewBinding.gridView
		grid.onItemLongClickListener.onItemLongClick(grid, null, 0, 0)
		shadowOf(Looper.getMainLooper()).idle()
		// Row 1 of the long-press menu opens a list of apps, and row 0 of that list is the
		// registered target.
		clickDialogRow(1)
		clickDialogRow(0)

		val sent = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_SEND, sent.action)
		assertEquals(target, sent.component)
		@Suppress("DEPRECATION")
		assertEquals(uri, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
	}

	@Test
	fun selectSeveralAndDeleteThem() {
		EditorLauncher.storePhoto(saveFolder)
		EditorLauncher.storePhoto(saveFolder)
		EditorLauncher.storePhoto(saveFolder)
		val activity = open()
		val grid = activity.viewBinding.gridView

		// Clicking the title container switches the flipper to child 1, where grid taps check
		// items.
		activity.viewBinding.filterHolder.container.performClick()
		assertEquals(1, activity.viewBinding.flipper.displayedChild)
		// Items 0 and 2 are checked; after the delete is confirmed, only item 1 remains.
		grid.performItemClick(grid, 0, 0)
		grid.performItemClick(grid, 2, 2)
		activity.findViewById<View>(R.id.bar_left_button)!!.performClick()
		shadowOf(Looper.getMainLooper()).idle()
		confirmLatestDialog()
		settle(activity)

		assertEquals(1, storedCount())
		assertEquals(1, grid.adapter.count)
	}

	@Test
	fun applyingWithNothingCheckedAsksForASelectionAndBackReturnsToTheGrid() {
		EditorLauncher.storePhoto(saveFolder)
		val activity = open()

		activity.viewBinding.filterHolder.container.performClick()
		// With nothing checked, the left bar button asks for a selection instead of deleting.
		activity.findViewById<View>(R.id.bar_left_button)!!.performClick()
		assertEquals(activity.getString(R.string.select_something), ShadowToast.getTextOfLatestToast())

		// Back leaves selection mode for the grid without finishing the activity.
		activity.onBackPressed()
		assertEquals(0, activity.viewBinding.flipper.displayedChild)
		assertTrue(!activity.isFinishing)
	}
}
