package app.listener;

/**
 * Marks the item overlay (SbLineView) as the target of the item seek bars.
 */
public interface SeekTrackListener {}
