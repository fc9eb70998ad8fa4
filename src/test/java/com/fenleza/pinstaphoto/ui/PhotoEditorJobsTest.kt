/*
 * Robolectric tests of the photo editor activity, opened through EditorLauncher with an EXIF
 * orientation. open() marks every first-run tip as seen and sets the stored trial save count
 * before launching, so no tip covers the controls and the trial starts at a chosen count. The
 * LocalStore and RetryCounter singletons are cleared when a test opens the editor and again after
 * each test. Tests drive the footer, the title bar and the sheets through their listeners, then
 * read the bitmap, the grid's bounds and source rect, drawn pixels, the fragment tagged
 * SubFragment, started intents and preferences. Where work finishes outside the main looper,
 * waitFor polls for it.
 */
package com.fenleza.pinstaphoto.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.calnelix.clip.ArClipFragment
import app.calnelix.clip.ViewStateBinder
import app.camera.CalnelixFooterClickListener
import app.camera.EditorLauncher
import app.grid.LocalStore
import app.panel.FilterPanel
import app.photo.RetryCounter
import app.sheets.OptionClickListener
import app.sheets.SaveOptionsFragment
import app.sheets.ShareSheetFragment
import com.fenleza.pinstaphoto.R
import common.ExitConfirmFragment
import common.SaveDirRequestFragment
import dialog.RetryDialogFragment
import gridmodel.GridState
import promo.PromoClickListener
import promo.PromoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The photo editor opened with the intent the camera and the picker send: open, crop, save folder, trial, leave. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditorJobsTest {
	private val app = RuntimeEnvironment.getApplication()
	private lateinit var activity: CalnelixPhotoActivityKt

	/** A user who has seen the first-run tips and has saved [saves] pictures of the trial. */
	private fun open(orientation: Int, saves: Int = 0) {
		LocalStore.instance = null
		RetryCounter.instance = null
		// Every listed tip key is set to true, so no first-run prompt covers the controls under
		// test.
		val tips = app.getSharedPreferences("CalnelixPhotoPref", Context.MODE_PRIVATE).edit()
		for (key in listOf("hasCalnelixStylePickerPromptShown", "hasTryOutPromptShown", "hasAspectRatioPromptShown",
				"hasImageAreaPromptShown", "hasBorderWidthPromptShown", "hasCornerRadiusPromptShown",
				"hasAddNewPromptShown", "hasScrollToShowMoreOptionsShown")) tips.putBoolean(key, true)
		// commit() writes synchronously, so the values are in place before the activity reads
		// them.
		tips.commit()
		// TryTimes holds the number of trial saves already used; for example, saves = 9 makes the
		// next save the tenth.
		app.getSharedPreferences("TryOutPrefsV0", Context.MODE_PRIVATE).edit().putInt("TryTimes", saves).commit()
		activity = EditorLauncher.open(orientation)
	}

	/** The editor's stores are process-wide: the next test starts as a new user again. */
	@After
	fun forgetUser() {
		// Cleared after every test too, including tests where open() did not run to the end.
		LocalStore.instance = null
		RetryCounter.instance = null
	}

	/**
	 * Polls up to 100 times with 50 ms sleeps, about five seconds. It returns quietly on timeout,
	 * so the assertion that follows reports the failure.
	 */
	private fun waitFor(condition: () -> Boolean) {
		for (i in 0 until 100) {
			shadowOf(Looper.getMainLooper()).idle()
			if (condition()) return
			Thread.sleep(50)
		}
	}

	/**
	 * Whatever fragment holds the tag right now; tests check its type to see which sheet or dialog
	 * is up.
	 */
	private fun subFragment(): Fragment? = activity.supportFragmentManager.findFragmentByTag("SubFragment")

	private fun openSaveOptions() {
		// The title bar's save button is reached through the filter panel's binder; clicking
		// unselectedDrawable opens the save options sheet.
		val titleBar = (activity.mainFragment.mTitleBar.auxObject as FilterPanel).binder as ViewStateBinder
		(titleBar.unselectedDrawable as View).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	@Test
	fun photoTakenSidewaysOpensUprightInTheFrame() {
		open(ExifInterface.ORIENTATION_ROTATE_90)
		// The quarter-turn tag is applied on load, so the bitmap the editor holds is 200 wide and
		// 300 tall.
		val bitmap = activity.imgManager.bitmap!!
		assertEquals(200, bitmap.width)
		assertEquals(300, bitmap.height)
		assertTrue(activity.mainFragment.mCalnelixGridView.grid.isInitialized())
	}

	/** Whether the photo's red quarter shows at (x, y), fractions of the frame, in the photo's layer. */
	private fun redAt(x: Float, y: Float): Boolean {
		val view = activity.mainFragment.mCalnelixGridView
		// The grid view is drawn into an offscreen bitmap of its own size, since nothing is drawn
		// on screen here.
		val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
		view.draw(Canvas(drawn))
		val frame = view.grid.bounds()
		// nothing of the photo is drawn over the border
		assertEquals(0, drawn.getPixel(frame.left - 2, frame.centerY()))
		// x and y are fractions of the frame. For example, with frame.left = 20 and a width of
		// 400, x = 0.25 samples pixel column 120.
		val pixel = drawn.getPixel((frame.left + x * frame.width()).toInt(), (frame.top + y * frame.height()).toInt())
		// The loose thresholds tolerate filtering at color edges while still telling red apart
		// from the rest of the photo.
		return Color.red(pixel) > 200 && Color.blue(pixel) < 60
	}

	@Test
	fun rotateAndFlipTurnThePhotoInsideItsFrame() {
		open(ExifInterface.ORIENTATION_NORMAL)
		val footer = activity.mainFragment.mFooterBar.mainBar
		// Buttons are found by their label, and the uniqueness check ensures that indexOf picks
		// the intended one.
		val labels = (0 until footer.btnsContainer.childCount).map { footer.getButton(it).textView.text.toString() }
		assertEquals("each footer button has its own word", labels.size, labels.toSet().size)
		assertTrue(redAt(0.25f, 0.25f))
		// A quarter turn moves the red quarter from top left to top right, which is a clockwise
		// turn.
		footer.getButton(labels.indexOf("Rotate")).performClick()
		assertTrue(redAt(0.75f, 0.25f) && !redAt(0.25f, 0.25f))
		footer.getButton(labels.indexOf("Flip")).performClick()
		// The flip options are reached through the action bar's binder; child 0 is clicked.
		val flipBar = (activity.mainFragment.mActionItemsBarContainer.seekBars.viewBinder as ViewStateBinder).selectedDrawable as ViewGroup
		flipBar.getChildAt(0).performClick()
		// mirrored in the photo, then turned: the quarter ends at the bottom right
		assertTrue(redAt(0.75f, 0.75f) && !redAt(0.75f, 0.25f))
	}

	@Test
	fun dragInsideTheFrameMovesThePhoto() {
		open(ExifInterface.ORIENTATION_NORMAL)
		val grid = activity.mainFragment.mCalnelixGridView.grid
		// Copied, because srcRect is changed in place.
		val shown = Rect(grid.srcRect)
		val x = grid.bounds().exactCenterX()
		val y = grid.bounds().exactCenterY()
		// Down at the frame's center, a move 60 px to the left, and up at that same spot.
		for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -60f, MotionEvent.ACTION_UP to -60f)) {
			activity.mainFragment.mTouchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
		}
		// dragged to the left, the photo shows more of its right side
		assertTrue(grid.srcRect.left > shown.left)
		// An unchanged width shows that the drag panned the photo and did not zoom it.
		assertEquals(shown.width(), grid.srcRect.width())
		// a later change of the frame (here a rotate from the footer) keeps the moved view
		val moved = Rect(grid.srcRect)
		CalnelixFooterClickListener(activity.mainFragment, 1).onActionSelected(View(activity), 9)
		assertEquals(moved, grid.srcRect)
	}

	@Test
	fun saveSheetShowsTheCurrentSizeFormatAndFolder() {
		open(ExifInterface.ORIENTATION_NORMAL)
		openSaveOptions()
		// Rows 0 to 2 must show the selected output size's label, JPEG, and the save folder path.
		val rows = (subFragment() as SaveOptionsFragment).mDone.rows
		assertEquals(listOf(activity.outputImageSizePicker.sizeLabels[activity.selectedOutputSizeId], "JPEG", activity.mSaveDirManager.dirPath),
				(0..2).map { rows.get(it).row.label.text.toString() })
	}

	@Test
	fun narrowedCropKeepsTheFrameRatioAndIsApplied() {
		open(ExifInterface.ORIENTATION_NORMAL)
		// Action 8 on the footer opens the crop fragment that is read below.
		CalnelixFooterClickListener(activity.mainFragment, 1).onActionSelected(View(activity), 8)
		shadowOf(Looper.getMainLooper()).idle()
		val crop = subFragment() as ArClipFragment
		val cropView = crop.clipView!!
		// Copied, so the later touches cannot change the bounds under test.
		val bounds = RectF(cropView.clipBoundsPool.get() as RectF)
		val y = bounds.centerY()
		// Grabs 1 px inside the right edge at mid-height and drags left by a third of the width;
		// with a width of 300, the edge moves 100 px.
		cropView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bounds.right - 1, y, 0))
		cropView.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bounds.right - bounds.width() / 3, y, 0))
		cropView.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bounds.right - bounds.width() / 3, y, 0))
		// The check button applies the crop and removes the crop fragment.
		crop.requireView().findViewById<View>(R.id.clip_check)!!.performClick()
		shadowOf(Looper.getMainLooper()).idle()
		val grid = activity.mainFragment.mCalnelixGridView.grid
		val clip = (grid.state as GridState).clip!!.rect!!
		assertTrue(clip.width() < activity.imgManager.bitmap!!.width)
		// The crop keeps the frame's ratio to within 0.05, so narrowing the width also lowered the
		// height.
		assertEquals(grid.bounds().width().toFloat() / grid.bounds().height(), clip.width().toFloat() / clip.height(), 0.05f)
		assertNull(subFragment())
	}

	@Test
	fun lastTrialSaveEndsTheTrialAndSaysSo() {
		open(ExifInterface.ORIENTATION_NORMAL, saves = 9)
		openSaveOptions()
		// Option 0 saves; with nine saves already counted, this is the tenth.
		OptionClickListener(subFragment() as SaveOptionsFragment, 0).onClick(View(activity))
		waitFor { subFragment() is RetryDialogFragment }
		// The retry dialog comes up with promptFor 101.
		assertEquals(101, subFragment()!!.requireArguments().getInt("promptFor"))
		// The footer's action list is checked here and again after the failed purchase, and it
		// must be unchanged.
		assertEquals(listOf(8, 9, 10, 6, 7), activity.mainFragment.mActionItemsAdapter!!.mActions)
		// upgrade: the promo card, whose purchase the store answers unpaid; the editor stays free
		val card = (subFragment()!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
		((card.getChildAt(1) as ViewGroup).getChildAt(0)).performClick()
		shadowOf(Looper.getMainLooper()).idle()
		// Item 0 of the promo card starts a purchase, which the stub store answers as not paid.
		PromoClickListener(subFragment() as PromoFragment, 0).onClick(View(activity))
		waitFor { ShadowToast.getLatestToast() != null }
		assertTrue(ShadowToast.getLatestToast() != null)
		assertFalse(activity.isProUser())
		assertEquals(listOf(8, 9, 10, 6, 7), activity.mainFragment.mActionItemsAdapter!!.mActions)
		// The count reaching 10 is written without a fixed timing, so the test polls for it.
		waitFor { app.getSharedPreferences("TryOutPrefsV0", Context.MODE_PRIVATE).getInt("TryTimes", 0) == 10 }
		assertEquals(10, app.getSharedPreferences("TryOutPrefsV0", Context.MODE_PRIVATE).getInt("TryTimes", 0))
	}

	@Test
	fun saveAndShareShowsThePictureSharesItAndThenChecksTheTrial() {
		val target = ResolveInfo().apply {
			activityInfo = ActivityInfo().apply { packageName = "com.example.share"; name = "com.example.share.Send" }
			nonLocalizedLabel = "Share"
		}
		shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/*"), target)
		open(ExifInterface.ORIENTATION_NORMAL)
		openSaveOptions()
		// Option 1 saves the picture and then shares it.
		OptionClickListener(subFragment() as SaveOptionsFragment, 1).onClick(View(activity))
		waitFor { subFragment() is ShareSheetFragment }
		val sheet = subFragment() as ShareSheetFragment
		// A non-empty file behind mUri shows that the save finished before the sheet opened.
		assertTrue(app.contentResolver.openFileDescriptor(sheet.mUri!!, "r")!!.statSize > 0)
		val card = (sheet.requireView() as ViewGroup).getChildAt(0) as ViewGroup
		(card.getChildAt(2) as ListView).performItemClick(View(activity), 0, 0)
		val sent = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_SEND, sent.action)
		assertEquals("com.example.share.Send", sent.component!!.className)
		assertEquals("content", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
		// The first back closes the sheet, brings back the bottom bar and shows the retry dialog
		// with promptFor 100.
		activity.onBackPressed()
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(View.VISIBLE, activity.mainFragment.mBinding!!.bottomBar.visibility)
		assertEquals(100, (subFragment() as RetryDialogFragment).requireArguments().getInt("promptFor"))
		// The second back closes the dialog. A background color of 0 is fully transparent.
		activity.onBackPressed()
		shadowOf(Looper.getMainLooper()).idle()
		assertNull(subFragment())
		assertEquals(0, ((activity.viewBinding.m as View).background as android.graphics.drawable.ColorDrawable).color)
	}

	@Test
	fun savingToAFolderThatIsGoneAsksForTheFolderAgain() {
		// The stored folder tree points to a folder that the provider does not have.
		app.getSharedPreferences("CalnelixPhotoPref", Context.MODE_PRIVATE).edit()
				.putString("SaveDirTreeUri", "content://com.android.externalstorage.documents/tree/primary%3AGone").commit()
		open(ExifInterface.ORIENTATION_NORMAL)
		openSaveOptions()
		OptionClickListener(subFragment() as SaveOptionsFragment, 0).onClick(View(activity))
		shadowOf(Looper.getMainLooper()).idle()
		// The save asks for a folder again with request code 106, and the save sheet stays open.
		val request = activity.supportFragmentManager.fragments.filterIsInstance<SaveDirRequestFragment>().single()
		assertEquals(106, request.requireArguments().getInt("requestCode"))
		assertTrue(subFragment() is SaveOptionsFragment)
	}

	@Test
	fun backClosesTheSheetThenAsksAndRateOpensTheStore() {
		open(ExifInterface.ORIENTATION_NORMAL)
		openSaveOptions()
		// The first back only closes the sheet; the second one shows the exit confirmation.
		activity.onBackPressed()
		shadowOf(Looper.getMainLooper()).idle()
		assertNull(subFragment())
		activity.onBackPressed()
		shadowOf(Looper.getMainLooper()).idle()
		val confirm = activity.supportFragmentManager.fragments.filterIsInstance<ExitConfirmFragment>().single()
		val dialog = (confirm as DialogFragment).dialog as androidx.appcompat.app.AlertDialog
		// The neutral button opens the app's store page and finishes the activity.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
		shadowOf(Looper.getMainLooper()).idle()
		val store = shadowOf(activity).nextStartedActivity
		assertEquals(Uri.parse("market://details?id=" + activity.packageName), store.data)
		assertTrue(activity.isFinishing)
	}
}
