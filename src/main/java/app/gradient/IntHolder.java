package app.gradient;

/**
 * One int, such as a gradient's angle in degrees.
 */
public final class IntHolder {
    public int value;
}
