package app.listener;

/**
 * Marks the item overlay (SbLineView) as the target of the move buttons.
 */
public interface PositionListener {}
