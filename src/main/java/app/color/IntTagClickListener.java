/*
 * Makes the Integer in a tapped view's tag the host's current item and applies it as the owner's
 * mode, ignoring missing, non-Integer or already current tags.
 */
package app.color;

import android.view.View;

public final class IntTagClickListener implements View.OnClickListener
{
	public final SwatchPanel owner;

	public IntTagClickListener(SwatchPanel swatchPanel) {
		owner = swatchPanel;
	}

	@Override
	public final void onClick(View view) {
		Object tag = view.getTag();
		if (tag != null) {
			if (tag instanceof Integer) {
				int i = ((Number) tag).intValue();
				if (owner.host.getCurrent() != i) {
					owner.host.setCurrent(i);
					owner.applyMode(i);
				}
			}
		}
	}
}
