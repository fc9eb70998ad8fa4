package app.tabstyle;

import android.content.res.Resources;

/**
 * Tab styles of a bar, made from its resources (ProviderFactory 3).
 */
public final class TabStyleFactory {

    public final Resources resources;

    public TabStyleFactory(Resources resources) {
        this.resources = resources;
    }
}
