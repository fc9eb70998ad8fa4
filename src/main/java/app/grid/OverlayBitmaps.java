package app.grid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * The vignette drawn over the photo: clear in the middle, darkening to black at the edges.
 */
public final class OverlayBitmaps {
    private OverlayBitmaps() {
    }

    public static Bitmap create() {
        int size = 256;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float half = size / 2f;
        paint.setShader(new RadialGradient(half, half, half * 1.42f,
                new int[]{0x00000000, 0x00000000, 0xFF000000}, new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, size, size, paint);
        return bitmap;
    }
}
