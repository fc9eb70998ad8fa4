/*
 * Responds to a row picked in the color picker's style list by swapping the picker's input view.
 * The row index is mapped through the owner's values array to a tab index. The open
 * ColorPickerFragment is looked up in the sub-fragment manager of mListener. When that tab differs
 * from the fragment's current one, the first child of the fragment's content layout is replaced by
 * the HSV picker layout or by the hex input layout. mListener must be assigned before the first
 * click.
 */
package app.color;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

import databinding.ColorMapBinding;
import databinding.HexInputBinding;
import app.photo.ResourceHolder;
import app.colorpicker.ColorPickerStylePicker;
import app.colorpicker.OrientationSensorListener;
import app.ui.ClipHost;
import app.ui.actions.FolderLoadState;
import colorpicker.ColorPickerFragment;
import kotlin.UninitializedPropertyAccessException;

public final class SpinnerItemListener implements AdapterView.OnItemClickListener
{
	/**
	 * Must be a CalnelixPhotoActivityKt, since onItemClick casts it to reach the sub-fragment
	 * manager.
	 */
	public OrientationSensorListener mListener;
	public final ColorPickerStylePicker owner;
	public SpinnerItemListener(ColorPickerStylePicker stylePicker){
		owner = stylePicker;
	}

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		OrientationSensorListener listener = this.mListener;
		if ( listener == null ) {
			throw new UninitializedPropertyAccessException("mListener");
		}
        // Row positions are not tab indexes; getValues()[i] translates them, so the values array
        // needs an entry for every row.
        int typeIndex = owner.getValues()[i];
        // Nothing changes when no fragment is tagged SubFragment or when that fragment is not a
        // ColorPickerFragment.
        Fragment pickerFragment = ((CalnelixPhotoActivityKt) listener).getSubFragmentManager().findFragmentByTag("SubFragment");
        if ((pickerFragment != null) && pickerFragment instanceof ColorPickerFragment) {
            ColorPickerFragment colorPickerFragment = (ColorPickerFragment) pickerFragment;
            // tabIndex is updated before the views are swapped; a typeIndex other than 0 or 1
            // records the new index but leaves the views as they are.
            if (colorPickerFragment.tabIndex != typeIndex) {
                colorPickerFragment.tabIndex = typeIndex;
                // tab 0 shows the HSV picker, tab 1 the hex input
				if (typeIndex == 0) {
                    ClipHost clipHost = colorPickerFragment.binding;
                    ((LinearLayout) clipHost.content).removeViewAt(0);
                    clipHost = colorPickerFragment.binding;
                    ViewGroup viewGroup = (LinearLayout) clipHost.content;
                    FolderLoadState holder = colorPickerFragment.colorView;

                    // The HSV layout is the root of the binding the fragment already holds in
                    // colorView.
                    LinearLayout hsvColorPickerLayout = ((ColorMapBinding) holder.binding).getRoot();
                    LinearLayout.LayoutParams mHsvColorPickerLayoutParams = colorPickerFragment.sliderLayoutParams;
                    // Missing layout params throw rather than adding the view with default ones.
                    if (mHsvColorPickerLayoutParams != null) {
                        viewGroup.addView(hsvColorPickerLayout, mHsvColorPickerLayoutParams);
                    } else {
                        throw new UninitializedPropertyAccessException("mHsvColorPickerLayoutParams");
                    }
                    return;
                }
                if (typeIndex == 1) {
                    ClipHost clipHost = colorPickerFragment.binding;
                    ((LinearLayout) clipHost.content).removeViewAt(0);
                    clipHost = colorPickerFragment.binding;
                    ViewGroup viewGroup = (LinearLayout) clipHost.content;
                    ResourceHolder holder = colorPickerFragment.colorModel;
                    // The hex layout likewise comes from the binding held in colorModel.first,
                    // with its own layout params.
                    LinearLayout hexInputLayout = ((HexInputBinding) holder.first).getRoot();
                    LinearLayout.LayoutParams mHexInputLayoutParams = colorPickerFragment.mHexInputLayoutParams;
                    if (mHexInputLayoutParams != null) {
                        viewGroup.addView(hexInputLayout, mHexInputLayoutParams);
                    } else {
                        throw new UninitializedPropertyAccessException("mHexInputLayoutParams");
                    }
                    return;
                }
			}
		}
    }
}
