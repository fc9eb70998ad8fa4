package colorpicker;

import static org.junit.Assert.assertEquals;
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

import androidx.fragment.app.Fragment;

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
import app.gradient.TypeItem;
import app.loader.ActivityHolder;
import app.tabs.TabStyleBarsContainer;
import databinding.HexInputBinding;

/** The colour picker opened from the editor applies the typed colour to the background (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerInEditorTest {

	@Test
	public void typedHexColourBecomesTheBackground() throws Exception {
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
		CalnelixPhotoActivityKt activity = Robolectric.buildActivity(CalnelixPhotoActivityKt.class, intent).setup().get();
		activity.onWindowFocusChanged(true);
		CalnelixPhotoFragment editor = activity.mainFragment;
		for (int i = 0; i < 100 && !editor.isReady(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}

		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 11);
		editor.showColorPickerFragment(112, Color.WHITE);
		shadowOf(Looper.getMainLooper()).idle();
		ColorPickerFragment picker = null;
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof ColorPickerFragment) picker = (ColorPickerFragment) fragment;
		}

		HexInputBinding hex = (HexInputBinding) picker.colorModel.first;
		for (int i = 0; i < 6; i++) hex.getBackspaceButton().performClick();
		for (View key : new View[] {hex.getKeyF(), hex.getKeyF(), hex.getKey0(), hex.getKey0(), hex.getKey8(), hex.getKey0()}) {
			key.performClick();
		}
		TabStyleBarsContainer bar = (TabStyleBarsContainer) ((ActivityHolder) picker.colorModel.third).getBar();
		((View) bar.rightButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0xFFFF0080, ((TypeItem) editor.mCalnelixController.bkgHolder.fill).type);
	}
}
