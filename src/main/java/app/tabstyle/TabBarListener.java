package app.tabstyle;

/**
 * Marks the item overlay (SbLineView) as the target of the decoration tab bar.
 */
public interface TabBarListener {}
