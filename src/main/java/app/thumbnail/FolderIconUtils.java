/*
 * Keeps one in-memory thumbnail per image key and runs every decode on a single worker thread, so
 * loads run one at a time in request order. loadThumbnail starts a load and decode reads, samples
 * and crops the image off the main thread. cancel stops further work, and release also empties
 * both maps. viewInfos and bitmapCache are shared with the worker and touched only under
 * cacheLock.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenleza.common.widget.ImageInfoQueried;

import app.photo.CameraHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads square thumbnails of images for a grid or list on a worker thread. Each loaded bitmap is
 * cached under the image key and handed to the main looper (message 3 of a mode-1 CameraHandler),
 * which sets it on the view still showing that image. listener runs on the main looper whenever
 * no load is pending any more.
 */
public class FolderIconUtils {

    public final Context context;
    public final AbsListView listView;
    public final BaseAdapter adapter;
    public final int thumbSize;
    public Runnable listener;
    public volatile boolean destroyed;
    /**
     * Maps each view to the image it was last asked to show; a later call for the same view
     * replaces the entry.
     */
    public final HashMap<ImageView, ImageInfoQueried> viewInfos = new HashMap<>();
    public final HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    public final Object cacheLock = new Object();

    private final CameraHandler uiHandler;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Loads queued but not yet reported back; it goes down only in the main-looper callback.
     */
    private int pending;

    public FolderIconUtils(Context context, AbsListView listView, BaseAdapter adapter, int thumbSize) {
        this.context = context;
        this.listView = listView;
        this.adapter = adapter;
        // At least 1, since decode compares against it and divides by it when sampling and
        // scaling.
        this.thumbSize = Math.max(thumbSize, 1);
        uiHandler = new CameraHandler(Looper.getMainLooper());
        uiHandler.target = this;
    }

    /**
     * Shows the cached thumbnail of image on view at once, or clears the view and loads it.
     */
    public void loadThumbnail(final ImageView view, final ImageInfoQueried image, int position) {
        if (destroyed || view == null || image == null) return;
        final String key = image.imageKey.toString();
        Bitmap cached;
        synchronized (cacheLock) {
            // Recorded before the cache check, so the view is marked with this image even when the
            // bitmap is already cached.
            viewInfos.put(view, image);
            cached = bitmapCache.get(key);
        }
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // Cleared so a reused view does not keep the previous image's thumbnail while this one
        // loads.
        view.setImageDrawable(null);
        pending++;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Checked again because an earlier queued load for the same key may have filled
                // the cache meanwhile.
                synchronized (cacheLock) {
                    if (!destroyed) bitmap = bitmapCache.get(key);
                }
                if (bitmap == null && !destroyed) {
                    bitmap = decode(image);
                    if (bitmap != null) {
                        synchronized (cacheLock) {
                            bitmapCache.put(key, bitmap);
                        }
                    }
                }
                if (!destroyed) {
                    uiHandler.sendMessage(Message.obtain(uiHandler, 3, view));
                }
                // Posted whether the load succeeded, failed or was cancelled; listener fires only
                // when pending reaches 0 on a loader that is not destroyed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        pending--;
                        if (pending == 0 && !destroyed && listener != null) listener.run();
                    }
                });
            }
        });
    }

    private Bitmap decode(ImageInfoQueried image) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(image.uri);
            if (in == null) return null;
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            int sample = 1;
            int shorter = Math.min(bounds.outWidth, bounds.outHeight);
            while (shorter / (sample * 2) >= thumbSize) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(image.uri);
            if (in == null) return null;
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (bitmap == null) return null;
            // centre square, scaled to thumbSize and turned upright
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Matrix matrix = new Matrix();
            // Never scales up; in the example, 200/250 gives 0.8, for a 200-pixel square.
            float scale = Math.min(1f, thumbSize / (float) side);
            matrix.postScale(scale, scale);
            if (image.orientation > 0) matrix.postRotate(image.orientation);
            Bitmap thumb = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                    (bitmap.getHeight() - side) / 2, side, side, matrix, true);
            // Recycles the source only when createBitmap returned a new bitmap, since the same
            // object is the result.
            if (thumb != bitmap) bitmap.recycle();
            return thumb;
        } catch (Exception e) {
            // Any failure while reading or decoding gives null, and loadThumbnail then caches
            // nothing.
            return null;
        }
    }

    /** Drops the loads still waiting. */
    public void cancel() {
        destroyed = true;
        // shutdownNow drops the queued loads and interrupts the one running.
        worker.shutdownNow();
        uiHandler.released = true;
    }

    /** Stops loading and frees the cached thumbnails. */
    public void release() {
        cancel();
        synchronized (cacheLock) {
            viewInfos.clear();
            bitmapCache.clear();
        }
    }
}
