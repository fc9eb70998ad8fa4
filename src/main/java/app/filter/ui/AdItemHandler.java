package app.filter.ui;

import com.google.android.gms.internal.ads.id;

/**
 * Handler of an ad item's views (ProviderFactory 16).
 */
public final class AdItemHandler {

    public final id views;

    public AdItemHandler(id views) {
        this.views = views;
    }
}
