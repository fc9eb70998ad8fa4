package app.filter.ui;

/**
 * Click handler of a BubbleListener2 list (ProviderFactory 15).
 */
public final class BubbleClickHandler {

    public final BubbleListener2 list;

    public BubbleClickHandler(BubbleListener2 list) {
        this.list = list;
    }
}
