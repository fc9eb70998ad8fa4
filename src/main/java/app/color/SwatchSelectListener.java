/*
 * Handles a swatch pick for a FontManager. It marks the picked value as selected in the manager's
 * SwatchAdapter, rebinds all rows, and scrolls the host bar to the value when it is listed. It
 * then forwards the value to the manager's OnIndexChangedListener, which must be set or the call
 * throws.
 */
package app.color;

import app.tabs.TabStyleBarsContainer;
import app.ui.actions.FontManager;

import kotlin.jvm.internal.Intrinsics;

public final class SwatchSelectListener implements AboutHost {
    public final FontManager container;

    public SwatchSelectListener(FontManager container1) {
        this.container = container1;
    }

    @Override
    public final void onSwatchSelected(int value) {
        FontManager container = this.container;
        container.getAdapter2().selectedPosition = value;
        container.getAdapter2().notifyDataSetChanged();
        int position = container.getAdapter2().indexOfValue();
        // A value that is not in the list leaves the scroll position unchanged.
        if (position >= 0) {
            ((TabStyleBarsContainer) container.binding).scrollTo(position);
        }
        OnIndexChangedListener listener = (OnIndexChangedListener) container.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
        listener.onIndexChanged(value);
    }

}
