package app.grid;

/**
 * The frame's aspect ratio (width over height), picked from the ratio options: 0 1:1, 1 4:5,
 * 2 3:4, 3 5:7, 4 2:3, 5 3:5, 6 9:16; other options keep the ratio.
 */
public final class FrameRatio {
    private static final float[] RATIOS = {1f, 4f / 5f, 3f / 4f, 5f / 7f, 2f / 3f, 3f / 5f, 9f / 16f};
    public float ratio = 1f;

    public void selectRatio(int option) {
        if (option >= 0 && option < RATIOS.length) {
            ratio = RATIOS[option];
        }
    }
}
