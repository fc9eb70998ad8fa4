/*
 * Draws and edits the items held by an SbSelectionController. Each onDraw paints every item, then
 * a hint for the item the controller reports as selected, and in mode 101 a red frame around
 * boundsHolder's bounds. Editing controls get their listeners from getters that pass this view and
 * a kind number to a few shared listener classes, creating each listener on first call and caching
 * it in a field. Item actions flip, remove or select items directly in the controller's items list
 * and selectedIndex, reset mode to -1, and invalidate so the change is drawn.
 */
package app.colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.camera.CalnelixPhotoFragment;
import app.color.OnIndexChangedListener;
import app.filter.ui.OnIndexSelectedListener;
import app.filter.ui.OptionPickListener;
import app.filter.ui.PinMarker;
import app.filter.ui.SeekBar1DirIntListener;
import app.graphics.BitmapProvider;
import app.listener.PositionListener;
import app.listener.ScaleListener;
import app.listener.SeekTrackListener;
import app.listener.SelectionListener;
import app.fenrotor.FenroTorItemListener;
import app.fenrotor.FenroTorListener;
import app.sticker.BaseItem;
import app.sticker.TouchListener;
import app.tabstyle.TabBarListener;
import app.tabstyle.TabSeekListener;
import app.ui.ClipHost;
import app.ui.actions.FolderLoadState;
import com.fenleza.pinstaphoto.R;

public final class SbLineView extends View implements TouchListener, SeekTrackListener, OptionPickListener, PositionListener, SelectionListener, TabSeekListener, FenroTorListener, ScaleListener, TabBarListener, FenroTorItemListener
{
	/**
	 * The controller is sized by the shorter display side: a 1080 x 2340 screen passes 1080, and
	 * the same value is passed in either orientation.
	 */
	public SbLineView(Context context) {
		super(context);

		Resources resources = getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		int widthPixels = displayMetrics.widthPixels;
		int heightPixels = displayMetrics.heightPixels;
		int shortSide = widthPixels > heightPixels ? heightPixels : widthPixels;
		SbSelectionController controller = new SbSelectionController(resources, shortSide);
		Rect rect = new Rect();
		// The bitmap from BitmapProvider is stored on the controller here, before the view can
		// draw.
		int width = (controller.bitmap = BitmapProvider.getBitmap()).getWidth();
		Bitmap bitmap = controller.bitmap;
		rect.set(0, 0, width, bitmap.getHeight());
		selectionController = controller;
		boundsHolder = new FolderLoadState(3);
		pinMarker = new PinMarker(resources);
	}



	/**
	 * Used by onDraw for the selected item's hint and for the mode-101 frame and its dots.
	 */
	public final PinMarker pinMarker;
    /**
     * Its bounds are drawn only while mode is 101.
     */
    public final FolderLoadState boundsHolder;

    //==============
    //  Values
    //==============

	public static final int ZERO = 0;

    //==============
    // Sb Mode
    //==============

    public int mode = -1;
	/**
	 * Any value other than 101 draws no frame; removing or selecting an item puts mode back to -1.
	 */
	public final void setSbMode(int sbMode) {
		mode = sbMode;
	}


    //==============
    // Listeners
    //==============
    //region Listeners

    public ParamSeekListener sbLineWidthListener;
    /**
     * These fields start null and are filled by the getters below on first call, so each getter
     * hands out one instance for the life of the view.
     */
    public ParamSeekListener overlayColorListener;
    public SizeSeekListener lineColorListener;

    public HostSeekListener lineEndCapListener;
    public PassiveSeekListener lineStartCapListener;

	public AlphaValueListener alphaListener;
    public SizeSeekListener overlayTransparencyListener;
	public SizeSeekListener sbImgBorderColorListener;
	public ParamSeekListener sbImgBorderWidthListener;
	public SizeSeekListener sbImgRectClipCornerRadiusListener;
	public ParamSeekListener sbImgVignetteListener;
	public ParamSeekListener textVerticalSpacingListener;
	public ParamSeekListener textRowGapListener;
	public ParamSeekListener decoBkgTransparencyListener;
	public ParamSeekListener decoStrokeWidthListener;
	public SizeSeekListener decoLineSpacingListener;
	public SizeSeekListener textBorderWidthListener;
	public ParamSeekListener caiShapeLineSpacingListener;
	public AlphaValueListener decoColorListener;

