/*
 * Handles taps on the clip screen's buttons, and one listener class serves every button through
 * the clickType fixed at construction. Type 0 only closes the clip screen. Any other type except 1
 * applies the clip when the host has a clip listener: it copies the crop view's source rectangle
 * into the host's clip region, gives that region to the main fragment's image grid, redraws the
 * grid and then closes the screen. A required field found null ends the tap with a Kotlin
 * uninitialized-property exception that names the field.
 */
package app.calnelix.clip;

import app.camera.CalnelixPhotoFragment;

import kotlin.jvm.internal.Intrinsics;

import app.grid.ImageGridView;

import android.graphics.Rect;
import android.view.View;

import app.crop.AspectCrop;
import app.crop.ClipRegionListener;
import app.crop.CropBase;
import app.crop.CropView;

import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

public final class ClipApplyClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 have their own cases, and every other value applies
     * the clip.
     */
    public final int clickType;
    public final ArClipFragment host;

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                this.host.finishClip();
                return;
            case 1:
                {
                    ClipRegionListener clipListener = this.host.getClipListener();
                    return;
                }
            default:
                // With no clip listener there is no grid to update, so the tap skips straight to
                // finishClip and the screen still closes.
                if (this.host.getClipListener() != null) {
                    CropBase cropBase = this.host.getClipRegion();
                    if (cropBase != null) {
                        CropView cropView = this.host.getClipView();
                        if (cropView != null) {
                            Rect rect = cropView.getClipSrc();
                            // The rectangle is copied, so later changes to the crop view's
                            // rectangle do not move the stored region. A null source leaves the
                            // region with a null rect.
                            cropBase.rect = rect != null ? new Rect(rect) : null;
                            ClipRegionListener clipListener = this.host.getClipListener();
                            // The listener is read again here after the check above, and this
                            // throws if it is now null.
                            Intrinsics.checkNotNull(clipListener);
                            AspectCrop aspectCrop = this.host.getClipRegion();
                            if (aspectCrop != null) {
                                // The listener must be a CalnelixPhotoActivityKt, or a
                                // ClassCastException is thrown.
                                CalnelixPhotoFragment mainFragment = ((CalnelixPhotoActivityKt) clipListener).mainFragment;
                                if (mainFragment == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMainFragment");
                                    throw null;
                                }
                                ImageGridView gridView = mainFragment.mCalnelixGridView;
                                if (gridView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCalnelixGridView");
                                    throw null;
                                }
                                // The grid gets the region updated above and is then invalidated
                                // so that it redraws with the new clip.
                                gridView.setImgClip(aspectCrop);
                                View view2 = mainFragment.mCalnelixGridView;
                                if (view2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCalnelixGridView");
                                    throw null;
                                }
                                view2.invalidate();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mClip");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mRectClipView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mClip");
                        throw null;
                    }
                }
                // This runs after a successful apply or when there is no listener. Any throw above
                // skips it and leaves the clip screen open.
                this.host.finishClip();
                return;
        }
    }

    public ClipApplyClickListener(ArClipFragment host, int clickType) {
        this.clickType = clickType;
        this.host = host;
    }
}
