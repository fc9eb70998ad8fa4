/*
 * Adds a text item end to end: the footer's add action, mode 1 and action 12, shows the
 * CategoryPickerFragment, the test clicks the grid position whose category code is 1, types into
 * the TextEditorFragment that follows and confirms with its check button. The selection controller
 * must then hold exactly one item, whose selected text reads "Hello".
 */
package app.categories;

import static org.junit.Assert.assertEquals;
import static app.camera.EditorLauncher.pick;
import static app.camera.EditorLauncher.shown;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.CalnelixFooterClickListener;
import app.camera.CalnelixPhotoFragment;
import app.camera.EditorLauncher;
import app.colorpicker.SbSelectionController;

/** Adding items on the photo from the editor's add button. */
@RunWith(RobolectricTestRunner.class)
public class AddItemsTest {
	private CalnelixPhotoActivityKt activity;
	private CalnelixPhotoFragment editor;

	private void open() throws Exception {
		activity = EditorLauncher.open();
		editor = activity.mainFragment;
	}

	@Test
	public void addTextThroughTheTextEditor() throws Exception {
		open();
		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 12);
		CategoryPickerFragment categories = shown(activity, CategoryPickerFragment.class);
		int text = -1;
		// Codes sit in mCategoryArray in grid order, so the index of code 1 is its grid position;
		// if the code appears twice the last match is picked, and if it is absent text stays -1.
		for (int i = 0; i < categories.mCategoryArray.length; i++) {
			if (categories.mCategoryArray[i] == 1) text = i;
		}
		pick(categories, R.id.category_grid_view, text);

		TextEditorFragment textEditor = shown(activity, TextEditorFragment.class);
		textEditor.getBinding().getText().setText("Hello");
		textEditor.getBinding().getActionBar().getCheckButton().performClick();
		shadowOf(Looper.getMainLooper()).idle();

		SbSelectionController selection = editor.mSbItemsContainerView.selectionController;
		assertEquals(1, selection.items.size());
		assertEquals("Hello", selection.getSelectedText().text.content);
	}
}
