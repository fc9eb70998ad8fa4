/*
 * Drives a TabStyleBarsContainer's recycler between colour lists. applyMode 0 shows the app colour
 * list as swatches with the mono fill's colour selected. Mode 2 hands ColorAdapter to the host
 * with items 0 to 17 and the gradient's index selected. bindItems and notifySelected show the same
 * swatches for a selected LineShape's fill or border, and setValue writes a picked colour back to
 * that shape and redraws the overlay. Adapters and listeners come from LazyValue holders built on
 * ListenerFactory ids 0 to 5 and on ProviderSwitch with this panel.
 */
package app.color;

import app.lazy.LazyValue;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CalnelixPhotoFragment;
import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;
import app.sticker.LineShape;
import app.gradient.GradientEditor;
import app.gradient.TypeItem;
import app.grid.ColorSeekListener;
import app.grid.OpacitySeekListener;
import app.model.ModelBase;
import app.tabs.TabStyleBarsContainer;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Fills the host bar with swatches (mode 0) or color items (mode 2). mLgListener or mMonoListener,
 * and fragment, must be set before this runs, or it throws for the unset one. The option icon opens
 * the fragment's colour picker for request index.
 */
public final class SwatchPanel {
    public CalnelixPhotoFragment fragment;
    public int index;
    public ColorSeekListener mMonoListener;
    public OpacitySeekListener mLgListener;
    /** The second pair of listeners and their host; without the host the option icon is hidden. */
    public ColorSeekListener colorSeekListener2;
    public OpacitySeekListener opacitySeekListener2;
    public CalnelixPhotoFragment colorHost2;

    /**
     * Shape colour role (FenroTorClickListener, fill and border tabs of a shape drawn with both):
     * the item overlay, its selection, the fragment and the colour-picker request id.
     */
    public SbLineView sbLineView;
    public CalnelixPhotoFragment effectFragment;
    public SbSelectionController sbSelectionController;
    public int mode;
    /**
     * ProviderSwitch id 1 on this panel; bindItems instead calls ProviderSwitch id 2 directly on
     * each call.
     */
    public final LazyValue tagListener = new LazyValue(new ProviderSwitch(this, 1));
    public final TabStyleBarsContainer host;
    public final Resources resources;
    public final LazyValue swatchAdapterLazy;
    public final LazyValue colorAdapterLazy;
    public int indexOfLongPressedColor;
    public final LazyValue changeListenerLazy;
    public final LazyValue tagClickListenerLazy;
    public final LazyValue monoSwitchListenerLazy;
    public final LazyValue clickListenerLazy;

    public SwatchPanel(TabStyleBarsContainer panel, Resources resources) {
        this.host = panel;
        this.resources = resources;
        // Going by the casts in this class, ListenerFactory id 0 gives the SwatchAdapter, 1 the
        // ColorAdapter, 3 the ColorTagClickListener, 4 the MonoSwitchListener and 5 the
        // OptionClickListener; id 2 backs changeListenerLazy.
        this.swatchAdapterLazy = new LazyValue(new ListenerFactory(this, 0));
        this.colorAdapterLazy = new LazyValue(new ListenerFactory(this, 1));
        this.indexOfLongPressedColor = -1;
        this.changeListenerLazy = new LazyValue(new ListenerFactory(this, 2));
        this.tagClickListenerLazy = new LazyValue(new ListenerFactory(this, 3));
        this.monoSwitchListenerLazy = new LazyValue(new ListenerFactory(this, 4));
        this.clickListenerLazy = new LazyValue(new ListenerFactory(this, 5));
    }

    /** The selected shape's colour of a tab: 0 its fill, 1 its border. */
    public final int getItem(int tab) {
        // With no shape selected this returns 0. Any tab other than 0, such as 1 or 2, reads the
        // border colour.
        LineShape shape = sbSelectionController.getSelectedPicture();
        if (shape == null) {
            return 0;
        }
        return tab == 0 ? shape.fillStyle.color : shape.strokeStyle.color;
    }

    /** Shows the colours as swatches with selected marked; a picked swatch goes to setValue. */
    public final void bindItems(int selected, ArrayList colors) {
        SwatchAdapter adapter = getSwatchAdapter();
        // A new listener is built on every call and replaces whatever applyMode installed on the
        // shared adapter.
        adapter.listener = (ProgressListener) new ProviderSwitch(this, 2).invoke();
        adapter.itemIds = colors;
        adapter.selectedPosition = selected;
        // The adapter is set only when the recycler holds a different one. When it is already
        // attached, notifyDataSetChanged rebinds every row so the toggle moves to the new colour.
        if (Intrinsics.areEqual(adapter, ((RecyclerView) host.recyclerView).getAdapter())) {
            adapter.notifyDataSetChanged();
        } else {
            ((RecyclerView) host.recyclerView).setAdapter(adapter);
        }
        int position = adapter.indexOfValue();
        // A selected colour missing from the list gives -1, so the list scrolls to the start.
        host.scrollTo(position >= 0 ? position : 0);
    }

