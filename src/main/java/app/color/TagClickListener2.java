/*
 * Click listener shared by SwatchAdapter rows. It reads the clicked view's Integer colour tag and,
 * when that tag differs from the selected value, passes the value to the adapter's listener.
 */
package app.color;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener2 implements View.OnClickListener {
    public final SwatchAdapter adapter;

    public TagClickListener2(SwatchAdapter adapter1) {
        this.adapter = adapter1;
    }

    @Override
    public final void onClick(View view) {
        Object clickTag = view.getTag();
        if (clickTag != null && clickTag instanceof Integer) {
            SwatchAdapter adapter = this.adapter;
            // Clicking the swatch that is already selected does nothing.
            if (!clickTag.equals(adapter.selectedPosition)) {
                AboutHost listener = adapter.listener;
                Intrinsics.checkNotNull(listener);
                listener.onSwatchSelected(((Number) clickTag).intValue());
            }
        }
    }
}
