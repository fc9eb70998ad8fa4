/*
 * Connects a six-entry indexed picker to a caller's selection callback. setupItems must run first:
 * it stores the listener and passes the selected index and the indices 0 through 5 to setItems.
 * notifySelected later forwards each picked index to that listener. createAdapter gives the base
 * class the ColorSwatchAdapter held in swatches.
 */
package app.filter.ui;

import app.lazy.LazyValue;
import android.content.res.Resources;

import app.imageviewer.ProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import app.tabs.TabStyleBarsContainer;

import java.util.ArrayList;

public final class ColorSwatchPicker extends IndexedItemClickListener {

    public OnIndexSelectedListener listener;
    public final LazyValue swatches;

    public ColorSwatchPicker(TabStyleBarsContainer fragment, Resources res) {
        super(fragment, res);
        swatches = new LazyValue(new ProviderFactory(18, this));
    }

    @Override
    public final AutoFocusCallback createAdapter() {
        return (ColorSwatchAdapter) swatches.a();
    }

    @Override
    public final void notifySelected(int index) {
        OnIndexSelectedListener listener = this.listener;
        if (listener != null) {
            listener.onSelected(index);
        } else {
            // Reached only when notifySelected fires before setupItems has stored a listener; the
            // helper always throws, so the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    public final void setupItems(int selectedIndex, OnIndexSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            indices.add(i);
        }
        setItems(selectedIndex, indices);
    }
}
