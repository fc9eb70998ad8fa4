package app.color;

import app.grid.ColorSeekListener;
import kotlin.UninitializedPropertyAccessException;

public final class MonoSwitchListener implements ValueChangeListener
{
	public final SwatchPanel owner;
	public MonoSwitchListener(SwatchPanel swatchPanel){
		owner = swatchPanel;
	}

    @Override
    public final void onValueChange(int value) {
		// The adapter is updated before its position is read, so the tab follows the new value; a
		// negative position leaves the tab unchanged.
		owner.getSwatchAdapter().selectedValue = value;
		owner.getSwatchAdapter().updateItems();

		int selected = owner.getSwatchAdapter().getSelectedPosition();
        if (selected >= 0) {
			owner.host.selectTab(selected);
		}
        ColorSeekListener monoListener = owner.mMonoListener;
        if (monoListener != null) {
            monoListener.setValue(value);
		} else {
            throw new UninitializedPropertyAccessException("mMonoListener");
        }
    }
}
