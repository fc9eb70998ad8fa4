package text;

/**
 * String helpers of the font filter.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }

    /** The last index of sub in s; flags are the caller's default-argument mask and unused. */
    public static int lastIndexOf(int flags, String s, String sub) {
        return s.lastIndexOf(sub);
    }
}
