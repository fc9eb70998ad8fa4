/*
 * Routes taps on the photo grid screen's footer items to the host fragment, with one instance per
 * footer row: mode 0 serves the tag sub bar, and any other mode serves the main footer. Most
 * actions are toggles. When the action's panel is already open, a tap returns the host to its
 * default mode or hides the bars. Otherwise the tap shows a subtitle, hides the other bars,
 * attaches a listener to a shared seek or tab bar, fills it from the current value, marks the
 * tapped view selected and records a controller mode. That recorded mode is what the next tap
 * checks. Action 13 builds the sub bar, wiring it to a mode-0 instance cached on the host. Several
 * lists and icons are cached in static fields on AndroidUtils and AppHelpers, so they are shared
 * by every call.
 */
package app.camera;

import calnelix.CalnelixListener;
import calnelix.CalnelixManager;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.BindingHolder;
import com.google.android.gms.internal.ads.CellData;
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.fenleza.common.widget.ActionLayerKt;
import com.fenleza.common.widget.ImgLabelBtnBarKt;
import com.fenleza.common.widget.SeekBar1DirIntKt;
import com.fenleza.common.widget.SeekBar2DirIntKt;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

import ads.remote.AndroidUtils;
import folders.FolderListBinding;
import app.sheets.BaseFragment;
import app.categories.CategoryPickerFragment;
import gridmodel.GridState;
import app.grid.GridBase;
import app.ui.actions.FontManager;
import app.editor.EditorScreen;
import app.filter.ui.ActionClickListener;
import app.filter.ui.ContainerSize;
import app.filter.ui.FlipAdapter;
import app.grid.ShadowSpec;
import app.filter.ui.ItemClickListener;
import app.filter.ui.SeekBar1DirIntListener;
import app.filter.ui.TabClickListener;
import app.grid.ColorSeekListener;
import app.grid.GridTouchController;
import app.grid.ImageGridView;
import app.grid.ImageTagView;
import app.grid.OpacitySeekListener;
import app.grid.ToolbarsController;
import app.ui2.IconBase;
import app.icons3.AdsDrawable;
import app.icons3.BkgIcon;
import app.layer.SeekBarLayer;
import app.lazy.LazyValue;
import app.listener.HostSeekBarListener;
import app.calnelix.clip.ArClipFragment;
import app.calnelix.clip.ViewStateBinder;
import app.model.GridData;
import app.widget.SeekBarRowBinding;
import app.sticker.BaseItem;
import app.tag.TagItemsAdapter;
import app.tabs.TabStyleBarsContainer;
import app.tagicons.LabelIcon;
import app.titlebar.SubTitleBar;
import app.model.ModelBase;
import app.gridimage.GridImageController;
import app.viewer.ImageViewerBinding;

import java.util.ArrayList;
import java.util.Iterator;
import com.fenleza.pinstaphoto.R;

/**
 * The whole state is the row mode and the host fragment. Every action reads and changes the host's
 * bars, controller and grid view, so all of these must be set up before any tap arrives.
 */
public final class CalnelixFooterClickListener extends ActionClickListener {
    /**
     * Fixed at construction. Only 0 selects the tag sub bar branch; every other value, including
     * negatives, takes the main footer branch.
     */
    public final int
            mode;

    /**
     * Only stores its arguments. A null fragment is not detected here and would fail at the first
     * tap, because every action dereferences host.
     */
    public CalnelixFooterClickListener(CalnelixPhotoFragment calnelixFragment, int mode) {
        super();
        this.mode = mode;
        host = calnelixFragment;
    }

    /**
     * The fragment that owns the title bar, both footer rows, the action and seek bars, the grid
     * controller and the activity listener used by every action.
     */
    public final CalnelixPhotoFragment
            host;