    /**
     * Shows the app colour list with the given tab's colour on the selected shape marked.
     */
    public final void notifySelected(int tab) {
        bindItems(getItem(tab), AppUtils.getColors());
    }

    /** Gives the selected shape the picked colour on the current tab's side. */
    public final void setValue(int color) {
        LineShape shape = sbSelectionController.getSelectedPicture();
        if (shape != null) {
            // Host tab 1 writes the border, and every other tab writes the fill.
            if (host.getCurrent() == 1) {
                shape.strokeStyle.color = color;
            } else {
                shape.fillStyle.color = color;
            }
            // The overlay is redrawn so the new colour shows; with no shape selected, nothing
            // changes.
            sbLineView.invalidate();
        }
    }

    /**
     * Marks a colour value, not a position, as selected and rebinds all rows without scrolling.
     */
    public final void refresh(int color) {
        getSwatchAdapter().selectedPosition = color;
        getSwatchAdapter().notifyDataSetChanged();
    }

    public final SwatchAdapter getSwatchAdapter() {
        return (SwatchAdapter) this.swatchAdapterLazy.a();
    }

    /**
     * Only modes 0 and 2 set up the bar; any other value returns with nothing changed.
     */
    public final void applyMode(int mode) {
        int index = 0;
        TabStyleBarsContainer host = this.host;
        if (mode != 0) {
            if (mode != 2) {
                return;
            }
            LazyValue colorAdapterLazy = this.colorAdapterLazy;
            // reset is true when the colour adapter is not yet on the recycler, and is passed on
            // to setColorItems.
            boolean reset = !Intrinsics.areEqual((ColorAdapter) colorAdapterLazy.a(), ((RecyclerView) host.recyclerView).getAdapter());
            OpacitySeekListener lgContainer = this.mLgListener;
            if (lgContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLgListener");
                throw null;
            }
            if (this.fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
            ModelBase style = lgContainer.mOwner.bkgHolder.fill;
            // A fill in mode 2 is read as a GradientEditor whose index is preselected. Any other
            // fill gives -1, which matches none of the 0 to 17 items.
            int selectedIndex = style.getMode() == 2 ? ((GradientEditor) style).index : -1;
            ColorAdapter colorAdapter = (ColorAdapter) colorAdapterLazy.a();
            if (this.fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
            ArrayList list = new ArrayList<>();
            // The items are the indices 0 to 17, eighteen in all. index ends at 18, but this
            // branch returns before index is read again.
            for (; index < 18; index++) {
                list.add(Integer.valueOf(index));
            }
            ColorTagClickListener tagClickListener = (ColorTagClickListener) this.tagClickListenerLazy.a();
            this.host.setColorItems(colorAdapter, list, selectedIndex, tagClickListener, reset);
            return;
        }
        // Without colorHost2, the option icon and divider are hidden instead of getting a click
        // listener.
        if (this.colorHost2 == null) {
            ((ImageView) host.optionIcon).setVisibility(View.GONE);
            ((View) host.optionDivider).setVisibility(View.GONE);
        } else {
            host.setOptionClickListener((OptionClickListener) this.clickListenerLazy.a());
        }
        SwatchAdapter adapter = this.getSwatchAdapter();
        // Replaces any listener that bindItems set on the shared adapter, so later picks go to
        // this listener.
        MonoSwitchListener listener = (MonoSwitchListener) this.monoSwitchListenerLazy.a();
        adapter.listener = listener;
        SwatchAdapter swatchAdapter = this.getSwatchAdapter();
        if (this.fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
        // The same app colour list that notifySelected shows.
        ArrayList colors = AppUtils.getColors();
        swatchAdapter.itemIds = colors;
        ColorSeekListener monoContainer = this.mMonoListener;
        if (monoContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMonoListener");
            throw null;
        }
        if (this.fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
        ModelBase style = monoContainer.mOwner.bkgHolder.fill;
        // A fill in mode 0 is read as a TypeItem whose type is the colour. Any other fill selects
        // value 0, which shows as the checkerboard if 0 is in the list.
        int color = style.getMode() == 0 ? ((TypeItem) style).type : 0;
        this.getSwatchAdapter().selectedPosition = color;
        if (Intrinsics.areEqual(this.getSwatchAdapter(), ((RecyclerView) host.recyclerView).getAdapter())) {
            this.getSwatchAdapter().notifyDataSetChanged();
        } else {
            SwatchAdapter current = this.getSwatchAdapter();
            ((RecyclerView) host.recyclerView).setAdapter(current);
        }
        int position = this.getSwatchAdapter().indexOfValue();
        // index is still 0 on this path, so a colour missing from the list scrolls to the start.
        host.scrollTo(position >= 0 ? position : index);
    }

}
