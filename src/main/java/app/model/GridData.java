package app.model;

/**
 * Rotation of one image cell, in quarter turns (0 to 3).
 */
public final class GridData {
    public int rotation;
}