	public SizeSeekListener shapeBorderWidthListener;
	public ParamSeekListener shapeBodyTransparencyListener;

    public SizeSeekListener sbLinePathEffectListener;
	public SizeSeekListener sbShapePathEffectListener;
	public ParamSeekListener sbDecoPathEffectListener;

	public ToolButtonClickListener itemOrderActionListener;
	public ToolButtonClickListener mixableItemZmrActionListener;

	/**
	 * The int passed to the shared listener class tells its instances apart. Among the
	 * ParamSeekListener getters, kinds 0 to 10 each appear once, and among the SizeSeekListener
	 * getters kinds 0 to 8 do, so a new getter needs an unused kind.
	 */
	public final SeekBar1DirIntListener getOnSbImgBorderWidthChangeListener() {
		if ( sbImgBorderWidthListener != null ) {
		} else {
			sbImgBorderWidthListener = new ParamSeekListener(this, 4);
		}
		return sbImgBorderWidthListener;
	}

	public final SeekBar1DirIntListener getOnSbImgRectClipCornerRadiusChangeListener() {
		if ( sbImgRectClipCornerRadiusListener != null ) {
		} else {
			sbImgRectClipCornerRadiusListener = new SizeSeekListener(this, 4);
		}
		return sbImgRectClipCornerRadiusListener;
	}

	public final SeekBar1DirIntListener getOnSbImgVignetteSeekBarChangeListener() {
		if ( sbImgVignetteListener != null ) {
		} else {
			sbImgVignetteListener = new ParamSeekListener(this, 5);
		}
		return sbImgVignetteListener;
	}

	public final SeekBar1DirIntListener getOnTextVerticalSpacingChangeListener() {
		if ( textVerticalSpacingListener != null ) {
		} else {
			textVerticalSpacingListener = new ParamSeekListener(this, 9);
		}
		return textVerticalSpacingListener;
	}

	public final SeekBar1DirIntListener getOnTextRowGapChangeListener() {
		if ( textRowGapListener != null ) {
		} else {
			textRowGapListener = new ParamSeekListener(this, 10);
		}
		return textRowGapListener;
	}

	public final SeekBar1DirIntListener getOnDecoBkgTransparencyChangeListener() {
		if ( decoBkgTransparencyListener != null ) {
		} else {
			decoBkgTransparencyListener = new ParamSeekListener(this, 0);
		}
		return decoBkgTransparencyListener;
	}

	public final SeekBar1DirIntListener getOnDecoStrokeWidthChangeListener() {
		if ( decoStrokeWidthListener != null ) {
		} else {
			decoStrokeWidthListener = new ParamSeekListener(this, 1);
		}
		return decoStrokeWidthListener;
	}

	public final SeekBar1DirIntListener getOnDecoLineSpacingChangeListener() {
		if ( decoLineSpacingListener != null ) {
		} else {
			decoLineSpacingListener = new SizeSeekListener(this, 0);
		}
		return decoLineSpacingListener;
	}

	public final SeekBar1DirIntListener getOnTextBorderWidthChangeListener() {
		if ( textBorderWidthListener != null ) {
		} else {
			textBorderWidthListener = new SizeSeekListener(this, 8);
		}
		return textBorderWidthListener;
	}

	public final SeekBar1DirIntListener getOnShapeBorderWidthChangeListener() {
		if ( shapeBorderWidthListener != null ) {
		} else {
			shapeBorderWidthListener = new SizeSeekListener(this, 7);
		}
		return shapeBorderWidthListener;
	}

	public final SeekBar1DirIntListener getOnShapeBodyTransparencyChangeListener() {
		if ( shapeBodyTransparencyListener != null ) {
		} else {
			shapeBodyTransparencyListener = new ParamSeekListener(this, 7);
		}
		return shapeBodyTransparencyListener;
	}

	public final SeekBar1DirIntListener getOnCaiShapeLineSpacingChangeListener() {
		if ( caiShapeLineSpacingListener != null ) {
		} else {
			caiShapeLineSpacingListener = new ParamSeekListener(this, 8);
		}
		return caiShapeLineSpacingListener;
	}



	/**
	 * ParamSeekListener is also returned as an OnIndexChangedListener, so one class covers both
	 * slider and index events.
	 */
	public final OnIndexChangedListener getOnOverlayColorEventListenerKt() {
		if ( overlayColorListener != null ) {
		} else {
			overlayColorListener = new ParamSeekListener(this, 2);
		}
		return overlayColorListener;
	}

