package app.ui.actions;

import app.lazy.LazyValue;
import android.content.Context;
import android.graphics.RectF;

import app.filter.ui.Size2;
import app.loader.ActivityHolder;
import com.fenleza.color.widget.HueSeekBarV0Kt;
import com.fenleza.color.widget.SvColorMapKt;
import databinding.ColorMapBinding;

import app.filter.ui.FolderItem;

import com.fenleza.common.widget.ImageInfoQueried;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The image folders of the device, shared by the single-image pickers that are open
 * (refCount of them): filled by TaskRunnable kind 7, which then tells activity (the picker
 * waiting for them). All fields are read and written under the class lock.
 */
public final class FolderLoadState {

    public static FolderLoadState instance;

    public final int kind;
    public int refCount;
    public Context context;
    /** the folders, null until loaded */
    public ArrayList<FolderItem> folderList;
    /** the images of each folder, newest first, by folder key */
    public HashMap<String, ArrayList<ImageInfoQueried>> imagesMap;
    /** the picker to tell when the folders are loaded */
    public Object activity;

    public FolderLoadState(int kind) {
        this.kind = kind;
    }

    public FolderItem getFolderAt(int index) {
        return folderList.get(index);
    }

    /**
     * Kind 3, the item overlay's frame (SbLineView.boundsHolder): the view's rect, the focus
     * square inside it (getBounds(), drawn in mode 101) and the size of its corners.
     */
    private final RectF viewRect = new RectF();
    private final RectF focusRect = new RectF();
    public final Object sizeDelegate = new LazyValue(Size2::new);

    public RectF getViewRect() {
        return viewRect;
    }

    public RectF getFocusRect() {
        return focusRect;
    }

    public RectF getBounds() {
        return focusRect;
    }

    /**
     * The crop touch listener's names (CropTouchListener mode 8): the focus square it drags
     * (getRegion) within the view (getMaxFrame), no smaller than minSizeRef; activeHandle is the
     * part being dragged (0 none) and anchorRef the last touch point.
     */
    public int activeHandle;
    public final Object anchorRef = new app.lazy.LazyValue(android.graphics.PointF::new);
    public final Object minSizeRef = sizeDelegate;

    public RectF getRegion() {
        return focusRect;
    }

    public RectF getMaxFrame() {
        return viewRect;
    }

    /**
     * Colour-map role (ColorPickerFragment's map panel, kind 1): its binding, the holder of its
     * tool bar and the colour it shows; the hue bar and the saturation/value map follow each
     * other, and valueLabel shows the colour as #RRGGBB when showValue is set.
     */
    public Object binding;
    public Object barHolder;
    public int color;

    public FolderLoadState(ColorMapBinding binding, int color, boolean showValue) {
        this.kind = 1;
        this.binding = binding;
        this.barHolder = new ActivityHolder(binding.getToolBar());
        SvColorMapKt map = binding.getSvColorMap();
        HueSeekBarV0Kt hueBar = binding.getHueSeekBar();
        map.setColor(color);
        hueBar.setHue(map.getHue());
        hueBar.setOnChangeListener(bar -> {
            map.setHue(bar.getHue());
            showColor(map.getColor(), showValue);
        });
        map.setOnChangeListener(changed -> showColor(changed.getColor(), showValue));
        showColor(color, showValue);
    }

    private void showColor(int color, boolean showValue) {
        this.color = color;
        if (showValue) {
            ((ColorMapBinding) binding).getValueLabel().setText(String.format("#%06X", color & 0xFFFFFF));
        }
    }
}
