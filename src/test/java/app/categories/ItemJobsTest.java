/*
 * Drives the editor under Robolectric through item jobs: adding text, stickers, pens and shapes
 * from the add button's category picker, then selecting, dragging, copying, restyling, ordering,
 * grouping and saving them. Items come in through addCategory, which taps the footer's add action
 * and clicks the picker cell of a category code (1 text, 2 sticker, 3 pen, 5 shape, and 9 before
 * grouping). Child activities such as the sticker picker and the document picker are built
 * separately from the intent the editor started, and their result is fed back with receiveResult.
 * Touches go through drag, which sends a whole down, move, up gesture to the touch view at points
 * that onScreen maps from an item's own coordinates. Pixel checks draw the items layer into a
 * bitmap through drawnLayer, so the tests that compare colours run in native graphics mode.
 */
package app.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.camera.EditorLauncher.pick;
import static app.camera.EditorLauncher.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;


import com.fenleza.common.ui.DocPickerActivityKt;
import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;
import com.fenleza.pinstaphoto.ui.StickerSelectionActivityKt;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.camera.CalnelixFooterClickListener;
import app.camera.CalnelixPhotoFragment;
import app.camera.EditorLauncher;
import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;
import app.filter.ui.ActionClickListener;
import com.fenleza.common.widget.ImgLabelBtnBarKt;
import com.fenleza.common.widget.SeekBar1DirIntKt;
import app.sheets.FileBrowserFragment;
import app.sheets.OptionClickListener;
import app.sheets.SaveOptionsFragment;
import app.calnelix.clip.ViewStateBinder;
import app.panel.FilterPanel;
import app.sticker.BaseItem;
import app.sticker.ImageSticker;
import app.sticker.ShapeEditorState;
import app.sticker.TextEditorState;
import app.sticker.StrokeStyle;
import app.ui.actions.FontManager;
import folders.FolderListBinding;
import layout.ActionsBarLayout;
import com.google.android.gms.internal.ads.BindingHolder;

/** Jobs run from the editor: fonts from a folder, stickers, editing the selected item. */
@RunWith(RobolectricTestRunner.class)
public class ItemJobsTest {
	private CalnelixPhotoActivityKt activity;
	private CalnelixPhotoFragment editor;
	/** The colour in the middle of the picked sticker's cell in the picker. */
	private int pickedColour;

	private void open() throws Exception {
		activity = EditorLauncher.open();
		editor = activity.mainFragment;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The add button, then the category picker's entry for the given category. */
	private void addCategory(int category) {
		// Mode 1, action 12 is the add button; the loop clicks every grid position that holds the
		// code, so a listed code is picked once per listing and a missing one is not picked at
		// all.
		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 12);
		CategoryPickerFragment categories = shown(activity, CategoryPickerFragment.class);
		for (int i = 0; i < categories.mCategoryArray.length; i++) {
			if (categories.mCategoryArray[i] == category) pick(categories, R.id.category_grid_view, i);
		}
	}

	/**
	 * Holds the items list in drawing order, with index 0 drawn under the others, and the current
	 * selection.
	 */
	private SbSelectionController selection() {
		return editor.mSbItemsContainerView.selectionController;
	}

