/*
 * Wraps one CleanableHolder in a final public field that the constructor sets once.
 */
package app.cleanable;

import app.cache.CleanableHolder;

/**
 * Cleaner of a CleanableHolder (ProviderFactory 11).
 */
public final class HolderCleaner {

    public final CleanableHolder holder;

    public HolderCleaner(CleanableHolder holder) {
        this.holder = holder;
    }
}