    @Override
    public final void onActionSelected(View v, int action) {
        // Each branch first clears the selection on one footer row, then may select the tapped
        // view. After a tap, the selection reflects only the newly opened panel.
        switch (mode) {
            case 0:
                // Clears the sub bar's own selection. Both of its actions close or reopen a panel,
                // so the previously selected item would otherwise stay highlighted.
                host.mFooterBar.subBar.clearSelection();
                switch (action) {
                    // Tag switch. Toggles tab bar 3, which lists pending codes as numbered tabs
                    // and the items of the selected tag's category.
                    case 0: {
                        // The viewer binding is created lazily and written back to the controller,
                        // so later taps reuse the same binding and its adapter and listeners.
                        final ToolbarsController actionItemsBarContainer1 = host.mActionItemsBarContainer;
                        ImageViewerBinding binding1 = actionItemsBarContainer1.imageViewerBinding;
                        if (binding1 == null) {
                            binding1 = new ImageViewerBinding(actionItemsBarContainer1.tabStyleBarsContainer, actionItemsBarContainer1.resources);
                        }
                        actionItemsBarContainer1.imageViewerBinding = binding1;
                        // If tab 3 is already open, this tap only closes it. The bars are hidden
                        // on both paths, so reopening always starts from hidden bars.
                        if (((TabStyleBarsContainer) binding1.tabBars).isShowing(3)) {
                            host.mActionItemsBarContainer.hideBars();
                            break;
                        }
                        host.mActionItemsBarContainer.hideBars();
                        final ToolbarsController actionItemsBarContainer4 = host.mActionItemsBarContainer;
                        // Repeats the lazy lookup, so a binding is present here even if the field
                        // changed while the bars were being hidden.
                        ImageViewerBinding binding2 = actionItemsBarContainer4.imageViewerBinding;
                        if (binding2 == null) {
                            binding2 = new ImageViewerBinding(actionItemsBarContainer4.tabStyleBarsContainer, actionItemsBarContainer4.resources);
                        }
                        actionItemsBarContainer4.imageViewerBinding = binding2;
                        final ImageTagView mImageTagView = host.mCalnelixOverlayView;
                        // The shared cachedListE is created once, stored back and cleared. It is
                        // reused as scratch space rather than allocated per tap.
                        ArrayList pendingCodes = AndroidUtils.getPendingCodes();
                        ArrayList cachedListE = AndroidUtils.cachedListE;
                        if (cachedListE == null) {
                            cachedListE = new ArrayList();
                        }
                        AndroidUtils.cachedListE = cachedListE;
                        cachedListE.clear();
                        // labels, cachedListE and numberLabels are all the same list object.
                        // Clearing and filling labels is what numberLabels later passes to
                        // showTabs.
                        final ArrayList labels = AndroidUtils.cachedListE;
                        int count = AndroidUtils.getPendingCodes().size();
                        labels.clear();
                        // Labels "1".."count"
                        int index = 0;
                        while (index < count) {
                            index++;
                            labels.add(String.valueOf(index));
                        }
                        final ArrayList numberLabels = AndroidUtils.cachedListE;
                        // The overlay view is both the source of the selected tag and the listener
                        // for tag changes, so edits made in the bar flow back into it.
                        binding2.mManager = host;
                        binding2.imageTagView = mImageTagView;
                        binding2.tagChangeListener = mImageTagView;
                        // A tag must be selected when this runs. Its level picks the category tab
                        // and the item list, and its icon code picks the highlighted item.
                        final IconBase selectedImageTag = mImageTagView.getSelectedImageTag();
                        final int category = selectedImageTag.level;
                        final int itemIndex = selectedImageTag.iconCode();
                        ArrayList categoryItems = ((CalnelixPhotoFragment) binding2.mManager).getCategoryItems(category);
                        TabStyleBarsContainer tabBars = (TabStyleBarsContainer) binding2.tabBars;
                        // The tab click listener is held in a LazyValue and built on its first
                        // getValue call, so it is created only when the tabs are first shown.
                        tabBars.showTabs(3, pendingCodes, numberLabels, category, (TabClickListener) ((LazyValue) binding2.tabClickListener).getValue());
                        RecyclerView itemsView = (RecyclerView) tabBars.itemsView;
                        TagItemsAdapter itemsAdapter = (TagItemsAdapter) binding2.itemsAdapter;
                        // The items adapter is created once per binding and kept there, so
                        // reopening the panel reuses the same adapter.
                        if (itemsAdapter == null) {
                            itemsAdapter = new TagItemsAdapter((Resources) binding2.resources);
                        }
                        binding2.itemsAdapter = itemsAdapter;
                        // True when the RecyclerView is not yet showing this adapter. It is passed
                        // to showItems so that method can tell a first attach from a refresh.
                        final boolean isNewAdapter = !itemsAdapter.equals(itemsView.getAdapter());
                        // As an Android colour int, -1 has all bits set, which is opaque white.
                        itemsView.setBackgroundColor(-1);
                        ((TabStyleBarsContainer) binding2.tabBars).showItems(itemsAdapter, categoryItems, itemIndex, (ItemClickListener) ((LazyValue) binding2.itemClickListener).getValue(), isNewAdapter);
                        tabBars.showBars();
                        // Selecting the tapped view after the bars are shown keeps the footer
                        // highlight in step with the open panel.
                        v.setSelected(true);
                        break;
                    }
                    // Tag background colour. Toggles the colour bar with id 113. The same id is
                    // checked and then bound, so a second tap closes the bar.
                    case 1: {
                        if (host.mActionItemsBarContainer.getTabBar().isSelectedShown(113)) {
                            host.mActionItemsBarContainer.hideBars();
                            break;
                        }
                        // Each of the ten values is below 2^32, so the int cast keeps its 32-bit
                        // pattern. Values with the top bit set become negative ints, as packed
                        // colours do.
                        long[] vector = {4289331200L, 4294553633L, 4294955008L, 4281960997L, 4281421450L, 4286982295L, 4288889223L, 4286075433L, 4284521676L, 4291559424L};
                        ArrayList colorList = new ArrayList();
                        for (int n = 0; n < 10; ++n) {
                            colorList.add((int) vector[n]);
                        }
                        // Other bars are hidden before binding, so only the colour bar is visible
                        // afterwards.
                        host.mActionItemsBarContainer.hideBars();
                        FontManager colorBars = host.mActionItemsBarContainer.getTabBar();
                        final ImageTagView mImageTagView = host.mCalnelixOverlayView;
                        // Binds the overlay view as the target and preselects the selected tag's
                        // current background colour.
                        colorBars.bind(mImageTagView, null, 113, colorList, mImageTagView.getImageTagBkgSrcColor());
                        v.setSelected(true);
                        break;
                    }
                }
                return;
            default:
                // The main footer branch clears the main row's selection before acting on the
                // tapped item.
                host.mFooterBar.mainBar.clearSelection();
                switch (action) {
                    // Zoom. Uses controller mode 1 as its open/closed flag.
                    case 0: {
                        // When zoom mode is already active, the tap returns the host to default
                        // mode instead of reopening the bar.
                        if (host.mCalnelixController.mode == 1) {
                            host.resetToDefaultMode();
                            break;
                        }
                        ((SubTitleBar) host.mTitleBar.extraObject).show(R.string.footer_zoom);
                        host.showTitleBar();
                        host.mActionItemsBarContainer.hideBars();
                        final ToolbarsController actionItemsBarContainer24 = host.mActionItemsBarContainer;
                        // The listener gets code 4 and the host, and is attached to the
                        // two-direction bar before the bar is shown, so the first drag is already
                        // forwarded.
                        final HostSeekBarListener seekBarListener = new HostSeekBarListener(4, host);
                        ((SeekBar2DirIntKt) ((SeekBarRowBinding) ((SeekBarLayer) actionItemsBarContainer24.seekBars.twoDirSeekBarLayer).holder).seekBar).setOnSeekBarChangeListener(seekBarListener);
                        final ToolbarsController actionItemsBarContainer25 = host.mActionItemsBarContainer;
                        // The bar starts at the controller's current zoom progress, so reopening
                        // it does not change the zoom.
                        final int value = host.mCalnelixController.zoomLevel.progress;
                        final FolderListBinding seekBars = actionItemsBarContainer25.seekBars;
                        // All seek bars are hidden first, so only the two-direction bar, marked
                        // type 2, is visible after show.
                        seekBars.hideAll();
                        final SeekBarLayer layer = (SeekBarLayer) seekBars.twoDirSeekBarLayer;
                        layer.type = 2;
                        final SeekBarRowBinding seekBarHolder = (SeekBarRowBinding) layer.holder;
                        ((SeekBar2DirIntKt) seekBarHolder.seekBar).setRange(140, -100, value);
                        ((LinearLayout) seekBarHolder.root).setVisibility(View.VISIBLE);
                        seekBars.show();
                        v.setSelected(true);
                        // The mode is set last. A second tap on zoom then finds mode 1 and resets
                        // instead of reopening.
                        host.mCalnelixController.setMode(1);
                        break;
                    }
                    case 1: {
                        // Actions 1 and 2 share one host helper, differing only in the boolean
                        // passed.
                        CalnelixPhotoFragment.onFocusChanged(host, v, true);
                        break;
                    }
                    case 2: {
                        CalnelixPhotoFragment.onFocusChanged(host, v, false);
                        break;
                    }
                    // Width. Uses mode 3. The one-direction seek bar is shared by width, corners
                    // and vignette, so each of these replaces its listener before showing it.
                    case 3: {
                        if (host.mCalnelixController.mode == 3) {
                            host.resetToDefaultMode();
                            break;
                        }
                        ((SubTitleBar) host.mTitleBar.extraObject).show(R.string.footer_width);
                        host.showTitleBar();
                        host.mActionItemsBarContainer.hideBars();
                        final ToolbarsController actionItemsBarContainer18 = host.mActionItemsBarContainer;
                        final GridTouchController mCalnelixController7 = host.mCalnelixController;
                        // The controller keeps one lazily created listener for this bar. It is
                        // written back so later width taps attach the same instance.
                        ColorSeekListener colorSeekListener = mCalnelixController7.tertiaryColorListener;
                        if (colorSeekListener == null) {
                            colorSeekListener = new ColorSeekListener(mCalnelixController7);
                        }
                        mCalnelixController7.tertiaryColorListener = colorSeekListener;
                        ((SeekBar1DirIntKt) ((BindingHolder) ((SeekBarLayer) actionItemsBarContainer18.seekBars.oneDirSeekBarLayer).holder).m).setOnSeekBarChangeListener(colorSeekListener);
                        final ToolbarsController actionItemsBarContainer19 = host.mActionItemsBarContainer;
                        final ShadowSpec gridGeometry = host.mCalnelixController.gridGeometry;
                        // The bar runs up to the geometry's sizeRange and starts at extraSize. For
                        // example, a sizeRange of 50 and extraSize of 10 show the bar at 10 of 50.
                        final int maxValue = gridGeometry.sizeRange;
                        final int current = gridGeometry.extraSize;
                        // The first argument, 3, matches the mode set below, tying the bar to
                        // width.
                        actionItemsBarContainer19.seekBars.showOneDirSeekBar(3, maxValue, current);
                        v.setSelected(true);
                        host.mCalnelixController.setMode(3);
                        break;
                    }
                    case 4: {
                        // Corners. Uses mode 4, and a tap while it is active resets to default
                        // mode.
                        if (host.mCalnelixController.mode == 4) {
                            host.resetToDefaultMode();
                            break;
                        }
                        ((SubTitleBar) host.mTitleBar.extraObject).show(R.string.footer_corners);
                        host.showTitleBar();
                        host.mActionItemsBarContainer.hideBars();
                        final ToolbarsController actionItemsBarContainer21 = host.mActionItemsBarContainer;
                        final GridTouchController mCalnelixController17 = host.mCalnelixController;
                        // Like width, this lazily creates a controller-owned listener and keeps
                        // it, then swaps it onto the shared one-direction bar.
                        OpacitySeekListener opacityListener = mCalnelixController17.tertiaryOpacityListener;
                        if (opacityListener == null) {
                            opacityListener = new OpacitySeekListener(mCalnelixController17);
                        }
                        mCalnelixController17.tertiaryOpacityListener = opacityListener;
                        ((SeekBar1DirIntKt) ((BindingHolder) ((SeekBarLayer) actionItemsBarContainer21.seekBars.oneDirSeekBarLayer).holder).m).setOnSeekBarChangeListener(opacityListener);
                        final ToolbarsController actionItemsBarContainer22 = host.mActionItemsBarContainer;
                        final int current = host.mCalnelixController.cornerHandle.progress;
                        // The maximum is fixed at 20. For example, a cornerHandle progress of 5
                        // shows the bar at 5 of 20.
                        actionItemsBarContainer22.seekBars.showOneDirSeekBar(4, 20, current);
                        v.setSelected(true);
                        host.mCalnelixController.setMode(4);
                        break;
                    }
                    case 5: {
                        // Actions that open no panel of their own hide the secondary subtitle, so
                        // no stale label stays visible.
                        if (host.mTitleBar.isShowingSecond()) {
                            ((SubTitleBar) host.mTitleBar.extraObject).hide();
                        }
                        final GridTouchController mCalnelixController22 = host.mCalnelixController;
                        // XOR with true flips the flag. update then redraw apply the change on
                        // every tap, whichever way the flag went.
                        mCalnelixController22.overlayEnabled ^= true;
                        mCalnelixController22.update();
                        mCalnelixController22.redraw();
                        break;
                    }
                    case 6: {
                        if (host.mTitleBar.isShowingSecond()) {
                            ((SubTitleBar) host.mTitleBar.extraObject).hide();
                        }
                        // Opens the editor screen with the grid's current filter index and
                        // vignette alpha. host.mListener must be the photo activity, or the cast
                        // throws.
                        final CalnelixListener mListener = host.mListener;
                        final int selectedFilterIndex = host.mCalnelixGridView.getSelectedFilterIndex();
                        final int vignetteAlpha = host.mCalnelixGridView.getVignetteAlpha();
                        CalnelixPhotoActivityKt activity = (CalnelixPhotoActivityKt) mListener;
                        final BaseFragment fragment = new EditorScreen();
                        final Bundle bundle = new Bundle();
                        bundle.putInt("filterIndex", selectedFilterIndex);
                        bundle.putInt("vignetteAlpha", vignetteAlpha);
                        // isPro is always passed as true here.
                        bundle.putBoolean("isPro", true);
                        fragment.applyArguments(bundle);
                        activity.showSubFragment(fragment);
                        break;
                    }
                    case 7: {
                        // Vignette. Uses mode 5, and a tap while it is active resets to default
                        // mode.
                        if (host.mCalnelixController.mode == 5) {
                            host.resetToDefaultMode();
                            break;
                        }
                        ((SubTitleBar) host.mTitleBar.extraObject).show(R.string.footer_vignette);
                        host.showTitleBar();
                        host.mActionItemsBarContainer.hideBars();
                        final ToolbarsController actionItemsBarContainer27 = host.mActionItemsBarContainer;
                        // The grid view supplies its own vignette listener, so bar moves go
                        // straight to the grid rather than through the controller.
                        final SeekBar1DirIntListener onGridVignetteChangeListener = host.mCalnelixGridView.getOnGridVignetteChangeListener();
                        ((SeekBar1DirIntKt) ((BindingHolder) ((SeekBarLayer) actionItemsBarContainer27.seekBars.oneDirSeekBarLayer).holder).m).setOnSeekBarChangeListener(onGridVignetteChangeListener);
                        final ToolbarsController actionItemsBarContainer28 = host.mActionItemsBarContainer;
                        final int vignetteAlpha = host.mCalnelixGridView.getVignetteAlpha();
                        // The bar runs from its minimum up to 255 and starts at the grid's current
                        // vignette alpha.
                        actionItemsBarContainer28.seekBars.showOneDirSeekBar(5, 255, vignetteAlpha);
                        v.setSelected(true);
                        host.mCalnelixController.setMode(5);
                        break;
                    }
                    case 8: {
                        if (host.mTitleBar.isShowingSecond()) {
                            ((SubTitleBar) host.mTitleBar.extraObject).hide();
                        }
                        final CalnelixListener mListener2 = host.mListener;
                        CalnelixPhotoActivityKt activity = (CalnelixPhotoActivityKt) mListener2;
                        // The clip fragment's existing argument bundle is fetched, extended and
                        // re-applied. The type picker and AR action bar are turned off, and
                        // viewsReady is set before the fragment is shown.
                        final ArClipFragment fragment = new ArClipFragment();
                        final Bundle bundle = fragment.obtainArguments();
                        bundle.putBoolean("showTypePicker", false);
                        bundle.putBoolean("showArActionBar", false);
                        bundle.putBoolean("isPro", true);
                        fragment.applyArguments(bundle);
                        fragment.viewsReady = true;
                        activity.showSubFragment(fragment);
                        break;
                    }
                    // Rotation. Steps the grid orientation one quarter and redraws immediately,
                    // without opening a bar or changing the controller mode.
                    case 9: {
                        if (host.mTitleBar.isShowingSecond()) {
                            ((SubTitleBar) host.mTitleBar.extraObject).hide();
                        }
                        final ImageGridView mCalnelixGridView5 = host.mCalnelixGridView;
                        final Rect bounds = mCalnelixGridView5.grid.bounds();
                        final GridBase grid = mCalnelixGridView5.grid;
                        bounds.width();
                        bounds.height();
                        // The grid offset is reset to zero before rotating, so the rotated image
                        // is laid out from no offset.
                        final ContainerSize offset = grid.getOffset();
                        offset.width = 0;
                        offset.height = 0;
                        // All rotation work is skipped for an uninitialized grid, but the view is
                        // still invalidated below.
                        if (grid.isInitialized()) {
                            final GridState cell = (GridState) grid.state;
                            final GridData rotation = (GridData) ((CellData) cell.data).rotationData;
                            // Step the orientation 0 -> 1 -> 2 -> 3 -> 0
                            switch (rotation.rotation) {
                                // For example, 3 wraps to 0. A value outside 0..3 matches no case
                                // and stays unchanged.
                                case 0: {
                                    rotation.rotation = 1;
                                    break;
                                }
                                case 1: {
                                    rotation.rotation = 2;
                                    break;
                                }
                                case 2: {
                                    rotation.rotation = 3;
                                    break;
                                }
                                case 3: {
                                    rotation.rotation = 0;
                                    break;
                                }
                            }
                            final GridImageController cell2 = grid;
                            // When the grid's state equals 1, the destination rect is first reset
                            // to the grid layout, so update works from the layout bounds.
                            if (cell2.state == 1) {
                                grid.getDstRect().set(grid.getLayout());
                            }
                            if (grid.isInitialized()) {
                                grid.update();
                            }
                        }
                        // The view is invalidated on every tap, whether or not the grid changed.
                        mCalnelixGridView5.invalidate();
                        break;
                    }
                    // Flip. Toggles the options actions bar, and counts it as open only while it
                    // is showing a FlipAdapter.
                    case 10: {
                        final FolderListBinding flipHolder = (FolderListBinding) host.mActionItemsBarContainer.getOptionsActionsBar().j;
                        final Object adapter = ((ActionLayerKt) ((ViewStateBinder) flipHolder.viewBinder).selectedDrawable).getAdapter();
                        // If the options bar is showing some other adapter, the tap falls through
                        // and replaces it with the flip bar.
                        if (flipHolder.isShowing() && adapter != null && adapter instanceof FlipAdapter) {
                            host.resetToDefaultMode();
                            break;
                        }
                        ((SubTitleBar) host.mTitleBar.extraObject).show(R.string.footer_flip);
                        host.showTitleBar();
                        host.mActionItemsBarContainer.hideBars();
                        final BindingHolder flipBars = host.mActionItemsBarContainer.getOptionsActionsBar();
                        final GridState cell = (GridState) host.mCalnelixGridView.grid.state;
                        // A stored factor of -1 means that axis is flipped. Both flags are passed
                        // to the bar so its buttons start in the grid's current state.
                        final boolean flipX = ((CellData) cell.data).flipX == -1;
                        final GridState cell2 = (GridState) host.mCalnelixGridView.grid.state;
                        final boolean flipY = ((CellData) cell2.data).flipY == -1;
                        flipBars.p(flipX, flipY, host.mCalnelixGridView);
                        v.setSelected(true);
                        // Flip has no seek-bar mode, so mode 0 is set. This also ends any zoom,
                        // width, corner or vignette mode that was active.
                        host.mCalnelixController.setMode(0);
                        break;
                    }
                    case 11: {
                        // Background. If tab bar 2 is showing, only the subtitle is hidden and the
                        // method stops, with no mode reset.
                        if (host.mActionItemsBarContainer.getTabStyleBars().host.isShowing(2)) {
                            ((SubTitleBar) host.mTitleBar.extraObject).hide();
                            break;
                        }
                        ((SubTitleBar) host.mTitleBar.extraObject).show(R.string.footer_background);
                        host.showTitleBar();
                        final ModelBase bkgSettings = host.mCalnelixController.bkgHolder.getFill();
                        // A fill mode of 0 opens action items 0. Every other fill mode, whether 2
                        // or any other value, opens action items 2.
                        if (bkgSettings.getMode() == 0) {
                            host.showActionItems(0);
                        } else if (bkgSettings.getMode() == 2) {
                            host.showActionItems(2);
                        } else {
                            host.showActionItems(2);
                        }
                        v.setSelected(true);
                        // As with flip, mode 0 clears any seek-bar mode left from an earlier
                        // action.
                        host.mCalnelixController.setMode(0);
                        break;
                    }
                    // Add item. Builds the list of categories offered by the category picker.
                    case 12: {
                        if (host.mTitleBar.isShowingSecond()) {
                            ((SubTitleBar) host.mTitleBar.extraObject).hide();
                        }
                        ArrayList list = new ArrayList();
                        final CalnelixManager mManager = host.mManager;
                        // The manager must be the photo activity. Pro or trial users get
                        // categories 1, 2, 3, 5 and 6; everyone else gets only 1.
                        if (((CalnelixPhotoActivityKt) mManager).isProOrInTrial()) {
                            list.add(1);
                            list.add(2);
                            list.add(3);
                            list.add(5);
                            list.add(6);
                            final Iterator iterator = host.mSbItemsContainerView.getSbItemsContainer().items.iterator();
                            int itemCount = 0;
                            // Category 9 is offered once a second item exists
                            while (iterator.hasNext()) {
                                final Object item = iterator.next();
                                // The counter rises only for BaseItem entries, and the loop stops
                                // at the second one. For example, the items [BaseItem, other,
                                // BaseItem] add 9 on the third item.
                                if (item instanceof BaseItem && ++itemCount > 1) {
                                    list.add(9);
                                    break;
                                }
                            }
                        } else {
                            list.add(1);
                        }
                        // The boxed list is copied into an int array because Bundle.putIntArray
                        // needs primitive ints.
                        final int size = list.size();
                        final int[] categories = new int[size];
                        for (int n = 0; n < size; n++) {
                            categories[n] = ((Number) list.get(n)).intValue();
                        }
                        final CalnelixListener mListener3 = host.mListener;
                        CalnelixPhotoActivityKt activity = (CalnelixPhotoActivityKt) mListener3;
                        final BaseFragment fragment = new CategoryPickerFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putIntArray("newSbItemCategories", categories);
                        fragment.applyArguments(bundle);
                        activity.showSubFragment(fragment);
                        break;
                    }
                    case 13: {
                        // Tag menu. Replaces the sub bar's contents with the tag actions and shows
                        // the footer.
                        if (host.mTitleBar.isShowingSecond()) {
                            ((SubTitleBar) host.mTitleBar.extraObject).hide();
                        }
                        ((SubTitleBar) host.mTitleBar.extraObject).show(R.string.footer_tag);
                        // The host keeps one mode-0 listener for the sub bar. It is created on
                        // first use and reused afterwards, so every sub bar item reports to the
                        // same instance.
                        CalnelixFooterClickListener menuListener = host.mCalnelixMenuAdapter;
                        if (menuListener == null) {
                            menuListener = new CalnelixFooterClickListener(host, 0);
                        }
                        host.mCalnelixMenuAdapter = menuListener;
                        // The action list is built once and shared through a static field. It
                        // holds codes 0 and 1, and is assigned to the listener, not copied.
                        if (AndroidUtils.cachedList == null) {
                            (AndroidUtils.cachedList = new ArrayList()).add(0);
                            AndroidUtils.cachedList.add(1);
                        }
                        menuListener.mActions = AndroidUtils.cachedList;
                        final ImgLabelBtnBarKt footerBar = host.mFooterBar.subBar;
                        final ArrayList items = host.mCalnelixMenuAdapter.mActions;
                        final CalnelixFooterClickListener mCalnelixMenuAdapter7 = host.mCalnelixMenuAdapter;
                        final int count = items.size();
                        // initItems sizes the bar to the action count, here two, before each slot
                        // is filled.
                        footerBar.initItems(count, true);
                        for (int n = 0; n < count; n++) {
                            int item = (Integer) items.get(n);
                            // Code 0 gets the label icon with the switch text, and code 1 gets the
                            // background icon. Any other code would get a listener but no icon.
                            if (item != 0) {
                                if (item == 1) {
                                    // Each icon is a drawable built from three icon instances and
                                    // three scale values. It is created once and cached in a
                                    // static field, so all sub bars share it.
                                    AdsDrawable bkgIcon = AppHelpers.i;
                                    if (bkgIcon == null) {
                                        bkgIcon = new AdsDrawable(new BkgIcon(), new BkgIcon(), new BkgIcon(), 0.9f, 0.765f, 0.9f);
                                    }
                                    AppHelpers.i = bkgIcon;
                                    footerBar.setItem(n, bkgIcon, R.string.footer_background);
                                }
                            } else {
                                AdsDrawable labelIcon = AppHelpers.n;
                                if (labelIcon == null) {
                                    labelIcon = new AdsDrawable(new LabelIcon(3), new LabelIcon(3), new LabelIcon(3), 1.0f, 0.85f, 1.0f);
                                }
                                AppHelpers.n = labelIcon;
                                footerBar.setItem(n, labelIcon, R.string.item_switch);
                            }
                            // Every slot, whatever its code, reports to the same cached mode-0
                            // listener.
                            footerBar.setItemListener(n, mCalnelixMenuAdapter7);
                        }
                        // The subtitle is set before the title bar and footer are shown, so both
                        // appear with the tag label already in place.
                        host.showTitleBar();
                        host.showFooterBar();
                        break;
                    }
                    default:
                        break;
                }
                return;
        }
    }

}
