package app.tabstyle;

/**
 * Marks the item overlay (SbLineView) as the target of the decoration seek bars.
 */
public interface TabSeekListener {}
