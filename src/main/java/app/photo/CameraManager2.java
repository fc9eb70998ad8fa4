/*
 * Finds, configures and opens the device's front and back cameras through the
 * android.hardware.Camera API, keeping the results in public fields that CameraHandler reads and
 * writes. The constructor fixes the screen aspect ratio, opens private preferences and starts a
 * worker thread whose CameraHandler runs detection, opening and switching. Detection calls
 * tryOpenCamera, which opens a camera briefly and lets setupBackCamera or setupFrontCamera pick
 * preview and picture sizes that share a ratio. The camera-role code in both classes locks on the
 * CameraManager2 class object.
 */
package app.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.internal.play_billing.AppHelpers;

import app.camera.ExposureLockNotifier;
import app.dialog.ImageSortOrder;
import app.filter.ui.CameraSize;
import app.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CameraManager2 {
    public static volatile CameraManager2 instance;

    public boolean autoFocusSupported = false;
    /**
     * Set to -1 when a probe finds no usable back camera; otherwise it is the index passed to
     * Camera.open.
     */
    public int backCameraId;
    public CameraSize backPictureSize = null;
    public CameraSize backPreviewSize = null;
    public boolean backCameraExists = false;
    public final ArrayList callbacks = new ArrayList();
    public Camera camera = null;
    /**
     * Uses the CameraInfo.facing values, 0 for back and 1 for front; message 102 toggles it.
     */
    public int currentFacing;
    public boolean flashSupported = false;
    /**
     * Applied at each open when the camera supports zoom, and reset to 0 by a facing switch.
     */
    public int zoom = 0;
    /**
     * Display rotation in degrees, combined with the sensor orientation when a camera opens.
     */
    public int displayRotation = 0;
    /**
     * Message 100 overwrites this from preferences and forces it into the range 0 to 2.
     */
    public int flashMode = 2;
    public int frontCameraId;
    public CameraSize frontPictureSize = null;
    public CameraSize frontPreviewSize = null;
    public boolean frontCameraExists = false;
    /**
     * The display's long side divided by its short side, so it is always at least 1. The size
     * setup methods use it as the fallback ratio.
     */
    public final float aspectRatio;
    public final CameraHandler handler;
    public ExposureLockNotifier callback;
    public final SharedPreferences prefs;

    /**
     * Front cameras are mirrored, so the angle is negated: a sensor at 270 with rotation 90 gives
     * (360 - 0) % 360 = 0. Back cameras subtract the rotation: a sensor at 90 gives 90 with
     * rotation 0, and (90 - 270 + 360) % 360 = 180 with rotation 270. Any other facing gets 0.
     */
    public static final void setCameraDisplayOrientation(CameraManager2 manager, Camera camera, int cameraId, int displayRotation) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        Logger2.logInt(cameraInfo.orientation, "cameraInfo.orientation: ", "log");

        int displayOrientation;
        if (cameraInfo.facing == 1) {
            displayOrientation = (360 - ((displayRotation + cameraInfo.orientation) % 360)) % 360;
        } else if (cameraInfo.facing == 0) {
            displayOrientation = ((cameraInfo.orientation - displayRotation) + 360) % 360;

            Logger2.logInt(displayOrientation, "displayOrientation = ", "log");
        } else {
            displayOrientation = 0;
        }

        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * Width and height are swapped when needed so the ratio is long over short in either
     * orientation; 1080 x 2400 gives 2400 / 1080, about 2.2222. The thread is started before
     * getLooper is called, because getLooper returns a looper only for a started thread.
     */
    public CameraManager2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        if (w < h) {
            int tmp = w;
            w = h;
            h = tmp;
        }
        aspectRatio = w * 1.0F / h;
        prefs = context.getSharedPreferences("Cam920Prefs", 0);
        HandlerThread thread = new HandlerThread("CalnelixPhotoAppManager");
        thread.start();
        Looper looper = thread.getLooper();
        Intrinsics.checkNotNullExpressionValue(looper, "getLooper(...)");
        handler = new CameraHandler(this, looper);
    }

    /**
     * Stops and releases the camera under the class lock, and clears the field even if stopPreview
     * or release throws, so a later open starts from null. With no camera open it does nothing.
     */
    public final void releaseCamera() {
        synchronized (CameraManager2.class) {
            if (this.camera != null) {
                try {
                    Camera current = this.camera;
                    Intrinsics.checkNotNull(current);
                    current.stopPreview();
                    Camera toRelease = this.camera;
                    Intrinsics.checkNotNull(toRelease);
                    toRelease.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.camera = null;
            }
        }
    }

    /**
     * Takes no lock and ignores any failure; with no camera open it returns at once.
     */
    public final void turnOffFlash() {
        Camera current = this.camera;
        if (current == null) {
            return;
        }

        try {
            Intrinsics.checkNotNull(current);
            Camera.Parameters params = current.getParameters();
            params.setFlashMode("off");
            Camera target = this.camera;
            Intrinsics.checkNotNull(target);
            target.setParameters(params);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the ratios from the first set that the second set also holds, in the first set's
     * iteration order. Matching uses Float.equals, so ratios must be bit-identical: {1.3333334,
     * 1.7777778} and {1.3333334} give [1.3333334].
     */
    public static ArrayList intersectSizes(Set ratios, Set otherRatios) {
        ArrayList candidateRatio_f = new ArrayList();
        Iterator it = ratios.iterator();
        while (it.hasNext()) {
            Number size = (Number) it.next();
            float ratio = size.floatValue();
            if (otherRatios.contains(Float.valueOf(ratio))) {

                candidateRatio_f.add(Float.valueOf(ratio));
            }
        }
        return candidateRatio_f;
    }

    /**
     * The preferred ratio is the float value of 4/3, with the screen ratio as the fallback. It
     * succeeds only when both the preview sizes and the picture sizes have one of these ratios.
     * Otherwise it returns false and leaves the back size fields and the editor untouched.
     */
    public final boolean setupBackCamera(Camera camera, SharedPreferences.Editor ed) {
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        Intrinsics.checkNotNullExpressionValue(previewSizes, "getSupportedPreviewSizes(...)");
        // The Float lookups and CameraSize casts below rely on these groups being keyed by Float
        // ratio and holding CameraSize values.
        HashMap preview_candidates = AppHelpers.groupSizesByRatio(previewSizes, this.aspectRatio);
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        Intrinsics.checkNotNullExpressionValue(pictureSizes, "getSupportedPictureSizes(...)");
        HashMap pic_candidates = AppHelpers.groupSizesByRatio(pictureSizes, this.aspectRatio);
        synchronized (CameraManager2.class) {
            Set keys_preview = preview_candidates.keySet();
            Intrinsics.checkNotNullExpressionValue(keys_preview, "<get-keys>(...)");
            Set keys_pic = pic_candidates.keySet();
            Intrinsics.checkNotNullExpressionValue(keys_pic, "<get-keys>(...)");
            ArrayList common_keys = CameraManager2.intersectSizes(keys_preview, keys_pic);
            Float desired_ratio = 1.3333334F;
            boolean has_common_ratio = common_keys.contains(desired_ratio) || common_keys.contains(this.aspectRatio);
            if (has_common_ratio) {
                // When both ratios are shared, 4:3 wins; when only the screen ratio is shared, it
                // becomes the key.
                if (!common_keys.contains(desired_ratio)) {
                    desired_ratio = this.aspectRatio;
                }

                Object previews = preview_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(previews);
                List preview_l = (List) previews;
                // Each list is sorted in place inside the map, so the later get returns the sorted
                // list and element 0 is the first one by ImageSortOrder.AREA_ORDER.
                Collections.sort(preview_l, ImageSortOrder.AREA_ORDER);
                Object pics = pic_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(pics);
                List pic_l = (List) pics;
                Collections.sort(pic_l, ImageSortOrder.AREA_ORDER);
                Object prevs = preview_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(prevs);
                this.backPreviewSize = (CameraSize) ((ArrayList) prevs).get(0);
                Object pics_f = pic_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(pics_f);
                this.backPictureSize = (CameraSize) ((ArrayList) pics_f).get(0);
                CameraSize back_sizes = this.backPreviewSize;
                // FB: face-back
                if (back_sizes != null) {
                    // Sizes are saved as their toString text, which message 100 parses back with
                    // new CameraSize(String) on later starts.
                    String prev_size = back_sizes.toString();
                    ed.putString("FBPrevSize", prev_size);
                    back_sizes = this.backPictureSize;
                    if (back_sizes != null) {
                        ed.putString("FBPicSize", back_sizes.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sFacingBackSelectedPictureSize");
                        throw null;
                    }
                } else {

                    Intrinsics.throwUninitializedPropertyAccessException("sFacingBackSelectedPreviewSize");
                    throw null;
                }
            }

            return has_common_ratio;
        }
    }

    /**
     * Uses the same selection as setupBackCamera, but fills the front size fields and the
     * FFPrevSize and FFPicSize keys.
     */
    public final boolean setupFrontCamera(Camera camera, SharedPreferences.Editor ed) {
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        Intrinsics.checkNotNullExpressionValue(previewSizes, "getSupportedPreviewSizes(...)");
        HashMap preview_candidates = AppHelpers.groupSizesByRatio(previewSizes, this.aspectRatio);
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        Intrinsics.checkNotNullExpressionValue(pictureSizes, "getSupportedPictureSizes(...)");
        HashMap pic_candidates = AppHelpers.groupSizesByRatio(pictureSizes, this.aspectRatio);
        synchronized (CameraManager2.class) {
            Set keys_preview = preview_candidates.keySet();
            Intrinsics.checkNotNullExpressionValue(keys_preview, "<get-keys>(...)");
            Set keys_pic = pic_candidates.keySet();
            Intrinsics.checkNotNullExpressionValue(keys_pic, "<get-keys>(...)");
            // common_keys holds the common ratios
            ArrayList common_keys = CameraManager2.intersectSizes(keys_preview, keys_pic);
            Float desired_ratio = 1.3333334F;
            boolean has_common_ratio = common_keys.contains(desired_ratio) || common_keys.contains(this.aspectRatio);
            if (has_common_ratio) {
                if (!common_keys.contains(desired_ratio)) {
                    desired_ratio = this.aspectRatio;
                }

                Object previews = preview_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(previews);
                List preview_l = (List) previews;
                Collections.sort(preview_l, ImageSortOrder.AREA_ORDER);
                Object pics = pic_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(pics);
                List pic_l = (List) pics;
                Collections.sort(pic_l, ImageSortOrder.AREA_ORDER);
                Object prevs = preview_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(prevs);
                this.frontPreviewSize = (CameraSize) ((ArrayList) prevs).get(0);
                Object pics_f = pic_candidates.get(desired_ratio);
                Intrinsics.checkNotNull(pics_f);
                frontPictureSize = (CameraSize) ((ArrayList) pics_f).get(0);
                CameraSize front_sizes = this.frontPreviewSize;
                // FF: face-front
                if (front_sizes != null) {
                    String prev_size = front_sizes.toString();
                    ed.putString("FFPrevSize", prev_size);
                    front_sizes = frontPictureSize;
                    if (front_sizes != null) {
                        ed.putString("FFPicSize", front_sizes.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sFacingFrontSelectedPictureSize");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sFacingFrontSelectedPreviewSize");
                    throw null;
                }
            }

            return has_common_ratio;
        }
    }

    /**
     * The camera is always stopped and released in finally, even after a catch returns false, so
     * no handle stays open after a probe. A facing other than 0 or 1 opens and releases the camera
     * and returns false.
     */
    public final boolean tryOpenCamera(int camera_id, int facing_ori, SharedPreferences.Editor editor) {
        Camera camera = null;
        boolean result = false;
        try {
            camera = Camera.open(camera_id);
            if (facing_ori == 0) {
                Intrinsics.checkNotNull(camera);
                result = this.setupBackCamera(camera, editor);
            } else if (facing_ori == 1) {
                Intrinsics.checkNotNull(camera);
                result = this.setupFrontCamera(camera, editor);
            }
        } catch (RuntimeException ex_runtime) {
            return false;
        } catch (Exception ex_general) {
            return false;
        } finally {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
            }
        }
        return result;
    }

    /**
     * Starts the preview on the camera opened by message 101, under the class lock. With no camera
     * open it does nothing, and a failure is swallowed.
     */
    public final void startPreview() {
        synchronized (CameraManager2.class) {
            Camera current = this.camera;
            if (current == null) {
                return;
            }

            try {
                current.startPreview();
            } catch (Exception ex) {
                Intrinsics.checkNotNullParameter("start preview fail... camera = " + this.camera + "\ne = " + ex, "log");
            }
        }
    }
}
