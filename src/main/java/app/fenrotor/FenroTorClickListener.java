/*
 * Routes taps on a label button bar to the shape-editing controller for the selected line shape.
 * Each tap first clears the bar's selection. Some actions forward straight to controller methods;
 * others toggle a bottom bar on the controller's tab bars. Toggling follows one pattern: a bar
 * that is already showing is hidden, and otherwise all bars are hidden, the chosen bar is bound to
 * the shape's current value and the tapped view is marked selected. Shapes whose draw mode rules
 * out the edit get a toast instead.
 */
package app.fenrotor;

import android.widget.Toast;
import app.remote.tasks.PromoCardBinding;

import app.paint.ColorAlpha;

import app.grid.ToolbarsController;

import android.content.res.Resources;
import android.view.View;

import app.tabstyle.CategoryPickerListener;
import app.tabstyle.DecoBarPresenter;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.fenleza.common.widget.ImgLabelBtnBarKt;

import app.tabs.TabStyleBarsContainer;

import java.util.ArrayList;
import java.util.Iterator;

import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;

import app.sticker.LineShape;
import app.sticker.StrokeStyle;

import app.filter.ui.ActionClickListener;
import app.filter.ui.ColorSwatchPicker;

import app.util.AppUtils;

import app.color.SwatchPanel;

import app.color.TagClickListener;


import folders.FolderListBinding;
import com.fenleza.pinstaphoto.R;

public final class FenroTorClickListener extends ActionClickListener {
	public FenroTorClickListener(DecoBarPresenter controller) {
		this.controller = controller;
	}

	public final DecoBarPresenter controller;

