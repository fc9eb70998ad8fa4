/*
 * Keeps the lifecycle owner it observes and a kind number, both fixed at construction. It declares
 * no lifecycle callbacks of its own.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleObserver;

/**
 * Observer of a CategoryPickerListener's lifecycle (ProviderFactory 7).
 */
public final class IndexedItemClickListener implements LifecycleObserver {

    public final CategoryPickerListener holder;
    public final int kind;

    public IndexedItemClickListener(CategoryPickerListener holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