    public final SeekBar1DirIntListener getOnOverlayTransparencyChangeListener() {
        if ( overlayTransparencyListener != null ) {
        } else {
            overlayTransparencyListener = new SizeSeekListener(this, 2);
        }
        return overlayTransparencyListener;
    }

	/**
	 * SizeSeekListener likewise doubles as an index listener; its kind 3 here belongs to the image
	 * border color.
	 */
	public final OnIndexChangedListener getOnSbImgBorderColorEventListener() {
		if ( sbImgBorderColorListener != null ) {
		} else {
			sbImgBorderColorListener = new SizeSeekListener(this, 3);
		}
		return sbImgBorderColorListener;
	}



	public final OnIndexChangedListener getOnLineColorEventListener() {
		if (lineColorListener != null) {
		} else {
			lineColorListener = new SizeSeekListener(this, 1);
		}
		return lineColorListener;
	}

    public final SeekBar1DirIntListener getOnSbLineWidthChangeListener() {
        if ( sbLineWidthListener != null ) {
        } else {
            sbLineWidthListener = new ParamSeekListener(this, 6);
        }
        return sbLineWidthListener;
    }

    /**
     * Path-effect pickers use the same classes as index-selected listeners: SizeSeekListener kinds
     * 6 and 5 for shape and line, and ParamSeekListener kind 3 for decorations.
     */
    public final OnIndexSelectedListener getOnSbShapePathEffectItemClickListener() {
        if (sbShapePathEffectListener != null) {
        } else {
            sbShapePathEffectListener = new SizeSeekListener(this, 6);
        }
        return sbShapePathEffectListener;

    }

    public final OnIndexSelectedListener getOnSbLinePathEffectItemClickListener() {
        if (sbLinePathEffectListener != null) {
        } else {
            sbLinePathEffectListener = new SizeSeekListener(this, 5);
        }
        return sbLinePathEffectListener;
    }

    public final OnIndexSelectedListener getOnSbDecoPathEffectItemClickListener() {
		if ( sbDecoPathEffectListener != null ) {
		} else {
			sbDecoPathEffectListener = new ParamSeekListener(this, 3);
		}
		return sbDecoPathEffectListener;
	}

    /**
     * ToolButtonClickListener kinds 0 and 1 separate the item order action from the mixable item
     * Zmr action.
     */
    public final View.OnClickListener getOnSbItemOrderActionClickListener() {
        if (itemOrderActionListener != null) {
        } else {
            itemOrderActionListener = new ToolButtonClickListener(this, 0);
        }
        return itemOrderActionListener;
    }

    public final View.OnClickListener getOnSbMixableItemZmrActionClickListener() {
        if (mixableItemZmrActionListener != null) {
        } else {
            mixableItemZmrActionListener = new ToolButtonClickListener(this, 1);
        }
        return mixableItemZmrActionListener;
    }



    //endregion



    //==============
    // Common Methods
    //==============
    //region COMMON METHODS...

    public final SbSelectionController getSbItemsContainer() {
        // Returns the same controller as getPresenter.
        return selectionController;
    }

    /** The editor's name for the selection controller. */
    public final SbSelectionController getPresenter() {
        return selectionController;
    }

    /** Selects the newest item and redraws, so an item just added shows with its handles. */
    public final void redraw() {
        selectLastItem();
        invalidate();
    }

    /**
     * Delegates to redraw, so it also moves the selection to the last item.
     */
    public final void invalidateItems() {
        redraw();
    }

    /**
     * Created on first call and cached like the public getters above.
     */
    private final HostSeekListener getOnSbLineEndCapScaleChangeListener() {
        if (lineEndCapListener != null) {
        } else {
            lineEndCapListener = new HostSeekListener(this);
        }
        return lineEndCapListener;
    }

	private final PassiveSeekListener getOnSbLineStartCapScaleChangeListener() {
		if (lineStartCapListener != null) {
		} else {
			lineStartCapListener = new PassiveSeekListener(this);
		}
		return lineStartCapListener;
	}

    private final void setSelectedLineEndCap(int itemStyle) {
		selectionController.castToLine();
    }

	private final void setSelectedLineStartCap(int itemStyle) {
		selectionController.castToLine();
	}



    public final SbSelectionController selectionController;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        SbSelectionController controller = selectionController;
        // Items are drawn first so the hint and frame below paint over them; the order of these
        // passes decides what stays visible.
        controller.drawItems(canvas, false);

