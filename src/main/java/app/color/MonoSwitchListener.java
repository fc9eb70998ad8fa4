/*
 * Reacts to a swatch value chosen in monochrome mode. The value is stored as the swatch adapter's
 * selection and the list is refreshed. The tab holding that value is selected when the adapter
 * finds one, and the value is then forwarded to the owner's mono listener.
 */
package app.color;

import app.grid.ColorSeekListener;
import kotlin.UninitializedPropertyAccessException;

public final class MonoSwitchListener implements AboutHost
{
	public final SwatchPanel owner;
	public MonoSwitchListener(SwatchPanel swatchPanel){
		owner = swatchPanel;
	}

    @Override
    public final void onSwatchSelected(int value) {
		owner.getSwatchAdapter().selectedPosition = value;
		owner.getSwatchAdapter().notifyDataSetChanged();

		// A negative result, where no row holds the value, leaves the tab selection unchanged.
		int selected = owner.getSwatchAdapter().indexOfValue();
        if (selected >= 0) {
			owner.host.selectTab(selected);
		}
        // The adapter has already been updated by the time a missing mono listener raises the
        // exception.
        ColorSeekListener monoListener = owner.mMonoListener;
        if (monoListener != null) {
            monoListener.setValue(value);
		} else {
            throw new UninitializedPropertyAccessException("mMonoListener");
        }
    }
}
