package app.binding;

/**
 * Views of the filter screen: the filtered photo (a FilterViewKt) and the no-filter item
 * (a FilterItemHolder).
 */
public final class FilterViewHolder {

    public final Object filterView;
    public final Object itemHolder;

    public FilterViewHolder(Object filterView, Object itemHolder) {
        this.filterView = filterView;
        this.itemHolder = itemHolder;
    }
}
