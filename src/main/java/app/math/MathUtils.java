package app.math;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The point at fraction of the way from `from` to `to`. Callers pass `to` again as `end`; it
     * is the end the fraction is measured to.
     */
    public static float blend(float from, float to, float fraction, float end) {
        return from + (end - from) * fraction;
    }
}
