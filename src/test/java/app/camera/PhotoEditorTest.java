/*
 * Tests under Robolectric drive the editor activity that EditorLauncher opens, calling footer
 * entries through CalnelixFooterClickListener with a mode and an action number and then reading
 * the fragment's controller, bars and grid state. Each test starts with open(), which clears the
 * process-wide LocalStore before starting. After each step idle() drains the main looper, so work
 * that the clicks posted there has run before the asserts. Sub-screens such as filters, save
 * options, tips and dialogs are found by the fragment tag "SubFragment", so subFragment() gives
 * whichever is shown, or null once none is. The last test reopens with start(), which keeps the
 * stored preferences, to see the tips are not shown a second time.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenleza.common.widget.SeekBar1DirIntKt;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;
import com.google.android.gms.internal.ads.BindingHolder;
import com.google.android.gms.internal.ads.CellData;

import java.io.File;
import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsdk.BannerView;
import app.calnelix.clip.ViewStateBinder;
import app.editor.EditorClickListener;
import app.editor.EditorScreen;
import app.grid.ImageTagView;
import app.panel.FilterPanel;
import app.sheets.OptionClickListener;
import app.sheets.SaveOptionsFragment;
import app.viewer.ImageViewerBinding;
import gridmodel.GridState;

/** The photo editor's jobs, from the intent the camera and the picker send. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
	private CalnelixPhotoActivityKt activity;
	private CalnelixPhotoFragment editor;

	/** Opens the editor on a new picture as a new user with storage and media access. */
	private void open() throws Exception {
		// the editor's preferences are a process-wide store: a new user starts without one
		app.grid.LocalStore.instance = null;
		start();
	}

	/**
	 * Opens without clearing LocalStore, so whatever an earlier opening stored is kept; the tips
	 * test reopens through here for that reason.
	 */
	private void start() throws Exception {
		activity = EditorLauncher.open();
		editor = activity.mainFragment;
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The listener is built with a mode number and given an action number; the tests use pairs
	 * such as 1 and 3 for the border bar, 1 and 6 for the filters and 0 and 0 for the label bar.
	 */
	private void footer(int mode, int action) {
		new CalnelixFooterClickListener(editor, mode).onActionSelected(new View(activity), action);
		idle();
	}

	private Fragment subFragment() {
		return activity.getSupportFragmentManager().findFragmentByTag("SubFragment");
	}

	/**
	 * The data of the grid's current state, cast to CellData; the tests read the selected photo's
	 * rotation, flip and filter index from it.
	 */
	private CellData photo() {
		return (CellData) ((GridState) editor.mCalnelixGridView.grid.state).data;
	}

	@Test
	public void borderBarTogglesAndSetsTheBorder() throws Exception {
		open();
		// The first tap sets the controller's mode to 3 and shows seek bar 3; the same tap again,
		// further down, brings the mode back to 0.
		footer(1, 3);
		assertEquals(3, editor.mCalnelixController.mode);
		assertTrue(editor.mActionItemsBarContainer.seekBars.isShown(3));
		SeekBar1DirIntKt bar = (SeekBar1DirIntKt) ((BindingHolder) ((ViewStateBinder) editor.mActionItemsBarContainer.seekBars.viewBinder).unselectedImages).m;
		// The bar's own listener is called with a progress of sizeRange and fromUser true, and the
		// size is then expected to equal maxSize.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, editor.mCalnelixController.shadowSpec.sizeRange, true);
		assertEquals(editor.mCalnelixController.shadowSpec.maxSize, editor.mCalnelixController.shadowSpec.size);
		footer(1, 3);
		assertEquals(0, editor.mCalnelixController.mode);
	}

	@Test
	public void flipAndRotateChangeTheSelectedPhoto() throws Exception {
		open();
		footer(1, 9);
		assertEquals(1, ((app.model.GridData) photo().rotationData).rotation);
		footer(1, 10);
		// Action 10 shows the flip buttons; the first child of the bar's selectedDrawable view
		// group is clicked and must set flipX to -1.
		View button = ((android.view.ViewGroup) ((ViewStateBinder) editor.mActionItemsBarContainer.seekBars.viewBinder).selectedDrawable).getChildAt(0);
		button.performClick();
		assertEquals(-1, photo().flipX);
	}

	@Test
	public void labelBarPutsThePickedTagOnTheFrame() throws Exception {
		open();
		// Mode 0, action 0 opens the label bar; the tab and the item are plain views whose tags
		// carry the tab (1) and the icon code (403) for the listeners to read.
		footer(0, 0);
		ImageViewerBinding tags = editor.mActionItemsBarContainer.imageViewerBinding;
		View tab = new View(activity);
		tab.setTag(1);
		((View.OnClickListener) tags.tabClickListener.getValue()).onClick(tab);
		View item = new View(activity);
		item.setTag(403);
		((View.OnClickListener) tags.itemClickListener.getValue()).onClick(item);
		assertEquals(403, editor.mCalnelixOverlayView.getSelectedImageTag().iconCode());
		assertEquals(101, editor.mCalnelixOverlayView.getSelectedImageTag().level);
		// the ring stands whole inside the frame's side, clear of the edge
		ImageTagView tag = editor.mCalnelixOverlayView;
		// A centre x larger than the ring's radius puts the ring's left edge right of the frame's
		// left side.
		assertTrue(tag.centerPoint.x > tag.ringDrawable.ringRadius);
	}

	@Test
	public void filterScreenAppliesThePickedFilter() throws Exception {
		open();
		footer(1, 6);
		EditorScreen filters = (EditorScreen) subFragment();
		View cell = new View(activity);
		cell.setTag(2);
		// The adapter's listener takes filter 2 from the cell's tag; the EditorClickListener built
		// with 3 is then clicked, after which the photo's filterIndex is 2 and no SubFragment
		// remains.
		filters.mAdapter.listener.onClick(cell);
		new EditorClickListener(filters, 3).onClick(cell);
		idle();
		assertEquals(2, photo().filterIndex);
		assertNull(subFragment());
	}

	@Test
	public void saveWritesThePictureThenPromptsTheFreeUser() throws Exception {
		open();
		// The trial's "TryTimes" entry is read before saving, so the last assert can check that
		// the save raised it by exactly one.
		java.util.Map<?, ?> trial = (java.util.Map<?, ?>) activity.getTryOutManager().target;
		int triesBefore = (Integer) trial.get("TryTimes");
		ViewStateBinder titleBar = (ViewStateBinder) ((FilterPanel) editor.mTitleBar.auxObject).getBinder();
		((View) titleBar.unselectedDrawable).performClick();
		idle();
		// Save option 0 starts the save; the loop below idles and sleeps 50 ms up to 100 times,
		// about 5 s, until a RetryDialogFragment is the SubFragment.
		new OptionClickListener((SaveOptionsFragment) subFragment(), 0).onClick(new View(activity));
		for (int i = 0; i < 100 && !(subFragment() instanceof dialog.RetryDialogFragment); i++) {
			idle();
			Thread.sleep(50);
		}
		assertTrue(subFragment() instanceof dialog.RetryDialogFragment);
		int pictures = 0;
		// Walks the tree breadth-first from the parent of the external storage directory, counting
		// non-empty files named IMG_*, so the saved picture is found wherever under storage it
		// lands; listFiles gives null for entries it cannot list, hence the empty-array fallback.
		ArrayDeque<File> dirs = new ArrayDeque<>();
		dirs.add(Environment.getExternalStorageDirectory().getParentFile());
		while (!dirs.isEmpty()) {
			File[] files = dirs.poll().listFiles();
			for (File f : files == null ? new File[0] : files) {
				if (f.isDirectory()) dirs.add(f);
				else if (f.getName().startsWith("IMG_") && f.length() > 0) pictures++;
			}
		}
		assertEquals(1, pictures);
		// the trial counts the save
		assertEquals(triesBefore + 1, (int) (Integer) trial.get("TryTimes"));
	}

	@Test
	public void aCancelledStorageRequestClosesTheEditor() throws Exception {
		open();
		// a permission dialog that is dismissed hands back empty results
		activity.onRequestPermissionsResult(100, new String[0], new int[0]);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theBannerIsBackWhenTheEditorReturnsFromTheBackground() throws Exception {
		open();
		BannerView banner = editor.getMAdBannerView().getAdView();
		// Pause and resume go through the controller EditorLauncher kept; the banner read before
		// the pause is checked, not one fetched afterwards.
		EditorLauncher.controller.pause().resume();
		assertFalse(banner.destroyed);
		assertFalse(banner.paused);
	}

	@Test
	public void firstRunTipsShowInTurnAndOnlyOnce() throws Exception {
		open();
		StringBuilder shown = new StringBuilder();
		// Runs while the SubFragment's class lies in package calnelix, at most 10 rounds,
		// recording each tip's simple name; the cap ends the loop even if a tip never closes.
		for (int i = 0; i < 10 && subFragment() != null && subFragment().getClass().getPackage().getName().equals("calnelix"); i++) {
			shown.append(subFragment().getClass().getSimpleName()).append(' ');
			if (subFragment() instanceof calnelix.FooterTipFragment) {
				// the footer tip stands above the footer bar
				View container = subFragment().requireView().findViewById(com.fenleza.pinstaphoto.R.id.container);
				assertEquals(activity.getResources().getDimensionPixelSize(2131099839), ((android.widget.FrameLayout.LayoutParams) container.getLayoutParams()).bottomMargin);
			}
			// ClickListener with 5 on the current tip is the step the test uses to close it; after
			// idle the next tip, or none, is the SubFragment.
			new ClickListener(5, subFragment()).onClick(new View(activity));
			idle();
		}
		// Each name is appended with a space, so the expected string ends with one.
		assertEquals("TipAFragment TipBFragment TipCFragment TipDFragment TipFFragment FooterTipFragment FooterPromptFragment ",
				shown.toString());
		// After 300 ms the activity is finished and reopened with start(), which keeps LocalStore;
		// a ready editor with no SubFragment then shows the tips are not offered again.
		Thread.sleep(300);
		activity.finish();
		start();
		assertTrue(editor.isReady());
		assertNull(subFragment());
	}
}
