package app.filter.ui;

import com.google.android.gms.internal.ads.BindingHolder;

/**
 * Handler of an ad item's views (ProviderFactory 16).
 */
public final class AdItemHandler {

    public final BindingHolder views;

    public AdItemHandler(BindingHolder views) {
        this.views = views;
    }
}
