package app.binding;

/**
 * The no-filter item of the filter screen: its button (a FilterButtonKt) and the flipper that
 * swaps the filter list for the adjustment panel.
 */
public class FilterItemHolder {

    public final Object filterButton;
    public final Object flipper;

    public FilterItemHolder(Object filterButton, Object flipper) {
        this.filterButton = filterButton;
        this.flipper = flipper;
    }
}
