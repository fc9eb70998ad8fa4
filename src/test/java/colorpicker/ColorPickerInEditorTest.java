package colorpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.CalnelixFooterClickListener;
import app.camera.CalnelixPhotoFragment;
import app.camera.EditorLauncher;
import app.gradient.TypeItem;
import app.loader.ActivityHolder;
import app.tabs.TabStyleBarsContainer;
import databinding.HexInputBinding;

/** The colour picker opened from the editor applies the typed colour to the background (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerInEditorTest {

	@Test
	public void typedHexColourBecomesTheBackground() throws Exception {
		CalnelixPhotoActivityKt activity = EditorLauncher.open();
		CalnelixPhotoFragment editor = activity.mainFragment;

		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 11);
		editor.showColorPickerFragment(112, Color.WHITE);
		shadowOf(Looper.getMainLooper()).idle();
		ColorPickerFragment picker = null;
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof ColorPickerFragment) picker = (ColorPickerFragment) fragment;
		}

		HexInputBinding hex = (HexInputBinding) picker.colorModel.first;
		for (int i = 0; i < 6; i++) hex.getBackspaceButton().performClick();
		// the keypad takes six digits: the seventh is dropped
		for (View key : new View[] {hex.getKeyF(), hex.getKeyF(), hex.getKey0(), hex.getKey0(), hex.getKey8(), hex.getKey0(), hex.getKey1()}) {
			key.performClick();
		}
		TabStyleBarsContainer bar = (TabStyleBarsContainer) ((ActivityHolder) picker.colorModel.third).getBar();
		((View) bar.rightButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0xFFFF0080, ((TypeItem) editor.mCalnelixController.bkgHolder.fill).type);
	}
}
