package app.filterviews;

import android.view.View;

import rows.IconRowBinding;

/** The filter screen's adjustment title row (row) with its confirm button. */
public final class FilterPanelBinding {
    public final IconRowBinding row;
    public final View button;

    public FilterPanelBinding(IconRowBinding row, View button) {
        this.row = row;
        this.button = button;
    }
}
