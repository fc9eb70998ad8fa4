/*
 * Robolectric tests that open the editor through EditorLauncher, choose a footer action whose
 * colour bar is then shown, and type a hex colour into the picker it opens. pickTyped() clicks the
 * bar's option icon and idles the main looper so the picker fragment is added. It then clears the
 * keypad, types the digits, presses the right button of the bar reached through the picker's
 * colorModel, and idles again. Each test then checks that the colour reached both the edited
 * object and the swatch adapter's selectedPosition, which holds the ARGB value itself.
 */
package colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.CalnelixFooterClickListener;
import app.camera.CalnelixPhotoFragment;
import app.camera.EditorLauncher;
import app.categories.CategoryPickerFragment;
import app.categories.StylePickerFragment;
import app.gradient.TypeItem;
import app.loader.ActivityHolder;
import app.tabs.TabStyleBarsContainer;
import app.ui.actions.FontManager;
import databinding.HexInputBinding;

/** The colour picker opened from a colour bar of the editor gives the typed colour to that bar. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerInEditorTest {

	/** Presses the option button of the colour bar on show, types the hex digits in the picker and presses OK. */
	private static void pickTyped(CalnelixPhotoActivityKt activity, String digits) {
		((View) activity.mainFragment.mActionItemsBarContainer.tabStyleBarsContainer.optionIcon).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ColorPickerFragment picker = null;
		// If several picker fragments are present, the last one in the manager's list is used.
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof ColorPickerFragment) picker = (ColorPickerFragment) fragment;
		}

		HexInputBinding hex = (HexInputBinding) picker.colorModel.first;
		// Keys are in hex order, so a key's index equals its digit value.
		View[] keys = {hex.getKey0(), hex.getKey1(), hex.getKey2(), hex.getKey3(), hex.getKey4(), hex.getKey5(), hex.getKey6(), hex.getKey7(),
				hex.getKey8(), hex.getKey9(), hex.getKeyA(), hex.getKeyB(), hex.getKeyC(), hex.getKeyD(), hex.getKeyE(), hex.getKeyF()};
		// Six backspaces clear any colour the keypad already held before the new digits go in.
		for (int i = 0; i < 6; i++) hex.getBackspaceButton().performClick();
		// Character.digit maps 'A' or 'a' to 10, picking keyA; a non-hex character gives -1, which
		// is out of the array's range.
		for (char digit : digits.toCharArray()) keys[Character.digit(digit, 16)].performClick();
		TabStyleBarsContainer bar = (TabStyleBarsContainer) ((ActivityHolder) picker.colorModel.third).getBar();
		((View) bar.rightButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void typedHexColourBecomesTheBackground() throws Exception {
		CalnelixPhotoActivityKt activity = EditorLauncher.open();
		CalnelixPhotoFragment editor = activity.mainFragment;

		// Action 11 is the one whose colour ends up in the background fill, as the asserts below
		// check.
		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 11);
		// the keypad takes six digits: the seventh is dropped
		pickTyped(activity, "FF00801");

		// FF0080, typed as six digits, comes back with full alpha as 0xFFFF0080.
		assertEquals(0xFFFF0080, ((TypeItem) editor.mCalnelixController.bkgHolder.fill).type);
		assertEquals(0xFFFF0080, editor.mActionItemsBarContainer.getTabStyleBars().getSwatchAdapter().selectedPosition);
	}

	@Test
	public void typedHexColourReachesTheShapesColourBar() throws Exception {
		CalnelixPhotoActivityKt activity = EditorLauncher.open();
		CalnelixPhotoFragment editor = activity.mainFragment;
		new CalnelixFooterClickListener(editor, 1).onActionSelected(new View(activity), 12);
		CategoryPickerFragment categories = EditorLauncher.shown(activity, CategoryPickerFragment.class);
		// Picks every grid position whose category id is 5.
		for (int i = 0; i < categories.mCategoryArray.length; i++) {
			if (categories.mCategoryArray[i] == 5) EditorLauncher.pick(categories, R.id.category_grid_view, i);
		}
		// Then picks the first style of that category.
		EditorLauncher.pick(EditorLauncher.shown(activity, StylePickerFragment.class), R.id.style_grid, 0);
		// the shape's colour button (action 3) opens the tab bar with its swatches
		editor.mFooterBar.getBtnBar().getButton(editor.getMRightSlider().getActionListener().getActionIds().indexOf(3)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FontManager colourBar = editor.mActionItemsBarContainer.getTabBar();
		// the swatches are a strip across the bar
		assertTrue(((RecyclerView) ((TabStyleBarsContainer) colourBar.binding).fontList).getChildCount() > 2);

		pickTyped(activity, "1E90FF");

		assertEquals(0xFF1E90FF, colourBar.getAdapter2().selectedPosition);
		assertEquals(0xFF1E90FF, editor.mSbItemsContainerView.selectionController.getSelectedGroup().strokeStyle.color);
	}
}
