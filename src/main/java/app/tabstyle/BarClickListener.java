/*
 * Dispatches taps on the bar's action buttons to panels that edit the selected group of the
 * SbLineView held by the owning DecoBarPresenter. onActionSelected first clears the button bar's
 * selection. It then either hands the tap to an owner method or opens one panel from the owner's
 * ToolbarsController: a category picker, an fx tab bar, a color bar, a seek bar or a path effect
 * bar. Each panel action toggles: a tap on an open panel only hides the bars, otherwise all bars
 * are hidden before the panel is filled from the group's current values and the tapped view is
 * marked selected. The panel and reset actions reach the owner's fields through
 * Objects.requireNonNull, so after the presenter clears its fragments they throw
 * NullPointerException.
 */
package app.tabstyle;

import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import app.ui.actions.FontManager;

import app.filter.ui.ActionClickListener;
import app.filter.ui.ColorSwatchPicker;

import folders.FolderListBinding;

import app.camera.CalnelixPhotoFragment;

import app.remote.tasks.PromoCardBinding;

import app.colorpicker.AlphaValueListener;
import app.colorpicker.SbSelectionController;
import app.colorpicker.SbLineView;


import app.grid.ToolbarsController;

import android.content.res.Resources;
import android.view.View;

import com.fenleza.common.widget.ImgLabelBtnBarKt;

import app.sticker.TextEditorState;
import app.sticker.StrokeStyle;

import app.tabs.TabStyleBarsContainer;


import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Objects;
import com.fenleza.pinstaphoto.R;

public final class BarClickListener extends ActionClickListener {
    /**
     * The presenter whose holder, target, tab bars and fragments every action reads; this listener
     * keeps no other state of its own.
     */
    public final DecoBarPresenter owner;

    public BarClickListener(DecoBarPresenter owner) {
        this.owner = owner;
    }

