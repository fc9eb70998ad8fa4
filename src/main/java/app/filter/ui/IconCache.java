package app.filter.ui;

import android.view.View;

import java.util.HashMap;

/**
 * Keeps the binding of each row view, so a recycled view is not bound again.
 */
public final class IconCache {

    private final HashMap<View, Object> holders = new HashMap<>();

    public Object get(View view) {
        return holders.get(view);
    }

    public void put(View view, Object holder) {
        holders.put(view, holder);
    }

    public void clear() {
        holders.clear();
    }
}
