package app.filter.ui;

/**
 * Marks the item overlay (SbLineView) as the target of the option bars (path effect, colours).
 */
public interface OptionPickListener {}