    /**
     * Because the holder's selection is cleared first and only the panel-opening paths here call
     * v.setSelected(true), a tap that closes a panel, resets, or shows a toast leaves no button
     * selected by this method.
     */
    @Override
    public final void onActionSelected(View v, int actionId) {
        ImgLabelBtnBarKt holder = (ImgLabelBtnBarKt) owner.holder;
        Objects.requireNonNull(holder);
        holder.clearSelection();

        switch (actionId) {
            case 0:
                owner.openSettings();
                return;
            case 1:
                owner.onMixableItemAction(v);
                return;
            case 2: {
                ToolbarsController tabBars = Objects.requireNonNull(owner.tabBars);
                // The picker is cached on the tab bars and built only when that field is null,
                // from tabStyleBarsContainer and resources, so later taps reuse the same instance
                // and its shown state.
                CategoryPickerListener bcd = tabBars.borderColorBarHolder;
                if (bcd == null) {
                    TabStyleBarsContainer container = tabBars.tabStyleBarsContainer;
                    Resources resources = tabBars.resources;
                    Objects.requireNonNull(container, "tabStyleBarsContainer");
                    Objects.requireNonNull(resources, "resources");
                    bcd = new CategoryPickerListener(container, resources, 0);
                }
                tabBars.borderColorBarHolder = bcd;
                // A tap while the picker is already shown acts as a close and skips the setup
                // below.
                if (bcd.isShown()) {
                    Objects.requireNonNull(owner.tabBars).hideBars();
                    return;
                }

                Objects.requireNonNull(owner.tabBars).hideBars();

                // The cache is read again after hideBars and rebuilt only if null, so the picker
                // configured below is the one stored on the tab bars.
                ToolbarsController bars = Objects.requireNonNull(owner.tabBars);
                CategoryPickerListener bd = bars.borderColorBarHolder;
                if (bd == null) {
                    TabStyleBarsContainer container = bars.tabStyleBarsContainer;
                    Resources resources = bars.resources;
                    Objects.requireNonNull(container, "tabStyleBarsContainer");
                    Objects.requireNonNull(resources, "resources");
                    bd = new CategoryPickerListener(container, resources, 0);
                }
                bars.borderColorBarHolder = bd;
                SbLineView target = Objects.requireNonNull((SbLineView) owner.target);
                SbSelectionController decoTools = target.getSbItemsContainer();
                SbLineView sbView = Objects.requireNonNull((SbLineView) owner.target);
                Objects.requireNonNull(decoTools, "decoContainer");
                bd.itemsContainer = decoTools;
                bd.sbView = sbView;
                // Throws if no group is selected; the picker's items are set up from the group's
                // drawMode and its modes list.
                TextEditorState finiteTextDecoration = Objects.requireNonNull(decoTools.getSelectedGroup());
                ArrayList values = finiteTextDecoration.modes;
                bd.setupColorItems(finiteTextDecoration.drawMode, values);
                v.setSelected(true);
                return;
            }
            case 3: {
                SbLineView target = Objects.requireNonNull((SbLineView) owner.target);
                TextEditorState decoItem = Objects.requireNonNull(target.getSbItemsContainer().getSelectedGroup());
                // drawMode chooses the panel: 2 opens the fx tab bar, 0 and 1 open the color bar,
                // and any other value breaks out and does nothing beyond the cleared selection.
                int type = decoItem.drawMode;
                if (type != 0) {
                    if (type != 2) {
                        break;
                    }
                    TabStyleBar fxBar = Objects.requireNonNull(owner.tabBars).getFxBar();
                    Objects.requireNonNull(owner.sizeFragment);
                    // Tab set 5 already showing means the fx panel is open, so this tap only
                    // closes it.
                    if (((TabStyleBarsContainer) fxBar.container).isShowing(5)) {
                        Objects.requireNonNull(owner.tabBars).hideBars();
                        return;
                    }
                    Objects.requireNonNull(owner.tabBars).hideBars();

                    TabStyleBar borderDelegator = Objects.requireNonNull(owner.tabBars).getFxBar();
                    SbLineView sbView = Objects.requireNonNull((SbLineView) owner.target);
                    CalnelixPhotoFragment fragment = Objects.requireNonNull(owner.effectFragment);
                    SbSelectionController decoTools = Objects.requireNonNull((SbLineView) owner.target).getSbItemsContainer();
                    Objects.requireNonNull(owner.sizeFragment);
                    Objects.requireNonNull(owner.sizeFragment);
                    Objects.requireNonNull(owner.sizeFragment);
                    // fx tab ids are created once: 0 and 1
                    if (AppUtils.fxTabIds == null) {
                        (AppUtils.fxTabIds = new ArrayList<>()).add(0);
                        ArrayList ids = AppUtils.fxTabIds;
                        Objects.requireNonNull(ids);
                        ids.add(1);
                    }
                    ArrayList tabIds = Objects.requireNonNull(AppUtils.fxTabIds);
                    CalnelixPhotoFragment sizeFragment = Objects.requireNonNull(owner.sizeFragment);
                    Resources resources = sizeFragment.mResources;
                    // mResources is a Kotlin lateinit-style property: reading it before the
                    // fragment sets it throws UninitializedPropertyAccessException rather than
                    // yielding null.
                    if (resources == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mResources");
                        throw null;
                    }
                    ArrayList labels = AppUtils.fxTabLabels;
                    if (labels == null) {
                        labels = new ArrayList<>();
                    }
                    // The static label list is reused and cleared before refilling, so repeated
                    // taps never add labels twice; with ids [0, 1] it ends as [title_shapes,
                    // footer_background].
                    AppUtils.fxTabLabels = labels;
                    labels.clear();
                    if (AppUtils.fxTabIds == null) {
                        (AppUtils.fxTabIds = new ArrayList<>()).add(0);
                        ArrayList ids = AppUtils.fxTabIds;
                        Objects.requireNonNull(ids);
                        ids.add(1);
                    }
                    ArrayList ids = Objects.requireNonNull(AppUtils.fxTabIds);
                    ArrayList labelList = Objects.requireNonNull(AppUtils.fxTabLabels);
                    // one label per fx tab id
                    int size = ids.size();
                    // Id 0 maps to title_shapes and id 1 to footer_background; any other id adds
                    // no label, so the label list can end up shorter than the id list.
                    for (int index = 0; index < size; index++) {
                        int id = (Integer) ids.get(index);
                        if (id != 0) {
                            if (id == 1) {
                                labelList.add(resources.getString(R.string.footer_background));
                            }
                        } else {
                            labelList.add(resources.getString(R.string.title_shapes));
                        }
                    }
                    ArrayList tabLabels = Objects.requireNonNull(AppUtils.fxTabLabels);
                    ArrayList colors = AppUtils.getColors();
                    Objects.requireNonNull(decoTools, "decoContainer");
                    // The bar gets the view, fragment and item container it will edit. Then tab
                    // set 5 gets the ids, labels, selected position 0 and the bar's own click
                    // listener, the items for tab 0 are loaded with the shared color list, and the
                    // container is shown.
                    borderDelegator.sbView = sbView;
                    borderDelegator.fragment = fragment;
                    borderDelegator.itemsContainer = decoTools;
                    borderDelegator.barId = 101;
                    ((TabStyleBarsContainer) borderDelegator.container).setItems(5, tabIds, tabLabels, 0, (View.OnClickListener) borderDelegator.tabStyle.get());
                    borderDelegator.setItems(borderDelegator.getItemsForTab(0), colors);
                    ((TabStyleBarsContainer) borderDelegator.container).show();
                    v.setSelected(true);
                    return;
                }
                int color = decoItem.strokeStyle.color;
                Objects.requireNonNull(owner.spacingFragment);
                // Only drawMode 0 or 1 reaches here, giving barId 110 or 111; the same id tests
                // whether the bar is already open and is passed to bind.
                int barId = type != 0 ? type != 1 ? -1 : 111 : 110;
                if (Objects.requireNonNull(owner.tabBars).getTabBar().isSelectedShown(barId)) {
                    Objects.requireNonNull(owner.tabBars).hideBars();
                    return;
                }
                Objects.requireNonNull(owner.tabBars).hideBars();

                FontManager tabBar = Objects.requireNonNull(owner.tabBars).getTabBar();
                SbLineView sbView = Objects.requireNonNull((SbLineView) owner.target);
                // The color listener is cached on the view and created only once, with argument 0;
                // its mode is rewritten to the current drawMode on every open, so one instance
                // serves both modes.
                AlphaValueListener listener = sbView.decoColorListener;
                AlphaValueListener colorListener = listener == null ? new AlphaValueListener(sbView, 0) : listener;
                sbView.decoColorListener = colorListener;
                colorListener.mode = type;
                // The bar starts from the stroke color read from the group before the bars were
                // hidden.
                tabBar.bind(colorListener, owner.effectFragment, barId, AppUtils.getColors(), color);
                v.setSelected(true);
                return;
            }
            case 4: {
                SbLineView target = Objects.requireNonNull((SbLineView) owner.target);
                TextEditorState decoItem = Objects.requireNonNull(target.getSbItemsContainer().getSelectedGroup());
                // The transparency seek bar is offered only when drawMode is not 0; for drawMode 0
                // the bars are hidden and the not-available toast is shown instead.
                if (decoItem.drawMode != 0) {
                    PromoCardBinding bar = Objects.requireNonNull(owner.tabBars).getFilterBar();
                    Objects.requireNonNull(owner.fillFragment);
                    if (((FolderListBinding) bar.seekBar).isShown(9)) {
                        Objects.requireNonNull(owner.tabBars).hideBars();
                        return;
                    }

                    Objects.requireNonNull(owner.tabBars).hideBars();

                    SbLineView sbView = Objects.requireNonNull((SbLineView) owner.target);
                    // The change listener is attached before showSeekBar, which gets id 9, 255 and
                    // the fill style's current alpha as its starting value.
                    bar.setOnChangeListener(sbView.getOnDecoBkgTransparencyChangeListener());
                    bar.showSeekBar(9, 255, decoItem.fillStyle.alpha);
                    v.setSelected(true);
                    return;
                }
                Objects.requireNonNull(owner.tabBars).hideBars();
                Objects.requireNonNull(owner.decoFragment).showToast(R.string.toast_not_available, Toast.LENGTH_SHORT);
                return;
            }
            case 5: {
                SbLineView target = Objects.requireNonNull((SbLineView) owner.target);
                TextEditorState decoItem = Objects.requireNonNull(target.getSbItemsContainer().getSelectedGroup());
                // Stroke width opens for every drawMode except 1; drawMode 1 hides the bars and
                // shows the no_fill toast instead.
                if (decoItem.drawMode != 1) {
                    PromoCardBinding bar = Objects.requireNonNull(owner.tabBars).getFilterBar();
                    Objects.requireNonNull(owner.fillFragment);
                    if (((FolderListBinding) bar.seekBar).isShown(10)) {
                        Objects.requireNonNull(owner.tabBars).hideBars();
                        return;
                    }

                    Objects.requireNonNull(owner.tabBars).hideBars();

                    SbLineView sbView = Objects.requireNonNull((SbLineView) owner.target);
                    bar.setOnChangeListener(sbView.getOnDecoStrokeWidthChangeListener());
                    // The stroke style's style object is cast to StrokeStyle, and its level
                    // becomes the seek bar's starting value with id 10 and 80.
                    StrokeStyle strokeStyle = (StrokeStyle) decoItem.strokeStyle.style;
                    bar.showSeekBar(10, 80, strokeStyle.level);
                    v.setSelected(true);
                    return;
                }
                Objects.requireNonNull(owner.tabBars).hideBars();
                Objects.requireNonNull(owner.decoFragment).showToast(R.string.toast_no_fill, Toast.LENGTH_SHORT);
                return;
            }
            case 6: {
                // No drawMode check here. The shown test comes before the group lookup, so closing
                // works even with nothing selected, while opening throws if no group is selected.
                PromoCardBinding bar = Objects.requireNonNull(owner.tabBars).getFilterBar();
                Objects.requireNonNull(owner.fillFragment);
                if (((FolderListBinding) bar.seekBar).isShown(11)) {
                    Objects.requireNonNull(owner.tabBars).hideBars();
                    return;
                }
                SbLineView target = Objects.requireNonNull((SbLineView) owner.target);
                TextEditorState finiteTextDecoration = Objects.requireNonNull(target.getSbItemsContainer().getSelectedGroup());
                Objects.requireNonNull(owner.tabBars).hideBars();

                SbLineView sbView = Objects.requireNonNull((SbLineView) owner.target);
                bar.setOnChangeListener(sbView.getOnDecoLineSpacingChangeListener());
                // Seek bar id 11 with 50 starts from the group's current line metrics level.
                bar.showSeekBar(11, 50, finiteTextDecoration.getLineMetrics().level);
                v.setSelected(true);
                return;
            }
            case 7: {
                SbLineView target = Objects.requireNonNull((SbLineView) owner.target);
                TextEditorState decoItem = Objects.requireNonNull(target.getSbItemsContainer().getSelectedGroup());
                // Same rule as stroke width: drawMode 1 gives the no_fill toast instead of the
                // path effect bar.
                if (decoItem.drawMode != 1) {
                    // Only the tools bar's shown state decides the toggle, so this tap closes the
                    // tools bar whatever it is currently showing.
                    if (Objects.requireNonNull(owner.tabBars).getToolsBar().isShown()) {
                        Objects.requireNonNull(owner.tabBars).hideBars();
                        return;
                    }

                    Objects.requireNonNull(owner.tabBars).hideBars();

                    ColorSwatchPicker pathEffectColorBar = Objects.requireNonNull(owner.tabBars).getToolsBar();
                    // The stroke style's level is passed as the preselected effect index, with the
                    // view's path effect click listener.
                    int effectIndex = decoItem.strokeStyle.level;
                    SbLineView itemContainer = Objects.requireNonNull((SbLineView) owner.target);
                    pathEffectColorBar.setupItems(effectIndex, itemContainer.getOnSbDecoPathEffectItemClickListener());
                    v.setSelected(true);
                    return;
                }
                Objects.requireNonNull(owner.tabBars).hideBars();
                Objects.requireNonNull(owner.decoFragment).showToast(R.string.toast_no_fill, Toast.LENGTH_SHORT);
                return;
            }
            case 8:
                owner.onToggleOption(0);
                return;
            case 9:
                owner.onToggleOption(1);
                return;
            case 10:
                owner.onSelectionAction(v);
                return;
            case 11: {
                // Bars are hidden first; with no selected group the tap does nothing more, where
                // the other actions would throw.
                Objects.requireNonNull(owner.tabBars).hideBars();
                SbLineView sbView = Objects.requireNonNull((SbLineView) owner.target);
                TextEditorState decoItem = sbView.getSbItemsContainer().getSelectedGroup();
                if (decoItem != null) {
                    // invalidate makes the view redraw with the reset values.
                    decoItem.reset();
                    sbView.invalidate();
                    return;
                }
                break;
            }
            case 12:
                owner.onOrderActionClick(v);
                return;
            default:
                break;
        }
    }
}
