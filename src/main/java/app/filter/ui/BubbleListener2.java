package app.filter.ui;

/**
 * A list whose item clicks a BubbleClickHandler takes (ProviderFactory 15).
 */
public interface BubbleListener2 {
}
