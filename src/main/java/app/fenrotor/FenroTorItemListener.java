package app.fenrotor;

/**
 * Marks the item overlay (SbLineView) as the target of the pen shape bar's item settings.
 */
public interface FenroTorItemListener {}