        PinMarker marker = pinMarker;

        // hint of the item the controller reports, drawn at that item's position
        if (controller.getSelectedItem() != null) {
            BaseItem hintItem = controller.getSelectedItem();
            if (hintItem != null) {
                // The hint is drawn in item-local coordinates: the canvas moves to the top-left of
                // the item's bounds, found by its bounds tag, and is restored so the frame below
                // uses view coordinates again.
                ViewportCache bounds = controller.getItemBounds().get(hintItem.getBoundsTag());
                canvas.save();
                canvas.translate(bounds.getBounds().left, bounds.getBounds().top);
                hintItem.drawHint(canvas, marker);
                canvas.restore();
            }
        }

        // mode 101: red frame with a handle on the middle of each edge
        if (mode == 101) {
            FolderLoadState holder = boundsHolder;
            RectF bounds = holder.getBounds();
            Paint paint = marker.strokePaint;
            // The color is set on the marker's own stroke paint object, so that paint keeps it
            // after this frame.
            paint.setColor(-65536);
            canvas.drawRect(bounds, paint);
            marker.drawDot(canvas, holder.getBounds().left, holder.getBounds().centerY());
            marker.drawDot(canvas, holder.getBounds().right, holder.getBounds().centerY());
            marker.drawDot(canvas, holder.getBounds().centerX(), holder.getBounds().top);
            marker.drawDot(canvas, holder.getBounds().centerX(), holder.getBounds().bottom);
        }
    }
    //endregion



    //==============
    //  Actions
    //==============
    //region actions

    @Override
    public final void onSelected(int action) {

		// Without a selected item every action is ignored. Action 0 calls toggleFlip, action 1
		// inverts flipY by XOR with true, and other numbers do nothing.
		BaseItem selMe = selectionController.getSelectedBaseItem();

		if ( selMe != null ) {

			switch (action) {
				case 0: {
					selMe.toggleFlip();
					invalidate();
				} break;

				case 1: {
					selMe.flipY ^= true;
					invalidate();
				} break;
			}
		}
    }

    //endregion



    //========
    // Item
    //========

	public final ArrayList<Uri> getImgUris() {

		SbSelectionController controller = selectionController;
		ArrayList<Uri> list = new ArrayList<>();
		ArrayList items = controller.items;
		if (!items.isEmpty()) {
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				BaseItem item = (BaseItem) iterator.next();
				// items of type 0 are rejected
				if (item.getType() == 0) {
					throw new ClassCastException();
				}
			}
		}
	    return list;
	}

	// an item dragged fully out of the container is deleted
	@Override
	public final void onItemLeftContainer() {
		removeSelectedItem();
	}

	public final void removeSelectedItem() {

		SbSelectionController controller = selectionController;
		// A selectedIndex of -1, or one at or past the list size, fails the range check and
		// nothing is removed.
		int selected = controller.selectedIndex;
		ArrayList items = controller.items;

		if ( selected >= 0 && selected < items.size() ) {

			BaseItem removed = (BaseItem) items.remove(controller.selectedIndex);
			// items of type 0 are rejected
			if (removed.getType() == 0) {
				throw new ClassCastException();
			}

			// The index is cleared because removal shifts later items down, so the old index would
			// point at another item or past the end.
			controller.selectedIndex = -1;

			// Resetting mode also stops the mode-101 frame from being drawn.
			mode = -1;

			invalidate();

			// callbackHolder is optional; when present, its content must be a CalnelixPhotoFragment,
			// which shows a message and refreshes its views.
			ClipHost host = controller.getHost();
			if (host != null) {
				CalnelixPhotoFragment fragment = (CalnelixPhotoFragment) host.content;
				// The fragment is told only after the redraw is requested, and updateViews is
				// called on it after the message.
				fragment.showMessage(R.string.item_removed, 0);
				fragment.updateViews();
			}
		}
	}

	public final void selectLastItem() {

		SbSelectionController controller = selectionController;
		// The last item becomes selected and gets status 1: with three items, selectedIndex
		// becomes 2. An empty list gives index -1 and get throws IndexOutOfBoundsException, so
		// redraw needs at least one item.
		ArrayList items = controller.items;
		((BaseItem) items.get(controller.selectedIndex = items.size() - 1)).status = 1;

		//modify status

		mode = -1;

		invalidate();
	}

}
