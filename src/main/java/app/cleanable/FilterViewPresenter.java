package app.cleanable;

import app.databinding.FilterViewHolder;

/**
 * Presenter of a FilterViewHolder's views (ProviderFactory 12).
 */
public final class FilterViewPresenter {

    public final FilterViewHolder views;

    public FilterViewPresenter(FilterViewHolder views) {
        this.views = views;
    }
}
