package app.listener;

/**
 * Marks the item overlay (SbLineView) as the target of the scale buttons.
 */
public interface ScaleListener {}
