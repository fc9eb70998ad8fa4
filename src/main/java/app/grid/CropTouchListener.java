/*
 * Routes touch events to one of three owners picked by the kind given to the constructor, casting
 * target to that owner's type. Kind 0 drives a grid editor. The controller's mode sends each event
 * to one of four handlers: dragging grid handles, panning or pinch-zooming the image inside one
 * cell, editing a selected overlay item, or moving and resizing a rectangular region. Other modes
 * go to the controller's own touch-down handlers. Kind 1 hands events to an ad host's tracker. Any
 * other kind times a press on a drop-down popup. The gesture state for the grid editor lives on
 * the target objects, so one gesture's events must arrive in order through the same listener.
 */
package app.grid;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.ads.AdTouchHost;
import brush.BrushFactory;
import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;
import app.colorpicker.ViewportCache;
import app.filter.ui.ContainerSize;
import app.filter.ui.PinchGestureTracker;
import app.filter.ui.Size2;
import app.gridimage.GridImageController;
import app.gridimage.ImageData;
import app.lazy.LazyValue;
import app.popup.DropDownPopup;
import app.popup.PopupResizeTask;
import app.sticker.BaseItem;
import app.model.GridData;
import app.ui.actions.FolderLoadState;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.q5;
import com.google.android.gms.internal.ads.CellData;

/**
 * Its only fields are final, so the state of a drag in progress is read from and written to the
 * target on every event.
 */
