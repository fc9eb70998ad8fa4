/*
 * Makes the Integer in a tapped view's tag the tab bar's current index and notifies the owner;
 * missing, non-Integer or already current tags are ignored.
 */
package app.color;

import android.view.View;

import app.tabs.TabStyleBarsContainer;

public final class TagClickListener implements View.OnClickListener
{
	public final SwatchPanel owner;
	public TagClickListener(SwatchPanel swatchOwner){
		owner = swatchOwner;
	}

    @Override
    public final void onClick(View view) {
		TabStyleBarsContainer tabBar = owner.host;
        Object tag = view.getTag();
        if (tag != null) {
			if (tag instanceof Integer) {
				int oldIndex = tabBar.getCurrent();
				if (!(tag instanceof Integer) || oldIndex != ((Number) tag).intValue()) {
					int i = ((Number) tag).intValue();
					tabBar.setCurrent(i);
                    // The owner is notified only after setCurrent, so getCurrent already returns
                    // the new index when it runs.
                    owner.notifySelected(i);
				}
			}
        }
    }
}
