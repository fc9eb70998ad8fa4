/*
 * Runs camera and thumbnail work as messages on a Handler's looper, with one class serving two
 * roles that are fixed at construction. In the camera role it acts on a CameraManager2. Message
 * 100 detects the cameras or reloads their saved sizes, then tells listeners whether any camera is
 * usable. Message 101 opens and configures the camera for the current facing and reports success
 * to callbacks. Message 102 releases the camera, flips the facing and posts 101. In the thumbnail
 * role, message 3 puts a cached bitmap into the ImageView that the message carries.
 */
package app.photo;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.fenleza.common.widget.ImageInfoQueried;

import app.camera.ExposureLockNotifier;
import app.filter.ui.CameraSize;
import app.thumbnail.FolderIconUtils;
import app.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CameraHandler extends Handler {
    // 0 drives the camera manager, 1 applies loaded thumbnails
    public final int mode;
    /**
     * Once this is true, every message is dropped before any work is done. The camera role reads
     * it under the CameraManager2 class lock; the thumbnail role reads it without a lock.
     */
    public boolean released;
    /**
     * Holds a CameraManager2 in the camera role and is cast to FolderIconUtils in the thumbnail
     * role.
     */
    public Object target;

    /**
     * CameraManager2 builds one of these on its own HandlerThread looper, so messages 100 to 102
     * run on that worker thread.
     */
    public CameraHandler(CameraManager2 camera, Looper looper) {
        super(looper);
        this.mode = 0;
        this.target = camera;
    }

    /**
     * This constructor leaves target null, so target must be assigned a FolderIconUtils before
     * message 3 arrives, or reading its destroyed field throws.
     */
    public CameraHandler(Looper looper) {
        super(looper);
        this.mode = 1;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(msg, "msg");
                // The flag is read under the same class lock that guards the camera fields, so a
                // stop that is seen here skips the whole message, including the base handleMessage
                // call.
                synchronized (CameraManager2.class) {
                    if (this.released) {
                        return;
                    }
                }
                switch (msg.what) {
                    case 100: {
                        CameraManager2 camera = (CameraManager2) this.target;
                        ArrayList listCallback = camera.callbacks;
                        SharedPreferences prefs = camera.prefs;
                        SharedPreferences.Editor sp = prefs.edit();
                        // This flag is written as true at the end of the first detection run.
                        // Later runs then skip opening cameras and rebuild the ids and sizes from
                        // the saved keys.
                        boolean hasDataEverInitialized = prefs.getBoolean("hasDataEverInitialized", false);
                        if (hasDataEverInitialized) {
                            // A missing key reads as an absent camera with id 0. Sizes are
                            // restored only for facings marked present, so an absent facing keeps
                            // null size fields.
                            camera.frontCameraExists = prefs.getBoolean("isFacingFrontCameraExisting", false);
                            camera.frontCameraId = prefs.getInt("facingFrontCameraId", 0);
                            camera.backCameraExists = prefs.getBoolean("isFacingBackCameraExisting", false);
                            camera.backCameraId = prefs.getInt("facingBackCameraId", 0);
                            Logger2.logBoolean("sIsFacingFrontCameraExisting = ", "log", camera.frontCameraExists);
                            Logger2.logBoolean("sIsFacingBackCameraExisting = ", "log", camera.backCameraExists);
                            if (camera.frontCameraExists) {
                                Logger2.logInt(camera.frontCameraId, "set up facing-front camera parameters, sFacingFrontCameraId = ", "log");
                                String previewValue = prefs.getString("FFPrevSize", "");
                                // The stored text comes from CameraSize.toString() in
                                // setupFrontCamera, so the CameraSize(String) constructor must
                                // parse that format. A null read is turned into empty text first.
                                camera.frontPreviewSize = new CameraSize(previewValue == null ? "" : previewValue);
                                String pictureValue = prefs.getString("FFPicSize", "");
                                camera.frontPictureSize = new CameraSize(pictureValue == null ? "" : pictureValue);
                            }
                            if (camera.backCameraExists) {
                                String previewValue = prefs.getString("FBPrevSize", "");
                                camera.backPreviewSize = new CameraSize(previewValue == null ? "" : previewValue);
                                String pictureValue = prefs.getString("FBPicSize", "");
                                camera.backPictureSize = new CameraSize(pictureValue == null ? "" : pictureValue);
                            }
                        } else {
                            // This is the first run: each camera id is probed, and -1 marks a
                            // facing as not found yet.
                            Intrinsics.checkNotNull(sp);
                            int calCameraNumber = Camera.getNumberOfCameras();
                            camera.backCameraExists = false;
                            camera.frontCameraExists = false;
                            camera.backCameraId = -1;
                            camera.frontCameraId = -1;
                            Logger2.logInt(calCameraNumber, "camera number = ", "log");
                            // For each facing, only the first id whose sizes can be set up is
                            // kept. With ids 0 back, 1 front and 2 back, id 2 is skipped because
                            // backCameraId is already 0. If the probe of id 0 had failed, the id
                            // would stay -1 and id 2 would be tried. tryOpenCamera also stages the
                            // chosen sizes into sp.
                            for (int id = 0; id < calCameraNumber; id++) {
                                Intrinsics.checkNotNullParameter("check id: " + id, "log");
                                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                                Camera.getCameraInfo(id, cameraInfo);
                                int facing = cameraInfo.facing;
                                // Facing values 0 and 1 are Camera.CameraInfo.CAMERA_FACING_BACK
                                // and CAMERA_FACING_FRONT.
                                if (facing == 0 && camera.backCameraId == -1) {
                                    if (camera.tryOpenCamera(id, facing, sp)) {
                                        camera.backCameraExists = true;
                                        camera.backCameraId = id;
                                    }
                                } else if (facing == 1 && camera.frontCameraId == -1 && camera.tryOpenCamera(id, facing, sp)) {
                                    camera.frontCameraExists = true;
                                    camera.frontCameraId = id;
                                }
                            }
                            boolean frontExists = camera.frontCameraExists;
                            // Only facings that were found are saved. For an absent facing the
                            // keys stay unset, and later runs read the false default.
                            if (frontExists) {
                                sp.putBoolean("isFacingFrontCameraExisting", frontExists);
                                sp.putInt("facingFrontCameraId", camera.frontCameraId);
                            }
                            boolean backExists = camera.backCameraExists;
                            if (backExists) {
                                sp.putBoolean("isFacingBackCameraExisting", backExists);
                                sp.putInt("facingBackCameraId", camera.backCameraId);
                            }
                            // Initialization is marked done even when no camera was found, so
                            // later 100 messages do not probe again. Only clearing this key brings
                            // back the probing path.
                            sp.putBoolean("hasDataEverInitialized", true);
                        }
                        // Any null size throws here and the empty catch absorbs it. The front
                        // sizes are checked first, so a missing front camera also skips the back
                        // checks, and the flash and callback steps below still run.
                        try {
                            CameraSize frontPreview = camera.frontPreviewSize;
                            if (frontPreview == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sFacingFrontSelectedPreviewSize");
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter("sFacingFrontSelectedPreviewSize = " + frontPreview.width + ", " + frontPreview.height, "log");
                            CameraSize frontPicture = camera.frontPictureSize;
                            if (frontPicture == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sFacingFrontSelectedPictureSize");
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter("sFacingFrontSelectedPictureSize = " + frontPicture.width + ", " + frontPicture.height, "log");
                            CameraSize backPreview = camera.backPreviewSize;
                            if (backPreview == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sFacingBackSelectedPreviewSize");
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter("sFacingBackSelectedPreviewSize = " + backPreview.width + ", " + backPreview.height, "log");
                            CameraSize backPicture = camera.backPictureSize;
                            if (backPicture == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sFacingBackSelectedPictureSize");
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter("sFacingBackSelectedPictureSize = " + backPicture.width + ", " + backPicture.height, "log");
                        } catch (Exception unused) {
                        }
                        // The saved flash state must be 0, 1 or 2; a stored 5, for example,
                        // becomes 0. The field's default of 2 is replaced even when the key is
                        // absent, because the read default is 0.
                        camera.flashMode = prefs.getInt("flashState", 0);
                        int flashMode = camera.flashMode;
                        if (flashMode != 1 && flashMode != 0 && flashMode != 2) {
                            camera.flashMode = 0;
                        }
                        // Persists in one synchronous write whatever was staged in this editor,
                        // including the ids and sizes that tryOpenCamera staged on the probing
                        // path.
                        sp.commit();
                        // The back camera is preferred when both facings exist. If neither exists,
                        // currentFacing keeps its old value and listeners receive false.
                        boolean isCameraFacingExisting = false;
                        if (camera.backCameraExists) {
                            camera.currentFacing = 0;
                            isCameraFacingExisting = true;
                        } else if (camera.frontCameraExists) {
                            camera.currentFacing = 1;
                            isCameraFacingExisting = true;
                        }
                        boolean cameraIsAvailable = isCameraFacingExisting;
                        if (!listCallback.isEmpty()) {
                            Iterator it = listCallback.iterator();
                            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                            while (it.hasNext()) {
                                Object next = it.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                ExposureLockNotifier listener = ((ExposureLockNotifier) next);

                                Handler uiHandler = listener.camera.mUiHandler;
                                if (uiHandler == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mUiHandler");
                                    throw null;
                                }
                                // Each listener's UI handler gets message 212 with the
                                // availability Boolean as obj. The listener's camera.mUiHandler
                                // must already be set, or this throws.
                                uiHandler.sendMessage(Message.obtain(uiHandler, 212, cameraIsAvailable));
                            }
                        }
                        break;
                    }
                    case 101: {
                        // The whole open runs under the class lock, so releaseCamera, startPreview
                        // and the size setup methods cannot interleave with it.
                        synchronized (CameraManager2.class) {
                            CameraManager2 manager = (CameraManager2) this.target;
                            int cameraId = manager.backCameraId;
                            CameraSize prevSize = manager.backPreviewSize;
                            // Back sizes are required unless the facing is 1; with facing 1 the
                            // front id and sizes are used and must be non-null instead. These
                            // throws occur before the try below, so they leave handleMessage
                            // uncaught.
                            if (prevSize == null && manager.currentFacing != 1) {
                                Intrinsics.throwUninitializedPropertyAccessException("sFacingBackSelectedPreviewSize");
                                throw null;
                            }
                            CameraSize picSize = manager.backPictureSize;
                            if (picSize == null && manager.currentFacing != 1) {
                                Intrinsics.throwUninitializedPropertyAccessException("sFacingBackSelectedPictureSize");
                                throw null;
                            }
                            if (manager.currentFacing == 1) {
                                cameraId = manager.frontCameraId;
                                prevSize = manager.frontPreviewSize;
                                if (prevSize == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sFacingFrontSelectedPreviewSize");
                                    throw null;
                                }
                                picSize = manager.frontPictureSize;
                                if (picSize == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sFacingFrontSelectedPictureSize");
                                    throw null;
                                }
                            }
                            Intrinsics.checkNotNullParameter("cameraId = " + cameraId, "log");
                            Intrinsics.checkNotNullParameter("previewSize = " + prevSize, "log");
                            Intrinsics.checkNotNullParameter("picSize = " + picSize, "log");
                            boolean success;
                            try {
                                // An exception from open or from any parameter call sets success
                                // to false. When open returns null, no parameters are applied and
                                // success is still true.
                                Camera opened = Camera.open(cameraId);
                                manager.camera = opened;
                                if (opened != null) {
                                    List list = opened.getParameters().getSupportedFlashModes();
                                    Intrinsics.checkNotNullParameter("facing front: flashModes = " + list, "log");
                                    boolean isFlashSupported = false;
                                    // Flash counts as supported only when the device reports more
                                    // than one flash mode. A list with a single entry gives false.
                                    if (list != null && list.size() > 1) {
                                        isFlashSupported = true;
                                    }
                                    manager.flashSupported = isFlashSupported;
                                    Intrinsics.checkNotNullParameter("sIsFacingFrontFlashSupported = " + isFlashSupported, "log");
                                    Camera current = manager.camera;
                                    Intrinsics.checkNotNull(current);
                                    List supportedFocusModes = current.getParameters().getSupportedFocusModes();
                                    // Autofocus is recorded only when the list of supported focus
                                    // modes contains auto.
                                    manager.autoFocusSupported = supportedFocusModes != null && supportedFocusModes.contains("auto");

                                    current = manager.camera;
                                    Intrinsics.checkNotNull(current);
                                    CameraManager2.setCameraDisplayOrientation(manager, current, cameraId, manager.displayRotation);
                                    current = manager.camera;
                                    Intrinsics.checkNotNull(current);
                                    Camera.Parameters params = current.getParameters();
                                    // The chosen sizes, flash off, picture format 256
                                    // (ImageFormat.JPEG) and zoom are all applied in one
                                    // setParameters call. Flash is forced off only when the camera
                                    // reports a current flash mode.
                                    params.setPreviewSize(prevSize.width, prevSize.height);
                                    params.setPictureSize(picSize.width, picSize.height);
                                    if (params.getFlashMode() != null) {
                                        params.setFlashMode("off");
                                    }
                                    params.setPictureFormat(256);
                                    if (params.isZoomSupported()) {
                                        // Uses the stored zoom level, which message 102 resets to
                                        // 0 before switching facing.
                                        params.setZoom(manager.zoom);
                                    }
                                    current = manager.camera;
                                    Intrinsics.checkNotNull(current);
                                    current.setParameters(params);
                                }
                                success = true;
                            } catch (Exception e) {
                                Intrinsics.checkNotNullParameter("e = " + e, "log");
                                success = false;
                            }
                            Intrinsics.checkNotNullParameter("success = " + success, "log");
                            // Callbacks learn the open result while the class lock is still held.
                            if (!manager.callbacks.isEmpty()) {
                                Iterator it = manager.callbacks.iterator();
                                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                    ExposureLockNotifier element = ((ExposureLockNotifier) next);

                                    element.notifyLockChanged(success);
                                }
                            }
                            break;
                        }
                    }
                    case 102: {
                        // Resetting zoom, releasing and flipping the facing each take the lock
                        // separately; releaseCamera takes the lock itself.
                        synchronized (CameraManager2.class) {
                            ((CameraManager2) this.target).zoom = 0;
                        }
                        ((CameraManager2) this.target).releaseCamera();
                        synchronized (CameraManager2.class) {
                            CameraManager2 manager = (CameraManager2) this.target;
                            // Facing 0 becomes 1 and facing 1 becomes 0. Any other value is left
                            // as it is, and message 101 then opens the back camera.
                            int facing = manager.currentFacing;
                            if (facing == 0) {
                                manager.currentFacing = 1;
                            } else if (facing == 1) {
                                manager.currentFacing = 0;
                            }
                        }
                        synchronized (CameraManager2.class) {
                            CameraManager2 manager = (CameraManager2) this.target;
                            // The reopen is posted rather than run directly, so it is queued
                            // behind any messages already waiting on this looper.
                            manager.handler.sendMessage(Message.obtain(manager.handler, 101));
                            break;
                        }
                    }
                    default:
                        break;
                }
                super.handleMessage(msg);
                return;
            default:
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (this.released) return;
                super.handleMessage(msg);
                // Only message 3 is acted on. Its obj must be the ImageView to fill; a null obj or
                // a destroyed FolderIconUtils ends the message.
                if (msg.what == 3) {
                    Object obj = msg.obj;
                    ImageView imageView = obj == null ? null : (ImageView) obj;
                    FolderIconUtils folderIconUtils = (FolderIconUtils) this.target;
                    if (folderIconUtils.destroyed || imageView == null) {
                        return;
                    }
                    try {
                        // The view maps to an ImageInfoQueried, whose imageKey string selects the
                        // bitmap. A view with no entry, or with no cached bitmap, keeps its
                        // current image.
                        ImageInfoQueried imageInfo = (ImageInfoQueried) ((HashMap) folderIconUtils.viewInfos).get(imageView);
                        if (imageInfo == null) return;
                        if (((HashMap) folderIconUtils.bitmapCache).get(imageInfo.imageKey.toString()) == null) {
                            return;
                        }
                        // The bitmap is fetched again and set inside cacheLock, so this step
                        // excludes any other code that holds the same lock.
                        synchronized (folderIconUtils.cacheLock) {
                            imageView.setImageBitmap((Bitmap) ((HashMap) folderIconUtils.bitmapCache).get(imageInfo.imageKey.toString()));
                        }
                    } catch (Exception e) {
                        // Any failure in the lookup or in setting the image is caught, and the
                        // view is left unchanged.
                        Intrinsics.checkNotNullParameter("set image fail... e = " + e, "log");
                    }
                }
        }
    }
}