public final class CropTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch and the type target is cast to: 0 for the grid controller, 1
     * for the ad host, any other value for the drop-down popup owner.
     */
    public final int kind;
    /**
     * Cast without a check on each event, so a target that does not match kind fails with
     * ClassCastException on the first touch.
     */
    public final Object target;

    public CropTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int kind = this.kind;
        boolean handled = true;
        // Handle code found on ACTION_DOWN in mode 8; it stays 0 when the press hits no handle and
        // is not inside the region.
        int handle = 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Null checks fail fast before target is used, since the grid branch reads the
                // event in every mode.
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                GridTouchController controller = (GridTouchController) target;
                ImageGridView gridView = controller.photoView;
                SbLineView lineView = controller.lineItems;
                // The controller's current mode picks the gesture. Mode 6 hands control back to
                // the mode saved in dragIndex when the finger lifts.
                int modeValue = controller.mode;
                switch (modeValue) {
                    case 0:
                        return GridTouchController.onGridTouchDown(controller, event);
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                        return controller.onTouchDownAt(event, modeValue);
                    // Mode 2 drags a grid handle: the down event decides whether a handle is
                    // grabbed, and every later event moves it.
                    case 2: {
                        GridBase gridBase = gridView.getGrid();
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            PointF touch = new PointF(event.getX(), event.getY());
                            int hit = gridBase.hitTest(touch);
                            // Handle 0 or 1 is grabbed only when the layout mode lets that handle
                            // be dragged. Example: hit 1 with the second handle draggable makes
                            // the second clause false, so the drag starts. Hit 1 when it is not
                            // draggable, or hit 2 or -1, makes both clauses true, so the
                            // aspect-ratio overlay is switched off and the touch goes to the
                            // controller's mode-2 touch-down path.
                            if ((hit != 0 || !controller.layoutMode.isFirstHandleDraggable())
                                    && (hit != 1 || !controller.layoutMode.isSecondHandleDraggable())) {
                                gridView.gridArMode = 0;
                                gridView.invalidate();
                                return controller.onTouchDownAt(event, 2);
                            }
                            // The grid keeps the grabbed handle and start point. The down event
                            // then reaches the closing return true, so the rest of the gesture
                            // arrives here.
                            gridBase.selectedIndex = hit;
                            gridBase.touchPoint.set(touch.x, touch.y);
                            gridView.invalidate();
                        } else {
                            // Every non-down event, including up and cancel, lets the grid move
                            // the handle, then rebuilds the shadow path and tag position from the
                            // new layout before any visibility is updated and the view is redrawn
                            // once.
                            gridBase.onTouchMove(event);
                            controller.updateGridShadowPath();
                            // Corner paths are rebuilt only while the layout mode has shadows
                            // enabled.
                            if (controller.layoutMode.isShadowEnabled()) {
                                controller.updateCornerPaths();
                            }
                            controller.updateEffectTagPosition();
                            float stroke = controller.stroke;
                            // Guide lines are refreshed only with the aspect-ratio overlay in mode
                            // 1 and no handle selected on the view's grid, using the controller's
                            // current stroke width.
                            if (gridView.gridArMode == 1) {
                                GridBase activeGrid = gridView.grid;
                                if (activeGrid.selectedIndex == -1) {
                                    gridView.dragHintDrawer.updateGuideLines(activeGrid.getGridMode(), gridView.grid.getLayout(), stroke);
                                }
                            }
                            controller.updateShadowVisibility();
                            controller.updateTagShadowVisibility();
                            controller.updateGridBkgVisibility();
                            controller.updateEffectTagVisibility();
                            gridView.invalidate();
                            return true;
                        }
                        break;
                    }
                    // Mode 6 pans or pinch-zooms the image inside one cell. gridController.state
                    // tells the cases apart: 1 pans with one finger, 2 zooms with two, and release
                    // sets -1. The start point and the two pinch trackers are held by the view, so
                    // they carry over between events.
                    case 6: {
                        GridImageController gridController = gridView.getGrid();
                        // getClass() makes the call throw at once if the grid is null.
                        gridController.getClass();
                        Intrinsics.checkNotNullParameter(gridView, "manager");
                        int actionMasked = event.getActionMasked();
                        // ACTION_DOWN matches none of the branches below, so a fresh press only
                        // causes the redraw at the end and leaves the state as it was.
                        if (actionMasked != MotionEvent.ACTION_UP) {
                            if (actionMasked != MotionEvent.ACTION_MOVE) {
                                if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                                    if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                                        Point point;
                                        // When one of two fingers lifts, the pan restarts from the
                                        // finger that stays. If index 0 is leaving, pointer 1 is
                                        // read; otherwise getX() and getY() give pointer 0.
                                        // Without this, the next move would jump by the distance
                                        // between the fingers.
                                        if (event.getPointerCount() == 2 && event.getActionIndex() == 0) {
                                            float x = event.getX(1);
                                            float y = event.getY(1);
                                            point = new Point((int) x, (int) y);
                                        } else {
                                            float x = event.getX();
                                            float y = event.getY();
                                            point = new Point((int) x, (int) y);
                                        }
                                        gridView.getTouchGridImageStartPtRef().set(point.x, point.y);
                                        // Back to a one-finger pan after a pinch.
                                        gridController.state = 1;
                                    }
                                } else if (gridController.state == 1 && gridController.hasImageData()) {
                                    ImageData data = (ImageData) gridController.data;
                                    Intrinsics.checkNotNull(data);
                                    if (data.editMode == 0 && gridView.getGridImageOldPinchDataSetRef().trackPinch(event)) {
                                        gridController.state = 2;
                                    }
                                }
                            } else {
                                int state = gridController.state;
                                // State 2 zooms, state 1 pans, and any other state ignores moves.
                                if (state != 1) {
                                    if (state == 2) {
                                        PinchGestureTracker pinchSet = gridView.getGridImagePinchDataSetRef();
                                        PinchGestureTracker oldPinchSet = gridView.getGridImageOldPinchDataSetRef();
                                        // The current tracker reads this move. Scaling and the
                                        // copy into the old tracker happen only when it accepts
                                        // the event.
                                        boolean tracked = pinchSet.trackPinch(event);
                                        LazyValue midpointRef = pinchSet.midpoint;
                                        if (tracked) {
                                            Intrinsics.checkNotNullParameter(oldPinchSet, "oldSet");
                                            if (gridController.hasImageData()) {
                                                ImageData data = (ImageData) gridController.data;
                                                Intrinsics.checkNotNull(data);
                                                // The cell source's image size bounds every rect
                                                // computed below.
                                                ContainerSize imgSize = (ContainerSize) ((CellData) data.source).imageSize;
                                                Rect rect = gridController.getImageSrcRect();
                                                Intrinsics.checkNotNullParameter(rect, "mImgSrc");
                                                Intrinsics.checkNotNullParameter(imgSize, "imgSize");
                                                // Old span over new span, the inverse of the finger
                                                // zoom. Fingers spreading from 100 to 200 px give
                                                // 0.5, which halves the source rect so the image
                                                // looks larger; pinching in gives values above 1.
                                                float scaleRatio = oldPinchSet.spanDistance / pinchSet.spanDistance;
                                                Rect rect1 = new Rect(rect);
                                                // Width over height of the current source rect; the
                                                // new size keeps this ratio so the crop does not
                                                // distort.
                                                float rectAr = rect1.width() * 1.0f / rect1.height();
                                                // Lower bound for the source size: half of
                                                // imgSize.getBaseSize() on the long side, with the
                                                // short side reduced to keep the rect's aspect
                                                // ratio. Example: referenceSide 1000 with rectAr 2
                                                // gives 500 by 250, and rectAr 0.5 gives 250 by 500.
                                                // From here on halfW and halfH hold this minimum,
                                                // then the chosen size.
                                                int halfW = imgSize.getBaseSize() / 2;
                                                int halfH;
                                                if (rectAr == 1.0f) {
                                                    halfH = halfW;
                                                } else if (rectAr > 1.0f) {
                                                    halfH = BrushFactory.round(halfW / rectAr);
                                                } else {
                                                    // For a tall rect the long side is the height, so
                                                    // the scaled value becomes the width and the base
                                                    // value becomes the height.
                                                    int tmp = BrushFactory.round(halfW * rectAr);
                                                    halfH = halfW;
                                                    halfW = tmp;
                                                }
                                                // Picks the axis to scale by comparing how many
                                                // minimum rects fit across the image on each axis.
                                                // Example: image 2000 by 1000 with minimum 400 by
                                                // 250 gives 5 against 4, so the height branch is
                                                // taken. A minimum of 500 by 250 gives 4 against 4,
                                                // and the width branch is taken.
                                                if (imgSize.width * 1.0f / halfW > imgSize.height * 1.0f / halfH) {
                                                    // Scaled height is capped at the image height and
                                                    // floored at the minimum, then the width follows
                                                    // from the aspect ratio, also floored. Example:
                                                    // height 400 at scaleRatio 0.5 gives 200; below a
                                                    // minimum of 250 it stays 250, and the width becomes
                                                    // round(rectAr * 250).
                                                    int hh = BrushFactory.round(rect1.height() * scaleRatio);
                                                    int bH = imgSize.height;
                                                    if (hh > bH) {
                                                        hh = bH;
                                                    }
                                                    if (hh >= halfH) {
                                                        halfH = hh;
                                                    }
                                                    int ww = BrushFactory.round(rectAr * halfH);
                                                    if (ww >= halfW) {
                                                        halfW = ww;
                                                    }
                                                } else {
                                                    // Same as the height branch with the axes swapped:
                                                    // width is capped at the image width and floored at
                                                    // the minimum, and the height follows from the
                                                    // aspect ratio.
                                                    int ww = BrushFactory.round(rect1.width() * scaleRatio);
                                                    int aW = imgSize.width;
                                                    if (ww > aW) {
                                                        ww = aW;
                                                    }
                                                    if (ww >= halfW) {
                                                        halfW = ww;
                                                    }
                                                    int hh = BrushFactory.round(halfW / rectAr);
                                                    if (hh >= halfH) {
                                                        halfH = hh;
                                                    }
                                                }
                                                // keep the scaled source rect centred and inside the image
                                                int centerX = rect1.centerX();
                                                int centerY = rect1.centerY();
                                                // Example with image width 1000 and new width 400:
                                                // centre 900 gives left0 700 and right0 1100, capped
                                                // to 1000, so the rect spans 600 to 1000. Centre 100
                                                // gives left0 -100, so the rect starts at 0 and ends
                                                // at 400. Rows are fitted the same way.
                                                int left0 = centerX - halfW / 2;
                                                int right0 = (left0 < 0 ? 0 : left0) + halfW;
                                                int aW = imgSize.width;
                                                if (right0 > aW) {
                                                    right0 = aW;
                                                }
                                                int newLeft = right0 - halfW;
                                                int top0 = centerY - halfH / 2;
                                                int bottom0 = (top0 < 0 ? 0 : top0) + halfH;
                                                int bH = imgSize.height;
                                                if (bottom0 > bH) {
                                                    bottom0 = bH;
                                                }
                                                // The controller's rect is changed in place, so the
                                                // next draw shows the zoom. The stored rect in the
                                                // image state is updated only on ACTION_UP.
                                                rect.set(newLeft, bottom0 - halfH, right0, bottom0);
                                            }
                                            // The current span and midpoint are copied into the
                                            // old tracker. The next move therefore scales by the
                                            // change since this event, not since the pinch began,
                                            // which keeps the zoom steps small and consistent.
                                            oldPinchSet.spanDistance = pinchSet.spanDistance;
                                            float x = ((PointF) midpointRef.getValue()).x;
                                            float y = ((PointF) midpointRef.getValue()).y;
                                            ((PointF) oldPinchSet.midpoint.getValue()).set(x, y);
                                        }
                                    }
                                } else {
                                    float x = event.getX();
                                    float y = event.getY();
                                    // One-finger pan: dx and dy are the movement since the last
                                    // event, because the start point is reset to this point after
                                    // every move.
                                    Point point = new Point((int) x, (int) y);
                                    Point touchGridImageStartPtRef = gridView.getTouchGridImageStartPtRef();
                                    int dx = point.x - touchGridImageStartPtRef.x;
                                    int dy = point.y - touchGridImageStartPtRef.y;
                                    if (gridController.hasImageData()) {
                                        ImageData data = (ImageData) gridController.data;
                                        Intrinsics.checkNotNull(data);
                                        int editMode = data.editMode;
                                        // Edit mode 1 moves the item by an offset kept inside the
                                        // limit rect. Edit mode 0 pans the source rect inside the
                                        // image. Any other mode changes nothing except the start
                                        // point.
                                        if (editMode != 0) {
                                            if (editMode == 1) {
                                                // accumulate the drag, then keep the moved rect inside the limit rect
                                                ContainerSize offset = gridController.getOffset();
                                                int offsetX = gridController.getOffset().width + dx;
                                                int offsetY = gridController.getOffset().height + dy;
                                                offset.width = offsetX;
                                                offset.height = offsetY;
                                                ContainerSize resetOffset;
                                                // Image data and edit mode are checked again. If
                                                // either no longer holds, the offset is reset to
                                                // zero instead of clamped.
                                                if (gridController.hasImageData()) {
                                                    ImageData current = (ImageData) gridController.data;
                                                    Intrinsics.checkNotNull(current);
                                                    if (current.editMode == 1) {
                                                        // Horizontal clamp, skipped when the x offset is 0.
                                                        // The shifted item is snapped to the limit's left
                                                        // edge, or to its right edge minus the item width.
                                                        // Example: item 100 to 300, limit 50 to 400, offset
                                                        // 150 gives 250 to 450, so left becomes 200 and the
                                                        // offset 100.
                                                        if (gridController.getOffset().width != 0) {
                                                            int left = gridController.getItemRect().left + gridController.getOffset().width;
                                                            int right = gridController.getItemRect().right + gridController.getOffset().width;
                                                            if (left < gridController.getLimitRect().left) {
                                                                left = gridController.getLimitRect().left;
                                                            } else if (right > gridController.getLimitRect().right) {
                                                                left = gridController.getLimitRect().right - gridController.getItemRect().width();
                                                            }
                                                            ContainerSize clamped = gridController.getOffset();
                                                            int clampedX = left - gridController.getItemRect().left;
                                                            int keptY = gridController.getOffset().height;
                                                            clamped.width = clampedX;
                                                            clamped.height = keptY;
                                                        }
                                                        // Vertical clamp, done the same way with top and
                                                        // bottom, after the horizontal one. Each step writes
                                                        // back the other axis unchanged.
                                                        if (gridController.getOffset().height != 0) {
                                                            int top = gridController.getItemRect().top + gridController.getOffset().height;
                                                            int bottom = gridController.getItemRect().bottom + gridController.getOffset().height;
                                                            if (top < gridController.getLimitRect().top) {
                                                                top = gridController.getLimitRect().top;
                                                            } else if (bottom > gridController.getLimitRect().bottom) {
                                                                top = gridController.getLimitRect().bottom - gridController.getItemRect().height();
                                                            }
                                                            ContainerSize clamped = gridController.getOffset();
                                                            int keptX = gridController.getOffset().width;
                                                            int clampedY = top - gridController.getItemRect().top;
                                                            clamped.width = keptX;
                                                            clamped.height = clampedY;
                                                        }
                                                    } else {
                                                        resetOffset = gridController.getOffset();
                                                        resetOffset.width = 0;
                                                        resetOffset.height = 0;
                                                    }
                                                } else {
                                                    resetOffset = gridController.getOffset();
                                                    resetOffset.width = 0;
                                                    resetOffset.height = 0;
                                                }
                                            }
                                        } else {
                                            // Works on a copy, so the controller's rect is written
                                            // only once, after clamping.
                                            Rect rect = new Rect(gridController.getImageSrcRect());
                                            int width = rect.width();
                                            int height = rect.height();
                                            ImageData panData = (ImageData) gridController.data;
                                            Intrinsics.checkNotNull(panData);
                                            CellData source = (CellData) panData.source;
                                            ContainerSize imgSize = (ContainerSize) source.imageSize;
                                            int rotation = ((GridData) source.rotationData).rotation;
                                            // convert the view-space drag into image pixels for the current rotation
                                            float scale = (rotation != 0 && rotation != 2 ? height : width) * 1.0f
                                                    / gridController.getDisplayRect().width();
                                            int moveX = -BrushFactory.round(dx * scale);
                                            int moveY = -BrushFactory.round(dy * scale);
                                            // The flip values are multiplied into the shift, so
                                            // their sign sets the direction on that image axis.
                                            int directionX = source.flipX;
                                            int directionY = source.flipY;
                                            int shiftX;
                                            int shiftY;
                                            // Maps the view drag onto image axes: rotation 0 keeps
                                            // them, 2 negates both, and 1 and 3 swap x and y with
                                            // opposite signs. Example with both flips 1 and a move
                                            // of (-20, 0): rotation 1 gives a shift of (0, 20) and
                                            // rotation 3 gives (0, -20). Any other rotation value
                                            // leaves the rect in place.
                                            if (rotation != 0) {
                                                if (rotation != 1) {
                                                    if (rotation != 2) {
                                                        if (rotation != 3) {
                                                            shiftX = 0;
                                                            shiftY = 0;
                                                        } else {
                                                            shiftX = directionX * moveY * -1;
                                                            shiftY = directionY * -1 * moveX * -1;
                                                        }
                                                    } else {
                                                        shiftX = directionX * moveX * -1;
                                                        shiftY = directionY * moveY * -1;
                                                    }
                                                } else {
                                                    shiftX = moveY * directionX;
                                                    shiftY = moveX * (directionY * -1);
                                                }
                                            } else {
                                                shiftX = moveX * directionX;
                                                shiftY = moveY * directionY;
                                            }
                                            rect.offset(shiftX, shiftY);
                                            // Clamping keeps width and height fixed and pulls the
                                            // whole rect back inside the image. Example: image
                                            // width 1000 and a rect from 700 to 1000 shifted by 50
                                            // ends at 1050, so it is set back to 700 to 1000.
                                            if (rect.left < 0) {
                                                rect.left = 0;
                                                rect.right = width;
                                            }
                                            int right = rect.right;
                                            int maxRight = imgSize.width;
                                            if (right > maxRight) {
                                                rect.right = maxRight;
                                                rect.left = maxRight - width;
                                            }
                                            if (rect.top < 0) {
                                                rect.top = 0;
                                                rect.bottom = height;
                                            }
                                            int bottom = rect.bottom;
                                            int maxBottom = imgSize.height;
                                            if (bottom > maxBottom) {
                                                rect.bottom = maxBottom;
                                                rect.top = maxBottom - height;
                                            }
                                            // The clamped copy replaces the controller's rect,
                                            // which the next draw uses.
                                            gridController.getImageSrcRect().set(rect);
                                        }
                                    }
                                    // Runs after every pan move whatever the edit mode, so the
                                    // next delta is measured from this event.
                                    touchGridImageStartPtRef.set(point.x, point.y);
                                }
                            }
                        } else {
                            // On release the state becomes -1, and a copy of the live source rect
                            // is saved in the image state, so later changes to the controller's
                            // rect leave the saved one as it was.
                            gridController.state = -1;
                            ImageData data = (ImageData) gridController.data;
                            Intrinsics.checkNotNull(data);
                            Rect rect = gridController.getImageSrcRect();
                            Intrinsics.checkNotNullParameter(rect, "src");
                            data.getState().srcRect = new Rect(rect);
                        }
                        // Every event in this mode redraws. The primary finger lifting then
                        // restores the controller's mode from dragIndex.
                        gridView.invalidate();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            controller.setMode(controller.dragIndex);
                        }
                        break;
                    }
                    // Mode 7 edits the selected overlay item on the line view. On ACTION_DOWN the
                    // touch is tested against the selected item's handles; a hit starts the item's
                    // drag, and later events of the gesture go straight to the item.
                    case 7: {
                        PointF touchPt = new PointF(event.getX(), event.getY());
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            float touchSlop = controller.touchSlopSquared;
                            lineView.getClass();
                            SbSelectionController selection = lineView.getSbItemsContainer();
                            selection.getClass();
                            BaseItem baseItem = selection.getSelectedItem();
                            if (baseItem != null) {
                                Object boundsObj = selection.getItemBounds().get(baseItem.getBoundsTag());
                                Intrinsics.checkNotNull(boundsObj);
                                ViewportCache bounds = (ViewportCache) boundsObj;
                                // Bounds are looked up by the item's bounds tag, and the touch is
                                // shifted by their top-left so the item tests handles in its own
                                // space. Example: touch (150, 80) with bounds at (100, 50) gives
                                // (50, 30).
                                PointF localPt = new PointF(touchPt.x - bounds.getBounds().left, touchPt.y - bounds.getBounds().top);
                                Intrinsics.checkNotNullParameter("item.getBoundsTag() = " + baseItem.getBoundsTag() + ", boundsInfo = " + bounds, "log");
                                Intrinsics.checkNotNullParameter("boundsInfo.bounds = " + bounds.getBounds(), "log");
                                // The assignment stores the handle in the item's mode as well as
                                // testing it, so a miss leaves mode 0 on the item.
                                if ((baseItem.mode = baseItem.getHandleAt(localPt, touchSlop)) != 0) {
                                    lineView.getClass();
                                    BaseItem selected = lineView.getSbItemsContainer().getSelectedItem();
                                    Intrinsics.checkNotNull(selected);
                                    selected.onDragStart(touchPt);
                                    lineView.invalidate();
                                    return handled;
                                }
                            }
                            // A touch that misses the selected item's handles clears the selection
                            // in both the controller and the view, brings back the editor's own
                            // bars, then is handled as a grid touch.
                            lineView.getSbItemsContainer().selectedIndex = -1;
                            lineView.mode = -1;
                            lineView.invalidate();
                            if (gridView.getGrid().fragment != null) gridView.getGrid().fragment.resetToDefaultMode();
                            return GridTouchController.onGridTouchDown(controller, event);
                        }
                        lineView.getClass();
                        // Non-down events need a selected item, which the null check enforces. The
                        // item's own onTouch result becomes the return value.
                        BaseItem current = lineView.getSbItemsContainer().getSelectedItem();
                        Intrinsics.checkNotNull(current);
                        handled = current.onTouch(event, lineView);
                        lineView.invalidate();
                        return handled;
                    }
                    // Mode 8 moves or resizes the rectangular region held by the line view's
                    // boundsHolder. ACTION_DOWN picks a handle, ACTION_MOVE applies the finger
                    // delta to it, and ACTION_UP or ACTION_CANCEL drop it. The region is changed
                    // in place, and the view redraws after every event.
                    case 8: {
                        // Compared with squared distances on ACTION_DOWN, so no square root is
                        // needed.
                        float touchSlop = controller.touchSlopSquared;
                        lineView.getClass();
                        FolderLoadState loadState = lineView.boundsHolder;
                        loadState.getClass();
                        // Last finger position. It is reset on every move, so dx and dy are
                        // per-event deltas.
                        LazyValue anchor = (LazyValue) loadState.anchorRef;
                        float x = event.getX();
                        float y = event.getY();
                        int actionMasked = event.getActionMasked();
                        if (actionMasked != MotionEvent.ACTION_DOWN) {
                            if (actionMasked != MotionEvent.ACTION_UP) {
                                if (actionMasked == MotionEvent.ACTION_MOVE) {
                                    if (loadState.activeHandle != 0) {
                                        float dx = x - ((PointF) anchor.getValue()).x;
                                        float dy = y - ((PointF) anchor.getValue()).y;
                                        ((PointF) anchor.getValue()).set(x, y);
                                        RectF region = loadState.getRegion();
                                        RectF maxFrame = loadState.getMaxFrame();
                                        Size2 minSize = (Size2) ((LazyValue) loadState.minSizeRef).getValue();
                                        int mode = loadState.activeHandle;
                                        Intrinsics.checkNotNullParameter(region, "region");
                                        Intrinsics.checkNotNullParameter(maxFrame, "maxFrame");
                                        Intrinsics.checkNotNullParameter(minSize, "minSize");
                                        // 200..203: left, top, right, bottom edge; 204: whole region
                                        switch (mode) {
                                            // Left edge: dx plus the old left, raised to
                                            // maxFrame.left, then capped at right minus the
                                            // minimum width. Example: right 300, minimum 100, left
                                            // 150 with dx 80 gives 230, capped to 200. Unchanged
                                            // values are not written back.
                                            case 200: {
                                                float newLeft = region.right - minSize.width;
                                                float lo = maxFrame.left;
                                                float oldLeft = region.left;
                                                float cand = dx + oldLeft;
                                                if (!(cand < lo)) {
                                                    lo = cand;
                                                }
                                                if (!(lo > newLeft)) {
                                                    newLeft = lo;
                                                }
                                                if (newLeft == oldLeft) {
                                                    break;
                                                }
                                                region.left = newLeft;
                                                break;
                                            }
                                            // Top edge: dy plus the old top, raised to
                                            // maxFrame.top, then capped at bottom minus the
                                            // minimum height.
                                            case 201: {
                                                float newTop = region.bottom - minSize.height;
                                                float lo = maxFrame.top;
                                                float oldTop = region.top;
                                                float cand = dy + oldTop;
                                                if (!(cand < lo)) {
                                                    lo = cand;
                                                }
                                                if (!(lo > newTop)) {
                                                    newTop = lo;
                                                }
                                                if (newTop == oldTop) {
                                                    break;
                                                }
                                                region.top = newTop;
                                                break;
                                            }
                                            // Right edge: the candidate is raised to left plus the
                                            // minimum width, then capped at maxFrame.right.
                                            // Example: left 100, minimum 50, right 200 with dx
                                            // -120 gives 80, raised to 150.
                                            case 202: {
                                                float newRight = region.left + minSize.width;
                                                float hi = maxFrame.right;
                                                float oldRight = region.right;
                                                float cand = dx + oldRight;
                                                if (!(cand < newRight)) {
                                                    newRight = cand;
                                                }
                                                if (!(newRight > hi)) {
                                                    hi = newRight;
                                                }
                                                if (hi == oldRight) {
                                                    break;
                                                }
                                                region.right = hi;
                                                break;
                                            }
                                            // Bottom edge: the candidate is raised to top plus the
                                            // minimum height, then capped at maxFrame.bottom.
                                            case 203: {
                                                float newBottom = region.top + minSize.height;
                                                float hi = maxFrame.bottom;
                                                float oldBottom = region.bottom;
                                                float cand = dy + oldBottom;
                                                if (!(cand < newBottom)) {
                                                    newBottom = cand;
                                                }
                                                if (!(newBottom > hi)) {
                                                    hi = newBottom;
                                                }
                                                if (hi == oldBottom) {
                                                    break;
                                                }
                                                region.bottom = hi;
                                                break;
                                            }
                                            // Whole region: it moves with a fixed size and is
                                            // fitted into maxFrame on each axis, and each axis is
                                            // written only if it moved. Example: frame 0 to 500,
                                            // region 400 to 480, dx 50 gives 450 to 530, so right
                                            // is capped to 500 and the region becomes 420 to 500.
                                            case 204: {
                                                float width = region.width();
                                                float height = region.height();
                                                float oldLeft = region.left;
                                                float left = dx + oldLeft;
                                                float minLeft = maxFrame.left;
                                                float right = (left < minLeft ? minLeft : left) + width;
                                                float maxRight = maxFrame.right;
                                                if (right > maxRight) {
                                                    right = maxRight;
                                                }
                                                float newLeft = right - width;
                                                float oldTop = region.top;
                                                float top = dy + oldTop;
                                                float minTop = maxFrame.top;
                                                float bottom = (top < minTop ? minTop : top) + height;
                                                float maxBottom = maxFrame.bottom;
                                                if (bottom > maxBottom) {
                                                    bottom = maxBottom;
                                                }
                                                float newTop = bottom - height;
                                                if (oldLeft != newLeft) {
                                                    region.left = newLeft;
                                                    region.right = right;
                                                }
                                                if (oldTop == newTop) {
                                                    break;
                                                }
                                                region.top = newTop;
                                                region.bottom = bottom;
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }
                                } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                                    loadState.activeHandle = 0;
                                }
                            } else {
                                // Release and cancel clear the handle, so stray moves change
                                // nothing until the next press.
                                loadState.activeHandle = 0;
                            }
                        } else {
                            // Handles are the midpoints of the top, bottom, left and right edges,
                            // tested in that order within the squared slop, then the interior; the
                            // first match wins. Example: touchSlopSquared 1600, region 100 to 300
                            // by 100 to 200, touch (205, 110) is 5 and 10 px from the top
                            // midpoint, which gives 125, so the handle is 201.
                            RectF region = loadState.getRegion();
                            Intrinsics.checkNotNullParameter(region, "region");
                            float dxTop = x - region.centerX();
                            float dyTop = y - region.top;
                            if (dyTop * dyTop + dxTop * dxTop < touchSlop) {
                                handle = 201;
                            } else {
                                float dxBottom = x - region.centerX();
                                float dyBottom = y - region.bottom;
                                if (dyBottom * dyBottom + dxBottom * dxBottom < touchSlop) {
                                    handle = 203;
                                } else {
                                    float dxLeft = x - region.left;
                                    float dyLeft = y - region.centerY();
                                    if (dyLeft * dyLeft + dxLeft * dxLeft < touchSlop) {
                                        handle = 200;
                                    } else {
                                        float dxRight = x - region.right;
                                        float dyRight = y - region.centerY();
                                        if (dyRight * dyRight + dxRight * dxRight < touchSlop) {
                                            handle = 202;
                                        } else if (region.contains(x, y)) {
                                            handle = 204;
                                        }
                                    }
                                }
                            }
                            // A press that misses stores 0, so moves are ignored until the next
                            // press. The anchor is set only when a handle was grabbed.
                            loadState.activeHandle = handle;
                            if (handle != 0) {
                                ((PointF) anchor.getValue()).set(x, y);
                            }
                        }
                        lineView.invalidate();
                        return handled;
                    }
                    // Unknown modes leave the event unconsumed.
                    default:
                        return false;
                }
                // Reached by modes 2 and 6 after their break, both of which consume the event.
                return true;
            }
            case 1: {
                // Forwards every event to the host's tracker when one is set. It never consumes
                // the event, so the view still handles the touch.
                q5 touchTracker = ((AdTouchHost) target).touchTracker;
                if (touchTracker != null) {
                    touchTracker.b.a(event);
                }
                return false;
            }
            // For any other kind, a press inside a showing popup posts resizeTask after 250 ms,
            // and a release within that time removes it before it runs. The touch is never
            // consumed.
            default: {
                DropDownPopup popupOwner = (DropDownPopup) target;
                PopupResizeTask resizeTask = popupOwner.resizeTask;
                Handler handler = popupOwner.handler;
                int action = event.getAction();
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                if (action == MotionEvent.ACTION_DOWN) {
                    PopupWindow window = popupOwner.popup;
                    // Event coordinates are compared directly with the popup's size, from 0
                    // inclusive up to its width and height exclusive.
                    if (window != null && window.isShowing() && touchX >= 0 && touchX < popupOwner.popup.getWidth() && touchY >= 0
                            && touchY < popupOwner.popup.getHeight()) {
                        handler.postDelayed(resizeTask, 250L);
                        return false;
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    // Removing a task that is not pending has no effect, so every release can call
                    // this.
                    handler.removeCallbacks(resizeTask);
                }
                return false;
            }
        }
    }
}
