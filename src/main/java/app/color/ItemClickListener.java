/*
 * Opens the color picker through the owner's fragment for the panel index and the swatch adapter's
 * selected position; without a fragment the tap is ignored.
 */
package app.color;

import android.view.View;

import app.camera.CalnelixPhotoFragment;

public final class ItemClickListener implements View.OnClickListener
{
	public final SwatchPanel owner;
	public ItemClickListener(SwatchPanel swatchOwner){
		owner = swatchOwner;
	}

    @Override
    public final void onClick(View view) {
		CalnelixPhotoFragment cbk = owner.fragment;
		if (cbk != null) {
			cbk.showColorPickerFragment(owner.index, owner.getSwatchAdapter().selectedPosition);
		}
    }
}