	/**
	 * Action indices 0 to 12 map to the branches below; any other value only clears the selection.
	 */
	@Override
	public final void onActionSelected(View view, int action) {
		ImgLabelBtnBarKt labelBar = (ImgLabelBtnBarKt) controller.holder;
		// Every action clears the label bar's selection first.
		labelBar.clearSelection();

		switch (action) {
		case 0:
			controller.openSettings();
			break;
		case 1:
			controller.onMixableItemAction(view);
			break;
		// Category picker toggle: the picker is created on first use and stored on the tab bars so
		// later taps reuse it, and a tap while it is showing just hides all bars.
		case 2: {
			ToolbarsController tabBars = controller.tabBars;
			CategoryPickerListener picker = tabBars.categoryPicker;
			if (picker == null) {
				picker = new CategoryPickerListener(tabBars.tabStyleBarsContainer, tabBars.resources, 1);
			}

			tabBars.categoryPicker = picker;
			if (picker.isShown()) {
				controller.tabBars.hideBars();
			} else {
				controller.tabBars.hideBars();
				// After hideBars the picker is fetched again through the same create-and-store
				// step, then wired to the line view and its selection container and filled from
				// the selected shape's drawMode and modes.
				ToolbarsController bars = controller.tabBars;
				CategoryPickerListener categoryPicker = bars.categoryPicker;
				if (categoryPicker == null) {
					categoryPicker = new CategoryPickerListener(bars.tabStyleBarsContainer, bars.resources, 1);
				}

				bars.categoryPicker = categoryPicker;
				SbSelectionController sbItemsContainer = ((SbLineView) controller.target).getSbItemsContainer();
				SbLineView lineView = (SbLineView) controller.target;
				categoryPicker.itemsContainer = sbItemsContainer;
				categoryPicker.sbView = lineView;
				LineShape shape = sbItemsContainer.getSelectedPicture();
				ArrayList modes = shape.modes;
				categoryPicker.setupColorItems(shape.drawMode, modes);
				view.setSelected(true);
			}
			break;
		}
		// drawMode 0 applies the fill color, 1 the stroke color, and 2 opens the two-item style
		// bar; any other drawMode does nothing beyond the cleared selection.
		case 3: {
			Integer colorItemId = 0;
			Integer imageItemId = 1;
			LineShape shape = ((SbLineView) controller.target).getSbItemsContainer().getSelectedPicture();
			ColorAlpha fillStyle = shape.fillStyle;
			int drawMode = shape.drawMode;
			if (drawMode == 0) {
				controller.applyStrokeStyle(view, drawMode, fillStyle.color);
			} else if (drawMode == 1) {
				controller.applyStrokeStyle(view, drawMode, shape.strokeStyle.color);
			} else if (drawMode == 2) {
				SwatchPanel sizeBar = controller.tabBars.getTabStyleBars();
				// If bar 4 is already showing, this tap closes it; handle-type shapes skip the bar
				// and apply their fill color directly.
				if (((TabStyleBarsContainer) sizeBar.host).isShowing(4)) {
					controller.tabBars.hideBars();
				} else if (shape.isHandleType()) {
					controller.applyStrokeStyle(view, drawMode, fillStyle.color);
				} else {
					controller.tabBars.hideBars();
					SwatchPanel tabStyleHelper = controller.tabBars.getTabStyleBars();
					SbLineView lineView = (SbLineView) controller.target;
					SbSelectionController target = ((SbLineView) controller.target).getSbItemsContainer();

					// item ids of the stroke style bar: 0 = color, 1 = image
					if (AppHelpers.o == null) {
						(AppHelpers.o = new ArrayList<>()).add(colorItemId);
						AppHelpers.o.add(imageItemId);
					}

					// AppHelpers.o is a static list shared across taps and built once as [0, 1],
					// so the ids are not rebuilt on later taps.
					ArrayList idArrayList = AppHelpers.o;
					Resources resources = controller.sizeFragment.mResources;

					ArrayList names = AppHelpers.p;
					if (names == null) {
						names = new ArrayList<>();
					}

					// The static name list is reused and cleared here so repeated taps do not
					// append duplicate names.
					AppHelpers.p = names;
					names.clear();
					if (AppHelpers.o == null) {
						(AppHelpers.o = new ArrayList<>()).add(colorItemId);
						AppHelpers.o.add(imageItemId);
					}

					ArrayList ids = AppHelpers.o;
					ArrayList itemNames = AppHelpers.p;
					Iterator iterator = ids.iterator();

					// Each id becomes a label: 0 adds the color string and 1 the image string,
					// while any other id adds nothing, which would leave the names shorter than
					// the ids.
					while (iterator.hasNext()) {
						int itemId = ((Number) iterator.next()).intValue();
						if (itemId == 0) {
							itemNames.add(resources.getString(R.string.stroke_item_color));
						} else if (itemId == 1) {
							itemNames.add(resources.getString(R.string.stroke_item_image));
						}
					}

					ArrayList nameArrayList = AppHelpers.p;
					ArrayList colors = AppUtils.getColors();
					// The panel is pointed at the current view, effect fragment and selection
					// before setItems; the first item is then bound to the color list and the bar
					// is shown.
					tabStyleHelper.sbLineView = lineView;
					tabStyleHelper.effectFragment = controller.effectFragment;
					tabStyleHelper.sbSelectionController = target;
					tabStyleHelper.mode = 102;
					((TabStyleBarsContainer) tabStyleHelper.host).setItems(4, idArrayList, nameArrayList, 0, (TagClickListener) tabStyleHelper.tagListener.a());
					tabStyleHelper.bindItems(tabStyleHelper.getItem(0), colors);
					((TabStyleBarsContainer) tabStyleHelper.host).show();
					view.setSelected(true);
				}
			}
			break;
		}
		// Fill transparency seek bar with id 6; shapes with drawMode 1 are refused with the
		// no-fill toast.
		case 4: {
			LineShape shape = ((SbLineView) controller.target).getSbItemsContainer().getSelectedPicture();
			if (shape.drawMode != 1) {
				PromoCardBinding seekBar = controller.tabBars.getFilterBar();
				if (((FolderListBinding) seekBar.promoList).isShown(6)) {
					controller.tabBars.hideBars();
				} else {
					controller.tabBars.hideBars();
					seekBar.bindListener(((SbLineView) controller.target).getOnShapeBodyTransparencyChangeListener());
					// The id 6 that isShown tests is passed together with 255 and the shape's
					// current fill alpha.
					seekBar.applyStyle(6, 255, shape.fillStyle.alpha);
					view.setSelected(true);
				}
			} else {
				controller.tabBars.hideBars();
				controller.decoFragment.showToast(R.string.toast_no_fill, Toast.LENGTH_SHORT);
			}
			break;
		}
		// Border width seek bar with id 7, given 80 and the stroke style's level; drawMode 0 gets
		// the no-border toast.
		case 5: {
			LineShape shape = ((SbLineView) controller.target).getSbItemsContainer().getSelectedPicture();
			if (shape.drawMode != 0) {
				PromoCardBinding seekBar = controller.tabBars.getFilterBar();
				if (((FolderListBinding) seekBar.promoList).isShown(7)) {
					controller.tabBars.hideBars();
				} else {
					controller.tabBars.hideBars();
					seekBar.bindListener(((SbLineView) controller.target).getOnShapeBorderWidthChangeListener());
					seekBar.applyStyle(7, 80, ((StrokeStyle) shape.strokeStyle.style).level);
					view.setSelected(true);
				}
			} else {
				controller.tabBars.hideBars();
				controller.decoFragment.showToast(R.string.toast_no_border, Toast.LENGTH_SHORT);
			}
			break;
		}
		// Line spacing seek bar with id 8, given 50 and the line metrics level; there is no
		// drawMode check, so every shape reaches it.
		case 6: {
			PromoCardBinding seekBar = controller.tabBars.getFilterBar();
			if (((FolderListBinding) seekBar.promoList).isShown(8)) {
				controller.tabBars.hideBars();
			} else {
				LineShape shape = ((SbLineView) controller.target).getSbItemsContainer().getSelectedPicture();
				controller.tabBars.hideBars();
				seekBar.bindListener(((SbLineView) controller.target).getOnCaiShapeLineSpacingChangeListener());
				seekBar.applyStyle(8, 50, shape.getLineMetrics().level);
				view.setSelected(true);
			}
			break;
		}
		// Path effect picker that opens on the stroke style's current level; drawMode 0 gets the
		// no-border toast, as in case 5.
		case 7: {
			LineShape shape = ((SbLineView) controller.target).getSbItemsContainer().getSelectedPicture();
			if (shape.drawMode != 0) {
				if (controller.tabBars.getToolsBar().isShown()) {
					controller.tabBars.hideBars();
				} else {
					controller.tabBars.hideBars();
					ColorSwatchPicker picker = controller.tabBars.getToolsBar();
					int effectIndex = shape.strokeStyle.level;
					picker.setupItems(effectIndex, ((SbLineView) controller.target).getOnSbShapePathEffectItemClickListener());
					view.setSelected(true);
				}
			} else {
				controller.tabBars.hideBars();
				controller.decoFragment.showToast(R.string.toast_no_border, Toast.LENGTH_SHORT);
			}
			break;
		}
		case 8:
			controller.onToggleOption(0);
			break;
		case 9:
			controller.onToggleOption(1);
			break;
		case 10:
			controller.onSelectionAction(view);
			break;
		// Flip toggle: bars are hidden, the flag is inverted, the shape is notified and the view
		// is invalidated to redraw; with no selected shape nothing else happens.
		case 11: {
			controller.tabBars.hideBars();
			SbLineView lineView = (SbLineView) controller.target;
			LineShape shape = lineView.selectionController.getSelectedPicture();
			if (shape != null) {
				shape.flag ^= true;
				shape.onFlipChanged();
				lineView.invalidate();
			}
			break;
		}
		case 12:
			controller.onOrderActionClick(view);
			break;
		default:
			break;
		}
	}
}