	/** Category 2 starts the sticker picker for request 104; its pick comes back as a sticker. */
	private ImageSticker addSticker() {
		addCategory(2);
		// The picker is not started for real; the intent the editor started is taken, checked for
		// request code 104 and rebuilt with the picker's class so that buildActivity can create
		// it.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(104, started.requestCode);
		Intent pickerIntent = new Intent(started.intent).setClass(activity, StickerSelectionActivityKt.class);
		StickerSelectionActivityKt picker = Robolectric.buildActivity(StickerSelectionActivityKt.class, pickerIntent).setup().get();
		GridView sets = picker.getViewBinding().getStickerSetGrid();
		// Set 2 and then sticker 5 are clicked, each with the grid itself passed as the clicked
		// view.
		sets.performItemClick(sets, 2, 2);
		GridView stickers = picker.getViewBinding().getStickerGrid();
		Bitmap cell = ((BitmapDrawable) ((ImageView) stickers.getAdapter().getView(5, null, stickers)).getDrawable()).getBitmap();
		// The middle pixel of the cell's bitmap is recorded before the pick, as the colour later
		// tests expect to find where the sticker is drawn.
		pickedColour = cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2);
		stickers.performItemClick(stickers, 5, 5);
		// The picker's result code and intent go back to the editor as the answer to the started
		// request; after idle the new sticker is the selected item.
		shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		idle();
		return (ImageSticker) selection().getSelectedItem();
	}

	/** A point given in the selected item's own coordinates, as the touch layer sees it. */
	private PointF onScreen(BaseItem item, float x, float y) {
		// Bounds come from the selection controller, keyed by the item's bounds tag, and centerPt
		// is added to their top left, so (0, 0) maps to the item's centre: with bounds at (100,
		// 50) and a centre of (40, 30), the point (10, 0) becomes (150, 80).
		Rect bounds = selection().getItemBounds().get(item.getBoundsTag()).getBounds();
		return new PointF(bounds.left + item.centerPt.x + x, bounds.top + item.centerPt.y + y);
	}

	private void drag(PointF from, float dx, float dy) {
		// All events share one down time, as one gesture, and the two moves split the path in
		// halves: a drag of (30, 20) passes (15, 10) before it ends at (30, 20).
		long now = SystemClock.uptimeMillis();
		View touch = editor.mTouchView;
		// as a parent view does, the rest of the gesture comes only after a taken touch-down
		if (!touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.x, from.y, 0))) return;
		touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, from.x + dx / 2, from.y + dy / 2, 0));
		touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, from.x + dx, from.y + dy, 0));
		touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, from.x + dx, from.y + dy, 0));
		idle();
	}

	/** Presses the selected item's footer button of the given action id. */
	private void press(ActionClickListener actions, int actionId) {
		// Buttons stand in the same order as the listener's action ids, so an id's index in that
		// list is its button's position; an id that is not offered gives index -1.
		editor.mFooterBar.getBtnBar().getButton(actions.getActionIds().indexOf(actionId)).performClick();
		idle();
	}

	private int titleChild() {
		// The title bar's ViewFlipper: child 0 shows the editor's own bar and child 1 the bar of a
		// selected item, as the tests check them.
		return ((ViewFlipper) ((BindingHolder) editor.mTitleBar.getMainObject()).k).getDisplayedChild();
	}

	/** The footer and title show the editor's own bars (Add, and Save in the title), with no item selected. */
	private void assertEditorBarsShown() {
		assertEquals(0, editor.mFooterBar.getDisplayedChild());
		assertEquals(0, titleChild());
		assertEquals(null, selection().getSelectedItem());
		assertEquals(0, editor.mCalnelixController.mode);
	}

	/** Pixels that the items layer draws inside the item's box (in its own coordinates) and that match. */
	private int pixelsOf(BaseItem item, RectF box, java.util.function.IntPredicate match) {
		// Redraws the whole layer on each call and tests every pixel of the box from its top left
		// on screen, truncated to whole pixels; a 20 by 10 box gives a count from 0 to 200.
		Bitmap drawn = drawnLayer();
		PointF corner = onScreen(item, box.left, box.top);
		int count = 0;
		for (int x = 0; x < box.width(); x++) {
			for (int y = 0; y < box.height(); y++) {
				if (match.test(drawn.getPixel((int) corner.x + x, (int) corner.y + y))) count++;
			}
		}
		return count;
	}

	private int greenPixelsOf(app.sticker.ResizableItem item) {
		// Green here means green above 200 with red and blue under 80, so opaque 0xFF00FF00 counts
		// while pixels of other colours do not.
		return pixelsOf(item, item.getBounds(), c -> Color.green(c) > 200 && Color.red(c) < 80 && Color.blue(c) < 80);
	}

	@Test
	public void fontsFolderPickedInTheFileBrowserLoadsItsFonts() throws Exception {
		open();
		// The folder gets one font, copied from the app's assets as Sample.ttf, and one file that
		// is not a font, notes.txt; the browser is later expected to list only the font.
		File fonts = new File(Environment.getExternalStorageDirectory(), "MyFonts");
		fonts.mkdirs();
		try (java.io.InputStream font = activity.getAssets().open("fonts/Pusab.otf")) {
			Files.copy(font, new File(fonts, "Sample.ttf").toPath());
		}
		new File(fonts, "notes.txt").createNewFile();
		addCategory(1);
		TextEditorFragment textEditor = shown(activity, TextEditorFragment.class);
		// The text editor's folder row starts the document picker, expected under request 105.
		textEditor.getBinding().getFolderBinding().getRow().performClick();

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(105, started.requestCode);
		// The started intent is used as it is; the picker's FileBrowser fragment is looked up only
		// after the looper has run.
		DocPickerActivityKt picker = Robolectric.buildActivity(DocPickerActivityKt.class, started.intent).setup().get();
		idle();
		FileBrowserFragment browser = (FileBrowserFragment) picker.getSupportFragmentManager().findFragmentByTag("FileBrowser");
		ListView folders = browser.getBinding().getCategoryList();
		for (int i = 0; i < folders.getAdapter().getCount(); i++) {
			// Folders are matched by File equality against the adapter's items, and the matching
			// one is clicked so that its files fill the style list.
			if (fonts.equals(folders.getAdapter().getItem(i))) folders.performItemClick(folders, i, i);
		}
		ListView files = browser.getBinding().getStyleList();
		assertEquals(1, files.getAdapter().getCount());
		files.performItemClick(files, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		// The editor gets the picker's result and its follow-up work runs on the non-UI handler's
		// looper, so that looper is idled first and the main looper after it.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		shadowOf(activity.mNonUiHandler.getLooper()).idle();
		idle();
		FontManager fontManager = activity.fontManager;
		// The manager's fields are read by cast: the folder path under "FontsDirPath" in shared
		// preferences, the font names in a list, and exactly one listener.
		assertEquals(fonts.getPath(), ((android.content.SharedPreferences) fontManager.dataSource).getString("FontsDirPath", null));
		assertEquals("Sample.ttf", ((ArrayList<?>) fontManager.adapterProvider).get(0));
		assertEquals(1, ((ArrayList<?>) fontManager.listenerProvider).size());
		// the open text editor lists the folder's font again
		ListView fontList = textEditor.getBinding().getListView();
		// The open text editor must use the manager's adapter and show the new font as its last
		// entry.
		assertEquals(textEditor.getFontAdapter(), fontList.getAdapter());
		assertEquals("Sample.ttf", fontList.getAdapter().getItem(fontList.getAdapter().getCount() - 1));
	}

	/** The colour of the items' layer at a point given in the item's own coordinates. */
	private int drawnAt(BaseItem item, float x, float y) {
		PointF at = onScreen(item, x, y);
		// Coordinates are truncated to whole pixels, so a point at x 10.7 reads column 10.
		return drawnLayer().getPixel((int) at.x, (int) at.y);
	}

	/** The items' layer as drawn now. */
	private Bitmap drawnLayer() {
		SbLineView canvasView = editor.mSbItemsContainerView;
		// The bitmap has the view's size and only this view is drawn into it, so places the items
		// do not cover read alpha 0, as the first sticker test asserts.
		Bitmap drawn = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
		canvasView.draw(new Canvas(drawn));
		return drawn;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void stickerIsDrawnAsInThePickerAtTheItemsScaleAndTurn() throws Exception {
		open();
		ImageSticker sticker = addSticker();
		assertEquals(1, selection().items.size());
		// A tap at (2, 2), near the top left corner and away from the sticker, clears the
		// selection so no handle is drawn over it.
		drag(new PointF(2, 2), 0, 0);
		assertEquals(pickedColour, drawnAt(sticker, 0, 0));
		// the set's shape is a diamond: this point off its middle is covered only once it is turned or grown
		float off = sticker.getBounds().width() / 4;
		assertEquals(0, Color.alpha(drawnAt(sticker, off, off)));
		// Rotation and scale are set on the fields directly and reset between the checks, so each
		// change alone has to cover the point.
		sticker.rotation = 45;
		assertEquals(pickedColour, drawnAt(sticker, off, off));
		sticker.rotation = 0;
		sticker.setScale2(1.5f);
		assertEquals(pickedColour, drawnAt(sticker, off, off));
	}

	@Test
	public void touchesSelectMoveScaleRotateAndDropTheItem() throws Exception {
		open();
		ImageSticker sticker = addSticker();
		drag(new PointF(2, 2), 0, 0);
		// The tap at (2, 2) hits no item, so nothing stays selected.
		assertEquals(null, selection().getSelectedItem());

		drag(onScreen(sticker, 0, 0), 0, 0);
		assertEquals(sticker, selection().getSelectedItem());

		PointF before = new PointF(sticker.centerPt.x, sticker.centerPt.y);
		// Dragging from the centre moves the item by the drag; the 0.5 tolerance allows for float
		// rounding on the way through the touch path.
		drag(onScreen(sticker, 0, 0), 30, 20);
		assertEquals(before.x + 30, sticker.centerPt.x, 0.5f);
		assertEquals(before.y + 20, sticker.centerPt.y, 0.5f);

		RectF box = sticker.getBounds();
		// From the bottom right corner, moving out by half the corner's offset makes its distance
		// from the centre 1.5 times longer, read as userScale 1.5: a corner at (40, 40) dragged by
		// (20, 20) ends at (60, 60).
		drag(onScreen(sticker, box.right, box.bottom), box.right / 2, box.bottom / 2);
		assertEquals(1.5f, sticker.userScale, 0.05f);

		box = sticker.getBounds();
		// From the top right corner, moving down by twice its height above the centre mirrors it
		// below: with box.top at -40, (40, -40) ends at (40, 40), a quarter turn about the centre,
		// and the rotation must exceed 30 degrees.
		drag(onScreen(sticker, box.right, box.top), 0, -box.top * 2);
		assertTrue(sticker.rotation > 30);

		// Dragged 5000 pixels left, the item leaves the view and is taken out of the list, not
		// kept off screen.
		drag(onScreen(sticker, 0, 0), -5000, 0);
		assertEquals(0, selection().items.size());
	}

	@Test
	public void footerActionsOfAShapeWidenAndScaleIt() throws Exception {
		open();
		addCategory(5);
		// The first style of the shape picker is added and comes selected; its actions come from
		// the right slider's listener.
		pick(shown(activity, StylePickerFragment.class), R.id.style_grid, 0);
		TextEditorState shape = selection().getSelectedGroup();
		ActionClickListener actions = editor.getMRightSlider().getActionListener();

		// Action 5 shows filter bar 10 with its seek bar, and stepBy(10) must raise the stroke's
		// level by exactly 10.
		editor.mFooterBar.getBtnBar().getButton(actions.getActionIds().indexOf(5)).performClick();
		FolderListBinding filterBar = (FolderListBinding) editor.mActionItemsBarContainer.getFilterBar().seekBar;
		SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) ((BindingHolder) filterBar.viewBinder.unselectedImages).m;
		assertTrue(filterBar.isShown(10) && seekBar.isShown());
		StrokeStyle stroke = (StrokeStyle) shape.strokeStyle.style;
		int width = stroke.level;
		seekBar.stepBy(10);
		assertEquals(width + 10, stroke.level);

		editor.mFooterBar.getBtnBar().getButton(actions.getActionIds().indexOf(1)).performClick();
		// idleFor moves the looper's clock 100 ms forward, so tasks posted with a delay also run,
		// which a plain idle would not reach.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		FolderListBinding moveBar = (FolderListBinding) editor.mActionItemsBarContainer.actionsBar.innerBinding;
		RecyclerView icons = (RecyclerView) ((ActionsBarLayout) moveBar.barLayout).recyclerView;
		float scale = shape.userScale;
		// Each child of the move bar's icon list is searched for a view tagged 0 and clicked; the
		// assert allows a rise of exactly 0.1, so one such click is expected.
		for (int i = 0; i < icons.getChildCount(); i++) {
			View icon = icons.getChildAt(i).findViewWithTag(0);
			if (icon != null) icon.performClick();
		}
		assertEquals(scale + 0.1f, shape.userScale, 0.001f);

		// every action the footer offers for this shape opens its bar or acts on it
		for (int i = 0; i < actions.getActionIds().size(); i++) {
			// Every button is tapped in turn, and afterwards the shape must still be the selected
			// item.
			editor.mFooterBar.getBtnBar().getButton(i).performClick();
			idle();
		}
		assertEquals(shape, selection().getSelectedItem());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void savedPictureHoldsTheSticker() throws Exception {
		open();
		ImageSticker sticker = addSticker();
		RectF box = sticker.getBounds();
		// The corner is taken while the sticker is still selected, before the tap that clears the
		// selection.
		PointF corner = onScreen(sticker, box.left, box.top);
		// nothing selected, so no handle is drawn: the sticker's colour comes from the sticker alone
		drag(new PointF(2, 2), 0, 0);
		ViewStateBinder titleBar = (ViewStateBinder) ((FilterPanel) editor.mTitleBar.auxObject).getBinder();
		((View) titleBar.unselectedDrawable).performClick();
		// Save option 0 writes the picture; the loop checks the save directory every 50 ms, up to
		// 100 times, for a file named IMG_*.
		new OptionClickListener(shown(activity, SaveOptionsFragment.class), 0).onClick(new View(activity));
		File saved = null;
		for (int i = 0; i < 100 && saved == null; i++) {
			idle();
			Thread.sleep(50);
			File[] files = new File((String) activity.mSaveDirManager.getDirPath()).listFiles();
			for (File f : files == null ? new File[0] : files) if (f.getName().startsWith("IMG_")) saved = f;
		}
		// The non-UI handler's looper is drained before the file is decoded.
		shadowOf(activity.mNonUiHandler.getLooper()).idle();
		Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved.getPath());
		// One factor from the widths maps view pixels to picture pixels: a 1080-pixel picture over
		// a 540-pixel view gives 2, so a box from view x 100 to 140 covers picture x 200 to 279.
		float scale = (float) picture.getWidth() / editor.mSbItemsContainerView.getWidth();
		int same = 0;
		for (int x = (int) (corner.x * scale); x < (corner.x + box.width()) * scale; x++) {
			for (int y = (int) (corner.y * scale); y < (corner.y + box.height()) * scale; y++) {
				int c = picture.getPixel(x, y);
				// A pixel counts as the sticker's when its red, green and blue differ from
				// pickedColour by under 60 in sum, so small changes in the saved copy still match.
				if (Math.abs(Color.red(c) - Color.red(pickedColour)) + Math.abs(Color.green(c) - Color.green(pickedColour))
						+ Math.abs(Color.blue(c) - Color.blue(pickedColour)) < 60) same++;
			}
		}
		assertTrue(same > 0);
	}

	@Test
	public void selectedItemShowsItsButtonsAndEachWayBackBringsTheEditorBars() throws Exception {
		open();
		ImageSticker sticker = addSticker();
		// The sticker's actions come from the photo adapter's listener, and the sub bar must show
		// one button per id, with "Order" at position 2.
		ActionClickListener actions = editor.getMPhotoAdapter().actionListener;
		assertEquals(1, editor.mFooterBar.getDisplayedChild());
		assertEquals(1, titleChild());
		ImgLabelBtnBarKt shown = (ImgLabelBtnBarKt) editor.mFooterBar.getCurrentView();
		assertEquals(actions.getActionIds().size(), shown.getBtnsContainer().getChildCount());
		assertEquals("Order", shown.getButton(2).textView.getText().toString());

		// The ways back are tried in turn: the sub bar's back button, a tap away from the item,
		// the system back, and dropping the item off screen; each must restore the editor bars.
		editor.mFooterBar.subBar.getBtnBack().performClick();
		idle();
		assertEditorBarsShown();
		// More than 5 buttons in the main bar marks it as the editor's full bar.
		assertTrue(editor.mFooterBar.mainBar.getBtnsContainer().getChildCount() > 5);

		drag(onScreen(sticker, 0, 0), 0, 0);
		assertEquals(1, editor.mFooterBar.getDisplayedChild());
		drag(new PointF(2, 2), 0, 0);
		assertEditorBarsShown();

		drag(onScreen(sticker, 0, 0), 0, 0);
		activity.onBackPressed();
		idle();
		assertEditorBarsShown();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SubFragment") == null);

		drag(onScreen(sticker, 0, 0), 0, 0);
		drag(onScreen(sticker, 0, 0), -5000, 0);
		assertEquals(0, selection().items.size());
		assertEditorBarsShown();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void colourPickedForAPenOrAShapeIsDrawn() throws Exception {
		open();
		// The colour travels as the swatch view's tag, which the tab bar's listener reads when the
		// swatch is clicked.
		int green = 0xFF00FF00;
		addCategory(3);
		pick(shown(activity, StylePickerFragment.class), R.id.style_grid, 0);
		app.sticker.ResizableItem pen = selection().getSelectedPicture();
		// The new pen shows no green before a colour is picked, so any green afterwards comes from
		// the pick.
		assertEquals(0, greenPixelsOf(pen));
		// Action 3 of the pen's actions, from the left slider, opens the colour choice.
		press(editor.getMLeftSlider().getActionListener(), 3);
		View swatch = new View(activity);
		swatch.setTag(green);
		((View.OnClickListener) editor.mActionItemsBarContainer.getTabBar().getAdapter2().tagClickListener.a()).onClick(swatch);
		assertTrue(greenPixelsOf(pen) > 0);

		// Clearing the selection leaves the green pen on the layer; a shape added over it may
		// already cover some green, hence the count taken before the pick.
		drag(new PointF(2, 2), 0, 0);
		addCategory(5);
		pick(shown(activity, StylePickerFragment.class), R.id.style_grid, 0);
		app.sticker.ResizableItem shape = selection().getSelectedGroup();
		// the green pen lies under the new shape
		int before = greenPixelsOf(shape);
		press(editor.getMRightSlider().getActionListener(), 3);
		((View.OnClickListener) editor.mActionItemsBarContainer.getTabBar().getAdapter2().tagClickListener.a()).onClick(swatch);
		assertTrue(greenPixelsOf(shape) > before);
	}

	/** Adds the shape at the given place of the shape picker; it comes selected. */
	private TextEditorState addShape(int position) {
		addCategory(5);
		pick(shown(activity, StylePickerFragment.class), R.id.style_grid, position);
		return selection().getSelectedGroup();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void everyOfferedShapeShowsInEachOfItsModes() throws Exception {
		open();
		addCategory(5);
		// The number of offered shapes is read from the picker, which is then closed so that each
		// round below opens it again.
		int offered = shown(activity, StylePickerFragment.class).getItemStyles().length;
		activity.removeSubFragment();
		for (int position = 0; position < offered; position++) {
			TextEditorState shape = addShape(position);
			// unselected, so no handle is drawn
			drag(new PointF(2, 2), 0, 0);
			// Every draw mode the shape lists is set in turn and must leave some pixel with alpha
			// above 0 in its box; the message names the class and mode that drew nothing.
			for (Object mode : shape.modes) {
				shape.drawMode = (Integer) mode;
				assertTrue(shape.getClass().getSimpleName() + " mode " + mode, pixelsOf(shape, shape.getBounds(), c -> Color.alpha(c) > 0) > 0);
			}
			// Removing the shape keeps it out of the next shape's pixel count.
			selection().items.remove(shape);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void shapeSwitchChangesWhatItDrawsAndOpacityItsFill() throws Exception {
		open();
		TextEditorState shape = addShape(0);
		ActionClickListener actions = editor.getMRightSlider().getActionListener();
		Bitmap before = drawnLayer();
		// With the first draw mode, action 4 leaves bar 9 hidden; once the mode is "Both", the
		// same action shows it.
		press(actions, 4);
		FolderListBinding filterBar = (FolderListBinding) editor.mActionItemsBarContainer.getFilterBar().seekBar;
		assertTrue(!filterBar.isShown(9));

		press(actions, 2);
		RecyclerView tabs = (RecyclerView) editor.mActionItemsBarContainer.tabStyleBarsContainer.styleList;
		// Each tab's label is read by binding its position into a fresh view holder rather than
		// from laid-out children; clicking the one labelled "Both" must set drawMode to 2.
		for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
			RecyclerView.ViewHolder tab = tabs.getAdapter().createViewHolder(tabs, 0);
			tabs.getAdapter().bindViewHolder(tab, i);
			if ("Both".equals(((android.widget.TextView) tab.itemView).getText().toString())) tab.itemView.performClick();
		}
		assertEquals(2, shape.drawMode);
		Bitmap both = drawnLayer();
		assertTrue(!both.sameAs(before));

		press(actions, 4);
		assertTrue(filterBar.isShown(9));
		((SeekBar1DirIntKt) ((BindingHolder) filterBar.viewBinder.unselectedImages).m).stepBy(-200);
		assertEquals(55, shape.fillStyle.alpha);
		assertTrue(!drawnLayer().sameAs(both));
	}

	@Test
	public void textActionsCopyEditOutlineSpaceShadowAlignStyleAndOrderTheText() throws Exception {
		open();
		addCategory(1);
		TextEditorFragment textEditor = shown(activity, TextEditorFragment.class);
		textEditor.getBinding().getText().setText("Hi\nthere");
		textEditor.getBinding().getActionBar().getCheckButton().performClick();
		idle();
		ShapeEditorState text = selection().getSelectedText();
		// Text actions come from the cache holder's listener; the ids used below are 0 copy, 2
		// edit, 4 outline, 6 and 8 spacing, 5 shadow, 7 align, 9 style and 10 order.
		ActionClickListener actions = editor.getMCacheHolder().getActionListener();

		// The copy takes the selection from the original and is placed to its right.
		press(actions, 0);
		ShapeEditorState copy = selection().getSelectedText();
		assertEquals(2, selection().items.size());
		assertTrue(copy != text);
		assertEquals(text.text.content, copy.text.content);
		assertTrue(copy.centerPt.x > text.centerPt.x);

		// Editing acts on the selected copy only, and the original keeps its own text.
		press(actions, 2);
		TextEditorFragment edit = shown(activity, TextEditorFragment.class);
		assertEquals("Hi\nthere", edit.getBinding().getText().getText().toString());
		edit.getBinding().getText().setText("Hi\nout there");
		edit.getBinding().getActionBar().getCheckButton().performClick();
		idle();
		assertEquals("Hi\nout there", copy.text.content);
		assertEquals("Hi\nthere", text.text.content);

		FolderListBinding filterBar = (FolderListBinding) editor.mActionItemsBarContainer.getFilterBar().seekBar;
		SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) ((BindingHolder) filterBar.viewBinder.unselectedImages).m;
		// One seek bar serves the outline and both spacing actions; each press picks the property
		// that the following stepBy changes.
		press(actions, 4);
		seekBar.stepBy(20);
		assertTrue(((StrokeStyle) copy.shapePaint.style).width > 0);
		float height = copy.size.height;
		press(actions, 6);
		seekBar.stepBy(50);
		assertTrue(copy.size.height > height);
		height = copy.size.height;
		press(actions, 8);
		seekBar.stepBy(30);
		assertTrue(copy.size.height > height);

		press(actions, 5);
		assertTrue(copy.shadow.enabled && !text.shadow.enabled);
		// "Hi" is shorter than "there": aligned right it starts further right than centred
		float centred = copy.text.lines.get(0).position.x;
		press(actions, 7);
		assertTrue(copy.text.lines.get(0).position.x > centred);
		press(actions, 9);
		assertEquals(android.graphics.Typeface.BOLD, copy.textPaint.getTypeface().getStyle());

		press(actions, 10);
		FolderListBinding orderBar = (FolderListBinding) editor.mActionItemsBarContainer.optionsHolder.primary;
		assertTrue(orderBar.isActionLayerShown());
		// order action 1 puts the item first, under the others
		((ActionsBarLayout) orderBar.barLayout).actionLayer.findViewWithTag(1).performClick();
		assertEquals(copy, selection().items.get(0));

		// A sticker added afterwards sits above the text; its own Order button, id 2 of the photo
		// adapter's actions, uses the same order bar, and tag 1 moves it to index 0.
		ImageSticker sticker = addSticker();
		press(editor.getMPhotoAdapter().actionListener, 2);
		((ActionsBarLayout) orderBar.barLayout).actionLayer.findViewWithTag(1).performClick();
		assertEquals(sticker, selection().items.get(0));
	}

	@Test
	public void copyMakesAnItemOfItsOwnForStickersAndPens() throws Exception {
		open();
		ImageSticker sticker = addSticker();
		// Action 0 of a sticker copies at once and selects the copy; moving the copy leaves the
		// original's centre where it was, so the two do not share a position.
		press(editor.getMPhotoAdapter().actionListener, 0);
		BaseItem stickerCopy = selection().getSelectedItem();
		assertEquals(2, selection().items.size());
		assertTrue(stickerCopy instanceof ImageSticker && stickerCopy != sticker);
		assertTrue(stickerCopy.centerPt.x > sticker.centerPt.x);
		PointF at = new PointF(sticker.centerPt.x, sticker.centerPt.y);
		stickerCopy.moveBy(40, 0);
		assertEquals(at, sticker.centerPt);

		drag(new PointF(2, 2), 0, 0);
		addCategory(3);
		pick(shown(activity, StylePickerFragment.class), R.id.style_grid, 0);
		app.sticker.LineShape pen = selection().getSelectedPicture();
		// a pen's Copy asks first; its Yes makes the copy
		press(editor.getMLeftSlider().getActionListener(), 0);
		// The question is found among the manager's fragments by its type, and the positive button
		// of the AlertDialog it shows is clicked.
		androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof app.dialog.RetryDialog).findFirst().get();
		((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		app.sticker.LineShape penCopy = selection().getSelectedPicture();
		// Four items: the sticker, its copy, the pen and the pen's copy.
		assertEquals(4, selection().items.size());
		assertTrue(penCopy != pen && penCopy.getClass() == pen.getClass());
		int level = pen.strokeStyle.level;
		float width = pen.size.width;
		// Changing the copy's stroke level and width leaves the pen's values as they were, and the
		// copy has a path of its own, so style, size and path are not shared.
		penCopy.strokeStyle.level = level + 5;
		penCopy.size.width = width * 2;
		assertEquals(level, pen.strokeStyle.level);
		assertEquals(width, pen.size.width, 0f);
		assertTrue(penCopy.strokePath != null && penCopy.strokePath != pen.strokePath);
	}

	@Test
	public void groupIsCopiedAndUngroupedWhereItShowsItsItems() throws Exception {
		open();
		ImageSticker first = addSticker();
		// The first sticker is moved 40 pixels right before the second is added.
		first.moveBy(40, 0);
		addSticker();
		// Category 9 and then action 1 of textActions join the items into one GroupItem, leaving a
		// single item in the list.
		addCategory(9);
		press((ActionClickListener) editor.textActions.getValue(), 1);
		assertEquals(1, selection().items.size());
		app.sticker.GroupItem group = (app.sticker.GroupItem) selection().items.get(0);
		// Tapping the group's centre selects it, so that the footer shows the items presenter's
		// actions.
		drag(onScreen(group, 0, 0), 0, 0);
		ActionClickListener actions = editor.getSbItemsPresenter().getActionListener();
		press(actions, 0);
		app.sticker.GroupItem copy = (app.sticker.GroupItem) selection().getSelectedItem();
		assertEquals(2, selection().items.size());
		// The copy holds children of its own, not the group's.
		assertTrue(copy != group && copy.children.get(0) != group.children.get(0));

		BaseItem child = (BaseItem) copy.children.get(0);
		PointF offset = new PointF(child.centerPt.x, child.centerPt.y);
		// The copy is turned 90 degrees and doubled before action 2 splits it, so each child must
		// take on the turn and the scale: a child at offset (10, 5) lands at (-10, 20) from the
		// copy's centre, with rotation 90 and userScale 2.
		copy.rotation = 90;
		copy.setScale2(copy.userScale * 2);
		press(actions, 2);
		// Three items remain: the original group and the two children released from the copy.
		assertEquals(3, selection().items.size());
		assertEquals(copy.centerPt.x - 2 * offset.y, child.centerPt.x, 0.5f);
		assertEquals(copy.centerPt.y + 2 * offset.x, child.centerPt.y, 0.5f);
		assertEquals(90, child.rotation);
		assertEquals(2f, child.userScale, 0.001f);
		assertEditorBarsShown();
	}
}
