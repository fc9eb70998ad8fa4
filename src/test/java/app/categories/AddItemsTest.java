package app.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.camera.CalnelixFooterClickListener;
import app.camera.CalnelixPhotoFragment;
import app.colorpicker.SbSelectionController;

/** Adding items on the photo from the editor's add button (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class AddItemsTest {
	private CalnelixPhotoActivityKt activity;
	private CalnelixPhotoFragment editor;

	private void open() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		File picture = new File(app.getCacheDir(), "picture.jpg");
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Intent intent = new Intent("com.fenleza.pinstaphoto.ui.pinstaphoto");
		intent.setClassName(app, CalnelixPhotoActivityKt.class.getName());
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
		activity = Robolectric.buildActivity(CalnelixPhotoActivityKt.class, intent).setup().get();
		activity.onWindowFocusChanged(true);
		editor = activity.mainFragment;
		for (int i = 0; i < 100 && !editor.isReady(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	private <T extends Fragment> T shown(Class<T> type) {
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) return type.cast(fragment);
		}
		throw new AssertionError(type.getSimpleName() + " is not shown");
	}

	private void pick(Fragment picker, int gridId, int position) {
		GridView grid = picker.requireView().findViewById(gridId);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void addShapeThroughTheCategoryAndStylePickers() throws Exception {
		open();
		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 12);
		CategoryPickerFragment categories = shown(CategoryPickerFragment.class);
		int shapes = -1;
		for (int i = 0; i < categories.mCategoryArray.length; i++) {
			if (categories.mCategoryArray[i] == 5) shapes = i;
		}
		pick(categories, R.id.category_grid_view, shapes);

		StylePickerFragment styles = shown(StylePickerFragment.class);
		assertEquals(4, styles.getStyleMode());
		pick(styles, R.id.style_grid, 0);

		SbSelectionController selection = editor.mSbItemsContainerView.selectionController;
		assertEquals(1, selection.items.size());
		assertTrue(selection.getSelectedGroup() != null);
	}

	@Test
	public void addTextThroughTheTextEditor() throws Exception {
		open();
		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 12);
		CategoryPickerFragment categories = shown(CategoryPickerFragment.class);
		int text = -1;
		for (int i = 0; i < categories.mCategoryArray.length; i++) {
			if (categories.mCategoryArray[i] == 1) text = i;
		}
		pick(categories, R.id.category_grid_view, text);

		TextEditorFragment textEditor = shown(TextEditorFragment.class);
		textEditor.getBinding().getText().setText("Hello");
		textEditor.getBinding().getActionBar().getCheckButton().performClick();
		shadowOf(Looper.getMainLooper()).idle();

		SbSelectionController selection = editor.mSbItemsContainerView.selectionController;
		assertEquals(1, selection.items.size());
		assertEquals("Hello", selection.getSelectedText().text.content);
	}
}
