package folders;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleza.common.widget.ActionLayerKt;
import com.fenleza.common.widget.SeekBar1DirIntKt;
import com.google.android.gms.internal.ads.BindingHolder;

import app.calnelix.clip.ViewStateBinder;
import app.filter.ui.ImageAdapter;
import app.filter.ui.SeekBar1DirIntListener;
import app.imageviewer.ProviderFactory;
import app.layer.SeekBarLayer;
import app.lazy.LazyValue;
import app.widget.SeekBarRowBinding;
import layout.ActionsBarLayout;

/**
 * The editor's options-actions bar over its action-layer views (viewBinder: rootHolder the bar
 * layout, selectedDrawable the action layer, selectedIds the item list, unselectedImages the
 * one-direction seek-bar row). It shows one thing at a time: an action row, the item list or a
 * seek bar (seekBarId, -1 for none). The second constructor makes the mixable-actions holder over
 * such a bar (innerBinding) with its filter-icon adapter.
 */
public final class FolderListBinding {
    public final ViewStateBinder viewBinder;
    public final ActionsBarLayout barLayout;
    public final FolderListBinding innerBinding;
    public final Resources resources;
    public final LazyValue iconAdapterLazy;
    public int seekBarId = -1;
    /** The footer's seek-bar layers: the one-direction row (an id) and the two-direction row. */
    public final SeekBarLayer oneDirSeekBarLayer;
    public final SeekBarLayer twoDirSeekBarLayer;

    public FolderListBinding(ViewStateBinder viewBinder) {
        this.viewBinder = viewBinder;
        this.barLayout = new ActionsBarLayout((ActionLayerKt) viewBinder.selectedDrawable, (RecyclerView) viewBinder.selectedIds);
        // the item list is one row of icons
        barLayout.recyclerView.setLayoutManager(new LinearLayoutManager(barLayout.recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        this.innerBinding = this;
        this.resources = ((View) viewBinder.rootHolder).getResources();
        this.iconAdapterLazy = new LazyValue(new ProviderFactory(22, this));
        this.oneDirSeekBarLayer = new SeekBarLayer(viewBinder.unselectedImages, 1);
        this.twoDirSeekBarLayer = new SeekBarLayer(viewBinder.imageViews, 2);
    }

    public FolderListBinding(FolderListBinding bar, Resources resources) {
        this.viewBinder = bar.viewBinder;
        this.barLayout = bar.barLayout;
        this.innerBinding = bar;
        this.resources = resources;
        this.iconAdapterLazy = new LazyValue(new ProviderFactory(22, this));
        this.oneDirSeekBarLayer = bar.oneDirSeekBarLayer;
        this.twoDirSeekBarLayer = bar.twoDirSeekBarLayer;
    }

    private View root() {
        return (View) viewBinder.rootHolder;
    }

    private View seekRow() {
        return (View) ((BindingHolder) viewBinder.unselectedImages).j;
    }

    public boolean isActionLayerShown() {
        return root().getVisibility() == View.VISIBLE && barLayout.actionLayer.getVisibility() == View.VISIBLE;
    }

    public boolean isListShown() {
        return root().getVisibility() == View.VISIBLE && barLayout.recyclerView.getVisibility() == View.VISIBLE;
    }

    /** True while the bar shows the seek bar with this id. */
    public boolean isShown(int id) {
        return root().getVisibility() == View.VISIBLE && seekRow().getVisibility() == View.VISIBLE && seekBarId == id;
    }

    /** Hides every part of the bar. */
    public void resetBar() {
        barLayout.actionLayer.setVisibility(View.GONE);
        barLayout.recyclerView.setVisibility(View.GONE);
        seekRow().setVisibility(View.GONE);
        ((SeekBarRowBinding) viewBinder.imageViews).root.setVisibility(View.GONE);
        seekBarId = -1;
    }

    /** The footer's names for resetBar, showBar and isActionLayerShown. */
    public void hideAll() {
        resetBar();
    }

    public void show() {
        showBar();
    }

    public boolean isShowing() {
        return isActionLayerShown();
    }

    /** Shows the one-direction seek bar barId with its range and value, keeping its listener. */
    public void showOneDirSeekBar(int barId, int max, int value) {
        resetBar();
        ((SeekBar1DirIntKt) ((BindingHolder) viewBinder.unselectedImages).m).setRange(max, value);
        seekRow().setVisibility(View.VISIBLE);
        seekBarId = barId;
        showBar();
    }

    public void showBar() {
        root().setVisibility(View.VISIBLE);
        // ToolbarsController.hideBars leaves the content layer INVISIBLE
        ((View) viewBinder.unselectedDrawable).setVisibility(View.VISIBLE);
    }

    /** Shows the adapter's actions; a click on one reaches the listener. */
    public void showActions(ImageAdapter adapter, View.OnClickListener listener) {
        resetBar();
        ActionLayerKt actionLayer = barLayout.actionLayer;
        actionLayer.setAdapter(adapter);
        actionLayer.setOnActionClickListener(listener);
        actionLayer.setVisibility(View.VISIBLE);
        showBar();
    }

    /** Shows the seek bar id with its range and value; changes reach the listener. */
    public void showSeekBar(int id, int max, int value, SeekBar1DirIntListener listener) {
        resetBar();
        BindingHolder row = (BindingHolder) viewBinder.unselectedImages;
        SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) row.m;
        seekBar.setOnSeekBarChangeListener((SeekBar1DirIntListener) null);
        seekBar.setRange(max, value);
        seekBar.setOnSeekBarChangeListener(listener);
        seekRow().setVisibility(View.VISIBLE);
        seekBarId = id;
        showBar();
    }
}
