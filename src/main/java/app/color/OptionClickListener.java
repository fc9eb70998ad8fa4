/*
 * Opens the color picker for the owner panel's index, passing the swatch adapter's selected value
 * with 0 mapped to -1; nothing happens while the owner has no fragment.
 */
package app.color;

import android.view.View;

import app.camera.CalnelixPhotoFragment;

public final class OptionClickListener implements View.OnClickListener
{
	public final SwatchPanel owner;
	public OptionClickListener(SwatchPanel swatchPanel){
		owner = swatchPanel;
	}

    @Override
    public final void onClick(View view) {

		if ( owner.fragment != null ) {

			int selectedValue = owner.getSwatchAdapter().selectedPosition;
			// 0 is passed on as -1
			int pickerValue = selectedValue == 0 ? -1 : selectedValue;

			CalnelixPhotoFragment fragment = owner.fragment;
			fragment.showColorPickerFragment(owner.index, pickerValue);
		}
    }
}
