/*
 * Connects a photo frame editor's views to one touch and layout controller. The constructor picks
 * the background and turns ratio and progress settings into pixel sizes through setSize. It then
 * chooses a LayoutMode from gridArMode and builds the crop grid through updateGridLayout, which
 * reads the sizes setSize derives. A touch-down is first offered to the items in lineItems and
 * otherwise starts a photo drag, with mode 6, when the grid allows it. setMode undoes the old
 * mode's view state and sets up the new one, and the update and path methods keep the shadow,
 * corner and tag views in step with the grid frame.
 */
package app.grid;

import app.lazy.LazyValue;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.background.BackgroundHolder;
import app.colorpicker.SbSelectionController;
import app.colorpicker.SbLineView;
import app.colorpicker.ViewportCache;
import app.gridimage.GridImageController;
import app.camera.CalnelixPhotoFragment;
import app.filter.ui.ContainerSize;
import app.filter.ui.ImageSizeSpec;
import app.filter.ui.Size2;
import app.gradient.GradientEditor;
import app.gradient.TypeItem;
import app.icons3.BaseIcon;
import app.layout.BasicLayoutMode;
import app.layout.FixedLayoutMode;
import app.layout.LayoutMode;
import app.layout.PresetLayoutMode;
import app.model.ModelBase;
import app.panel.FilterPanel;
import app.sticker.BaseItem;
import app.ui.actions.FolderLoadState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GridTouchController {
    public ColorSeekListener primaryColorListener;
    public OpacitySeekListener primaryOpacityListener;
    public ColorSeekListener secondaryColorListener;
    /**
     * Current interaction mode. setMode does enter or exit work for 2, 7 and 8, and touch-down
     * sets 6 when a photo drag starts.
     */
    public int mode;
    /**
     * Records which caller started the current photo drag: 0 from onGridTouchDown, otherwise the
     * source passed to onTouchDownAt.
     */
    public int touchSource;
    public float shadowRadius;
    /**
     * Border width in pixels from the last updateGridLayout, or 0 when the layout has no shadow.
     * It insets the crop and grows the corner triangles.
     */
    public int shadowSize;
    /**
     * Corner handle size taken from cornerHandle.alpha, or 0 when the layout has no corner
     * handles. A value of 0 also makes hasCornerHandles false.
     */
    public float cornerHandleSize;
    public Bitmap bitmap;
    public OpacitySeekListener secondaryOpacityListener;
    public ColorSeekListener tertiaryColorListener;
    public OpacitySeekListener tertiaryOpacityListener;
    public final BackgroundView backgroundView;
    public final ShadowPathView shadowView;
    public final ImageGridView photoView;
    public final ShadowPathView tagShadow;
    public final BackgroundView gridBkgView;
    public final ImageTagView tagView;
    public final SbLineView lineItems;
    /**
     * Controls the shadow view on its own, and the tag shadow view together with the corner
     * handles.
     */
    public boolean overlayEnabled;
    public final ContainerSize viewSize;
    public final Rect viewport;
    public BackgroundHolder bkgHolder;
    public float scale;
    public final AlphaController zoomLevel;
    /**
     * ratio is a fraction of maxSize, and setSize turns it into the pixel size, minSize, maxSize,
     * sizeRange and extraSize.
     */
    public final ShadowSpec shadowSpec;
    /** The seek bars' name for shadowSpec, the border: extraSize is the bar's value, size the width. */
    public final ShadowSpec gridGeometry;
    public final AlphaController cornerHandle;
    /**
     * Chosen in the constructor from gridArMode. It supplies the shadow, corner handle, effect
     * tag, direction and range rules.
     */
    public LayoutMode layoutMode;
    /** The frame's aspect ratio, picked from the ratio options. */
    public final FrameRatio zoomSpring = new FrameRatio();
    /** The frame's inset for its border, and the drag-hint stroke width, set with the view size. */
    public int shadowOffset;
    /** The mode to go back to when a drag on an item ends. */
    public int dragIndex;
    public float stroke;
    // squared radius within which a touch picks an item
    public final float touchSlopSquared;

    /**
     * Order matters here. The views and background holder are stored first because setSize uses
     * them. setSize turns the shadow ratio and corner progress into pixels before updateGridLayout
     * reads them. layoutMode is chosen before updateGridLayout uses it. touchSlopSquared is
     * assigned last.
     */
    public GridTouchController(
            int viewportWidth,
            int viewportHeight,
            float zoomFactor,
            int gridArMode,
            float initialCropMin,
            int snapStrengthInit,
            float aspectRatioMin,
            float aspectRatioMax,
            boolean overlayEnabled,
            BackgroundHolder previewBkgHolder,
            BackgroundView bkgShadowView,
            ShadowPathView gridLineView,
            ImageGridView gridView,
            ShadowPathView gridTagShadow,
            BackgroundView gridBkgShadowView,
            ImageTagView tagBoundView,
            SbLineView lineItems,
            View touchView) {
        this.backgroundView = bkgShadowView;
        this.shadowView = gridLineView;
        this.photoView = gridView;
        this.tagShadow = gridTagShadow;
        this.gridBkgView = gridBkgShadowView;
        this.tagView = tagBoundView;
        this.lineItems = lineItems;
        this.overlayEnabled = true;
        this.viewSize = new ContainerSize(0, 0);
        this.viewport = new Rect();
        // The long-to-int cast keeps the low 32 bits, so this is the int with every bit set, used
        // as the default fill.
        int white = (int) 4294967295L;
        BackgroundHolder defaultHolder = new BackgroundHolder();
        defaultHolder.fill = new TypeItem(white);
        this.bkgHolder = defaultHolder;
        this.scale = 1.0F;
        // fixed layouts always use a white background
        if (gridArMode != 8 && gridArMode != 9) {
            // A preview fill of mode 0 or 2 is rebuilt as a new TypeItem or GradientEditor from
            // its color or index, so the preview's own fill object is not shared. Any other mode
            // keeps the default from above.
            if (previewBkgHolder != null) {
                ModelBase previewBkg = previewBkgHolder.getFill();
                if (previewBkg.getMode() == 0) {
                    int color = ((TypeItem) previewBkg).type;
                    BackgroundHolder holder = new BackgroundHolder();
                    holder.fill = new TypeItem(color);
                    this.bkgHolder = holder;
                } else if (previewBkg.getMode() == 2) {
                    int style = ((GradientEditor) previewBkg).index;
                    BackgroundHolder holder = new BackgroundHolder();
                    holder.fill = new GradientEditor(style);
                    this.bkgHolder = holder;
                }
            } else {
                BackgroundHolder holder = new BackgroundHolder();
                holder.fill = new TypeItem(white);
                this.bkgHolder = holder;
            }
        } else {
            BackgroundHolder holder = new BackgroundHolder();
            holder.fill = new TypeItem(white);
            this.bkgHolder = holder;
        }
        // Both background views hold the same holder, so a change to its fill shows in both.
        bkgShadowView.setBkgRef(this.bkgHolder);
        gridBkgShadowView.setBkgRef(this.bkgHolder);
        float zoomOffset = zoomFactor - 1.0F;
        // Zooming out divides by 0.003 and zooming in by 0.007, and the sign is flipped. For
        // example, a zoomFactor of 1.07 gives 0.07 / 0.007 = 10 before roundToInt, so the step count
        // is about -10.
        int zoomSteps = 0 - kotlin.math.MathKt.roundToInt(zoomOffset / (zoomOffset < 0.0F ? 0.003F : 0.007F));
        AlphaController zoomController = new AlphaController();
        zoomController.progress = 30;
        zoomController.setProgress(zoomSteps);
        this.zoomLevel = zoomController;
        this.overlayEnabled = overlayEnabled;
        ShadowSpec spec = new ShadowSpec();
        // The ratio is stored relative to the 8% maximum that setSize uses, so before the 2% floor
        // the pixel border comes out near initialCropMin times the base size. For example, 0.04
        // gives ratio 0.5, and a base size of 1000 then gives maxSize 80 and size 40.
        spec.ratio = initialCropMin / 0.08F;
        this.shadowSpec = spec;
        this.gridGeometry = spec;
        AlphaController cornerController = new AlphaController();
        // This is raw progress. setSize multiplies it by the base size and 0.005, so 10 on a base
        // of 1000 gives a corner size of 50.
        cornerController.progress = snapStrengthInit;
        this.cornerHandle = cornerController;
        setSize(viewportWidth, viewportHeight);
        LayoutMode layout;
        // Values 8 and 9 give the fixed layouts that the white-background test above checks for.
        // Any value outside 0 to 9 falls back to the same layout as 0.
        switch (gridArMode) {
            case 0:
                layout = new BasicLayoutMode(1);
                break;
            case 1:
                layout = new BasicLayoutMode(0);
                break;
            case 2:
                layout = new PresetLayoutMode(5);
                break;
            case 3:
                layout = new PresetLayoutMode(0);
                break;
            case 4:
                layout = new PresetLayoutMode(4);
                break;
            case 5:
                layout = new PresetLayoutMode(1);
                break;
            case 6:
                layout = new PresetLayoutMode(3);
                break;
            case 7:
                layout = new PresetLayoutMode(2);
                break;
            case 8:
                layout = new FixedLayoutMode(1);
                break;
            case 9:
                layout = new FixedLayoutMode(0);
                break;
            default:
                layout = new BasicLayoutMode(1);
                break;
        }
        this.layoutMode = layout;
        updateGridLayout(aspectRatioMin, aspectRatioMax);
        touchView.setOnTouchListener(new CropTouchListener(0, this));
        Resources resources = touchView.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Touch slop is 5% of the display's shorter side, kept squared for distance tests. For
        // example, 1080 by 2340 gives 54, so 2916.
        int slop = kotlin.math.MathKt.roundToInt((widthPixels > heightPixels ? heightPixels : widthPixels) * 0.05F);
        this.touchSlopSquared = slop * slop;
    }

    /**
     * Handles only ACTION_DOWN and returns true only when a photo drag starts. A hit on a line
     * item wins and ends the touch with false. Otherwise the title bar popup is hidden before the
     * drag test. A drag needs a draggable grid and a point inside its frame, with coordinates
     * truncated to int. A draggable grid is cast to GridImageController, so any other draggable
     * type would throw ClassCastException.
     */
    public static final boolean onGridTouchDown(GridTouchController controller, MotionEvent event) {
        ImageGridView photoView = controller.photoView;
        SbLineView lines = controller.lineItems;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PointF pointF = new PointF(event.getX(), event.getY());
            if (lines.getSbItemsContainer().selectItemAt(pointF, controller.touchSlopSquared)) {
                // move the touched item to the top of the stack
                SbSelectionController sbController = lines.getSbItemsContainer();
                ArrayList items = sbController.items;
                Object selected = items.remove(sbController.selectedIndex);
                items.add((BaseItem) selected);
                lines.invalidateItems();
                sbController.refreshActionBar();
                return false;
            }
            GridBase grid = photoView.getGrid();
            Rect rect = grid.getGridFrame();
            CalnelixPhotoFragment fragment = grid.fragment;
            if (fragment != null) {
                fragment.hideTitleBarPopup();
            }
            Point point = new Point((int) event.getX(), (int) event.getY());
            rect.width();
            rect.height();
            // Pan state 1 together with mode 6 starts moving the photo in the frame. The drag's
            // move events then go through CropTouchListener.
            if (grid.isDraggable() && grid.getGridFrame().contains(point.x, point.y)) {
                ((GridImageController) grid).state = 1;
                photoView.setDragStartingPoint(point);
                // A drag started here always records source 0.
                controller.touchSource = 0;
                controller.setMode(6);
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the aspect ratio of the frame once a border of shadowSpec.size is added on every side.
     * The shorter side is taken as 1 and the border as a fraction of the base size. With ar 2,
     * size 40 and base 1000 the fraction is 0.04, so (2 + 0.08) / (1 + 0.08) is about 1.93. An ar
     * below 1 is handled the same way with width 1 and height 1 / ar.
     */
    public final float adjustAspectRatio(float ar) {
        if (!this.layoutMode.hasShadow()) {
            return ar;
        }
        float shadowRatio = this.shadowSpec.size * 1.0F / this.viewSize.getBaseSize();
        if (ar >= 1.0F) {
            float doubled = shadowRatio * 2;
            return (ar + doubled) / (1 + doubled);
        }
        float one = 1;
        float doubled = shadowRatio * 2;
        return (one + doubled) / (one / ar + doubled);
    }

    /**
     * The view is shown only when hasCornerHandles is true, and it is redrawn each time. When
     * hidden, only a VISIBLE view is switched to GONE, so an INVISIBLE one stays as it is.
     */
    public final void updateGridBkgVisibility() {
        boolean visible = hasCornerHandles();
        View view = this.gridBkgView;
        if (visible) {
            view.invalidate();
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                return;
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike updateGridBkgVisibility and updateShadowVisibility, any failing case here sets GONE
     * unconditionally.
     */
    public final void updateTagShadowVisibility() {
        boolean enabled = this.overlayEnabled;
        View view = this.tagShadow;
        if (enabled && hasCornerHandles()) {
            view.invalidate();
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            return;
        }
        view.setVisibility(View.GONE);
    }

    public final void updateShadowVisibility() {
        boolean enabled = this.overlayEnabled;
        View view = this.shadowView;
        if (enabled) {
            view.invalidate();
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                return;
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    public final void updateEffectTagVisibility() {
        boolean visible = this.layoutMode.hasEffectTag();
        View view = this.tagView;
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Moves the tag's center to a frame corner only when the layout has an effect tag, and
     * otherwise leaves it as is. Vertical layouts use the margin as x, measured from the view's
     * left edge, and the frame's bottom as y. Other layouts use the frame's right edge and the
     * bottom less the margin.
     */
    public final void updateEffectTagPosition() {
        Rect rect = this.photoView.getGrid().getGridFrame();
        if (this.layoutMode.hasEffectTag()) {
            boolean vertical = this.layoutMode.isVertical();
            ImageTagView imageTagView = this.tagView;
            if (vertical) {
                float effectTagMargin = imageTagView.getEffectTagMargin();
                float bottom = rect.bottom;
                imageTagView.centerPoint.set(effectTagMargin, bottom);
                return;
            }
            float right = rect.right;
            float bottom = rect.bottom - imageTagView.getEffectTagMargin();
            imageTagView.centerPoint.set(right, bottom);
        }
    }

    /**
     * The length is clamped into the layout's range and the window is placed by getArOffset,
     * floored at 0. The window then slides back so its end stays within upperLimit while keeping
     * its length. Example: upperLimit 1, lowerMargin 0.1, range 1, start 0.7 and end 1.2 give
     * length 0.5. If getArOffset returns 0.7, the end 1.2 is capped to 1.0, giving a window of 0.5
     * to 1.0.
     */
    public final void updateGridLayout(float start, float end) {
        boolean vertical = this.layoutMode.isVertical();
        this.shadowSize = this.layoutMode.hasShadow() ? this.shadowSpec.size : 0;
        boolean cornerHandles = this.layoutMode.hasCornerHandles();
        float zero = 0.0F;
        this.cornerHandleSize = cornerHandles ? this.cornerHandle.alpha : 0.0F;
        ScaleRange range = this.layoutMode.getArRange(this.viewSize);
        float length = end - start;
        float lowerMargin = range.lowerMargin;
        // The negated comparisons send a NaN length to the bound instead of letting it through.
        if (!(length > lowerMargin)) {
            length = lowerMargin;
        }
        float maxLength = range.range;
        if (!(length < maxLength)) {
            length = maxLength;
        }
        float offset = this.layoutMode.getArOffset(start, length);
        float rangeEnd = (offset > 0.0F ? offset : zero) + length;
        float upperLimit = range.upperLimit;
        if (!(rangeEnd < upperLimit)) {
            rangeEnd = upperLimit;
        }
        // While range equals upperLimit, as the ScaleRange constructor sets it, the length never
        // exceeds upperLimit and rangeEnd never falls below the length. So rangeStart stays at or
        // above 0.
        float rangeStart = rangeEnd - length;
        float[] bounds = {rangeStart, rangeEnd};
        float gridStart = bounds[0];
        float gridEnd = bounds[1];
        int inset = this.shadowSize;
        ImageGridView gridView = this.photoView;
        float touchRadius = gridView.touchRadius;
        GridBase grid;
        // A new grid replaces the old one on every call, which drops any drag state of the
        // previous grid. Vertical layouts drag top and bottom.
        if (vertical) {
            grid = new GridArMode(1, touchRadius);
        } else {
            grid = new GridArMode(0, touchRadius);
        }
        gridView.grid = grid;
        grid.setRange(gridStart, gridEnd, range);
        GridBase currentGrid = gridView.grid;
        ContainerSize size = gridView.viewSize;
        int width = size.width;
        int height = size.height;
        // The crop is the grid view's own size inset by the border on each side. It must be set
        // before reset, which maps the ratios onto it. The shadow and corner paths then follow the
        // new frame.
        currentGrid.cropRect.set(inset, inset, width - inset, height - inset);
        gridView.grid.reset();
        updateGridShadowPath();
        if (this.layoutMode.hasCornerHandles()) {
            updateCornerPaths();
        }
        GuideHandles handles = gridView.guideHandles;
        int orientation = gridView.grid.getOrientation();
        BaseIcon handleIcon = handles.handleDrawable;
        // Orientation 1 turns the handle icon by 90 degrees and 0 sets it back. Other values leave
        // the rotation as it was.
        if (orientation != 0) {
            if (orientation == 1) {
                handleIcon.rotation = 90;
            }
        } else {
            handleIcon.rotation = 0;
        }
        gridView.setCornerHandleSize(this.cornerHandleSize);
        updateEffectTagPosition();
    }

    /**
     * False when the layout lacks corner handles or the size is 0, as it is for a corner progress
     * of 0.
     */
    public final boolean hasCornerHandles() {
        return this.layoutMode.hasCornerHandles() && this.cornerHandleSize > 0.0F;
    }

    /**
     * Tries the line item first and then the drag, like onGridTouchDown, but records source as
     * touchSource. It hides the title bar popup only when no drag starts, and an item hit also
     * returns false.
     */
    public final boolean onTouchDownAt(MotionEvent motionEvent, int source) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
            SbLineView mlineItems = this.lineItems;
            if (mlineItems.getSbItemsContainer().selectItemAt(pointF, this.touchSlopSquared)) {
                // move the touched item to the top of the stack
                SbSelectionController sbController = mlineItems.getSbItemsContainer();
                ArrayList items = sbController.items;
                Object selected = items.remove(sbController.selectedIndex);
                items.add((BaseItem) selected);
                mlineItems.invalidateItems();
                sbController.refreshActionBar();
            } else {
                ImageGridView imageGridView = this.photoView;
                GridBase grid = imageGridView.getGrid();
                Rect rect = grid.getGridFrame();
                Point point = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                rect.width();
                rect.height();
                if (grid.isDraggable() && grid.getGridFrame().contains(point.x, point.y)) {
                    ((GridImageController) grid).state = 1;
                    imageGridView.setDragStartingPoint(point);
                    this.touchSource = source;
                    setMode(6);
                    return true;
                }
                CalnelixPhotoFragment fragment = grid.fragment;
                if (fragment != null) {
                    fragment.hideTitleBarPopup();
                }
            }
        }
        return false;
    }

    /**
     * Derives every size from getBaseSize of the new size. The border limits are 2% and 8% of the
     * base. size is maxSize times ratio, rounded and raised to minSize, and extraSize is its
     * excess over minSize. With base 1000, minSize is 20 and maxSize 80. Ratio 0.5 then gives size
     * 40 and extraSize 20, while ratio 0.1 gives 8, raised to 20 with extraSize 0.
     */
    public final void setSize(int width, int height) {
        ContainerSize size = this.viewSize;
        size.width = width;
        size.height = height;
        this.viewport.set(0, 0, width, height);
        float baseSize = size.getBaseSize() * 1.0F;
        ShadowSpec spec = this.shadowSpec;
        spec.maxSize = kotlin.math.MathKt.roundToInt(0.08F * baseSize);
        int minSize = spec.minSize = kotlin.math.MathKt.roundToInt(0.02F * baseSize);
        int maxSize = spec.maxSize;
        spec.sizeRange = maxSize - minSize;
        int shadow = kotlin.math.MathKt.roundToInt(maxSize * spec.ratio);
        spec.size = shadow;
        int min = spec.minSize;
        if (shadow < min) {
            shadow = min;
        }
        spec.size = shadow;
        spec.extraSize = shadow - min;
        AlphaController corner = this.cornerHandle;
        corner.alpha = corner.progress * baseSize * 0.005F;
        // A gradient fill depends on the view size, so its endpoints and gradient are rebuilt
        // here.
        if (this.bkgHolder.getFill() instanceof GradientEditor) {
            GradientEditor gradientEditor = (GradientEditor) this.bkgHolder.getFill();
            gradientEditor.computeEndpoints(size.width, size.height);
            gradientEditor.createGradient();
        }
        float radius = this.shadowRadius = 0.01F * baseSize;
        this.shadowView.setShadowRadius(radius);
        // The tag shadow uses 60% of the main radius, the same inset updateCornerPaths uses for
        // its second path.
        float tagRadius = this.shadowRadius * 0.6F;
        this.tagShadow.setShadowRadius(tagRadius);
        ImageTagView imageTagView = this.tagView;
        TagText tagText = imageTagView.tagText;
        tagText.textScale = (tagText.textSize = 0.22F * baseSize) / tagText.baseTextSize;
        imageTagView.tagPadding = baseSize * 0.07F;
        SbSelectionController sbItemsContainer = this.lineItems.getSbItemsContainer();
        Rect rect = new Rect(0, 0, size.width, size.height);
        ArrayList items = sbItemsContainer.items;
        HashMap itemBounds = sbItemsContainer.getItemBounds();
        // The BoundsView entry is created on first use and then reused. Its scale is the geometric
        // mean of width and height, so 1080 by 1920 gives 1440.
        ViewportCache viewportCache = (ViewportCache) itemBounds.get("BoundsView");
        if (viewportCache == null) {
            viewportCache = new ViewportCache();
        }
        viewportCache.getBounds().set(rect);
        ContainerSize cacheSize = viewportCache.getTransform();
        int rectWidth = rect.width();
        int rectHeight = rect.height();
        cacheSize.width = rectWidth;
        cacheSize.height = rectHeight;
        viewportCache.scale = (float) Math.sqrt(viewportCache.getTransform().width * viewportCache.getTransform().height);
        itemBounds.put("BoundsView", viewportCache);
        if (items.size() > 0) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                BaseItem baseItem = (BaseItem) iterator.next();
                // Only items tagged BoundsView are resized against the new viewport.
                if (baseItem.getBoundsTag().equals("BoundsView")) {
                    baseItem.onContainerResize(viewportCache.getTransform(), viewportCache.scale);
                }
            }
        }
    }

    /** Applies the shadow flag (overlayEnabled) to the shadow views. */
    public final void update() {
        updateShadowVisibility();
        updateTagShadowVisibility();
    }

    /** Redraws the frame's layers. */
    public final void redraw() {
        this.backgroundView.invalidate();
        this.shadowView.invalidate();
        this.photoView.invalidate();
        this.tagShadow.invalidate();
    }

    /**
     * Does nothing when the mode is unchanged. Leaving 2 resets the grid view's gridArMode to 0.
     * Leaving 7 clears a valid item selection and the line view's mode, and leaving 8 clears the
     * line view's mode. Entering 2 picks gridArMode 2 when the layout's ratio is both draggable
     * and free, 0 when it is only draggable, and 1 otherwise.
     */
    public final void setMode(int newMode) {
        int oldMode = this.mode;
        if (oldMode != newMode) {
            SbLineView textManager = this.lineItems;
            ImageGridView imageGridView = this.photoView;
            if (oldMode != 0) {
                if (oldMode != 2) {
                    if (oldMode != 7) {
                        if (oldMode == 8) {
                            textManager.mode = -1;
                            textManager.invalidate();
                        }
                    } else {
                        SbSelectionController sbController = textManager.getSbItemsContainer();
                        int selectedIndex = sbController.selectedIndex;
                        // An index outside the list means nothing is selected, so the line view is
                        // left alone.
                        if (selectedIndex >= 0 && selectedIndex < sbController.items.size()) {
                            textManager.getSbItemsContainer().selectedIndex = -1;
                            textManager.mode = -1;
                            textManager.invalidate();
                        }
                    }
                } else {
                    imageGridView.gridArMode = 0;
                    imageGridView.invalidate();
                }
            }
            this.mode = newMode;
            if (newMode == 2) {
                if (this.layoutMode.isArDraggable() && this.layoutMode.isArFree()) {
                    imageGridView.setGridArMode(2);
                } else if (this.layoutMode.isArDraggable()) {
                    imageGridView.setGridArMode(0);
                } else {
                    imageGridView.setGridArMode(1);
                }
                imageGridView.invalidate();
                return;
            }
            // Entering 8 sets a square focus rect centered in the view, with a side of 0.4 times
            // the shorter view side. The corner size is a tenth of that shorter side. For example,
            // 1000 by 600 gives a focus rect of 380, 180, 620, 420 and a corner of 60.
            if (newMode == 8) {
                textManager.mode = 101;
                FolderLoadState folderLoadState = textManager.boundsHolder;
                float w = textManager.getWidth();
                float h = textManager.getHeight();
                folderLoadState.getViewRect().set(0.0F, 0.0F, w, h);
                if (w > h) {
                    w = h;
                }
                float halfFocus = 0.2F * w;
                folderLoadState.getFocusRect().left = folderLoadState.getViewRect().centerX() - halfFocus;
                folderLoadState.getFocusRect().right = folderLoadState.getViewRect().centerX() + halfFocus;
                folderLoadState.getFocusRect().top = folderLoadState.getViewRect().centerY() - halfFocus;
                folderLoadState.getFocusRect().bottom = folderLoadState.getViewRect().centerY() + halfFocus;
                float corner = w * 0.1F;
                Size2 size2 = (Size2) ((LazyValue) folderLoadState.sizeDelegate).a();
                size2.width = corner;
                size2.height = corner;
                textManager.invalidate();
            }
        }
    }

    /**
     * Builds two right triangles at the top-left and bottom-right corners of the frame grown by
     * the border. Each leg is twice the border plus the corner handle size. Frame 100, 100, 500,
     * 400 with border 20 and handle 50 gives the triangle (80, 80), (170, 80), (80, 170). The
     * second path repeats this for the tag shadow, with 60% of shadowRadius in place of the
     * border.
     */
    public final void updateCornerPaths() {
        Rect rect = this.photoView.getGrid().getGridFrame();
        int left = rect.left;
        int inset = this.shadowSize;
        float startX = left - inset;
        float startY = rect.top - inset;
        float endX = rect.right + inset;
        float endY = rect.bottom + inset;
        float cornerLength = inset * 2 + this.cornerHandleSize;
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX + cornerLength, startY);
        path.lineTo(startX, startY + cornerLength);
        path.close();
        path.moveTo(endX, endY);
        path.lineTo(endX - cornerLength, endY);
        path.lineTo(endX, endY - cornerLength);
        path.close();
        this.gridBkgView.setBkgPath(path);
        float shadowInset = this.shadowRadius * 0.6F;
        float shadowStartX = rect.left - shadowInset;
        float shadowStartY = rect.top - shadowInset;
        float shadowEndX = rect.right + shadowInset;
        float shadowEndY = rect.bottom + shadowInset;
        float shadowLength = shadowInset * 2 + this.cornerHandleSize;
        Path path2 = new Path();
        path2.moveTo(shadowStartX, shadowStartY);
        path2.lineTo(shadowStartX + shadowLength, shadowStartY);
        path2.lineTo(shadowStartX, shadowStartY + shadowLength);
        path2.close();
        path2.moveTo(shadowEndX, shadowEndY);
        path2.lineTo(shadowEndX - shadowLength, shadowEndY);
        path2.lineTo(shadowEndX, shadowEndY - shadowLength);
        path2.close();
        this.tagShadow.setPath(path2);
    }

    /**
     * The shadow outline is the grid frame as a clockwise rectangle, so it must be rebuilt
     * whenever the frame changes, as updateGridLayout does.
     */
    public final void updateGridShadowPath() {
        ImageGridView imageGridView = this.photoView;
        Intrinsics.checkNotNullParameter("updateGridShadowPath()...mCalnelixPhotoView.getGrid().getGridFrame() = " + imageGridView
                + ".getGrid().getGridFrame()", "log");
        Path path = new Path();
        path.addRect(new RectF(imageGridView.getGrid().getGridFrame()), Path.Direction.CW);
        this.shadowView.setPath(path);
    }
}
