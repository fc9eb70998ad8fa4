package app.style;

import android.content.res.Resources;

/**
 * The resources a style bar reads its labels from (ProviderFactory 13).
 */
public final class StyleResources {

    public final Resources resources;

    public StyleResources(Resources resources) {
        this.resources = resources;
    }
}
