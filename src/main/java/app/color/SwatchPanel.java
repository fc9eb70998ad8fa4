package app.color;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.ColorPickerManager;
import app.gradient.GradientEditor;
import app.gradient.TypeItem;
import app.panel.LgContainer;
import app.panel.MonoContainer;
import app.tabs.TabStyleBarsContainer;
import app.util.AppUtils;
import F3.Intrinsics;

import java.util.ArrayList;

/**
 * Fills the host bar with swatches (mode 0) or color items (mode 2). lgContainer or monoContainer,
 * and manager, must be set before this runs, or it throws for the unset one.
 */
public final class SwatchPanel {
    public MonoContainer monoPanel;
    public LgContainer lgPanel;
    public ColorPickerManager lgPanelHolder;
    public MonoContainer monoContainer;
    public LgContainer lgContainer;
    public ColorPickerManager manager;
    public final TabStyleBarsContainer host;
    public final Resources resources;
    public final u3.e swatchAdapterLazy;
    public final u3.e colorAdapterLazy;
    public int indexOfLongPressedColor;
    public final u3.e changeListenerLazy;
    public final u3.e tagClickListenerLazy;
    public final u3.e monoSwitchListenerLazy;
    public final u3.e clickListenerLazy;

    public SwatchPanel(TabStyleBarsContainer panel, Resources resources) {
        this.host = panel;
        this.resources = resources;
        this.swatchAdapterLazy = new u3.e(new ListenerFactory(this, 0));
        this.colorAdapterLazy = new u3.e(new ListenerFactory(this, 1));
        // -1 means no color has been long-pressed.
        this.indexOfLongPressedColor = -1;
        this.changeListenerLazy = new u3.e(new ListenerFactory(this, 2));
        this.tagClickListenerLazy = new u3.e(new ListenerFactory(this, 3));
        this.monoSwitchListenerLazy = new u3.e(new ListenerFactory(this, 4));
        this.clickListenerLazy = new u3.e(new ListenerFactory(this, 5));
    }

    public final SwatchAdapter getSwatchAdapter() {
        return (SwatchAdapter) this.swatchAdapterLazy.a();
    }

    /**
     * Only modes 0 and 2 do anything; any other value returns without touching the host.
     */
    public final void applyMode(int mode) {
        int index = 0;
        TabStyleBarsContainer host = this.host;
        if (mode != 0) {
            if (mode != 2) {
                return;
            }
            u3.e colorAdapterLazy = this.colorAdapterLazy;
            // reset is true when the host's RecyclerView holds some other adapter, or none.
            boolean reset = !Intrinsics.areEqual((ColorAdapter) colorAdapterLazy.a(), ((RecyclerView) host.recyclerView).getAdapter());
            LgContainer lgContainer = this.lgContainer;
            if (lgContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLgContainer");
                throw null;
            }
            if (this.manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mManager");
                throw null;
            }
            AppUtils style = lgContainer.host.styleHolder.getStyle();
            // Only a type-2 style carries a selected index; any other style passes -1.
            int selectedIndex = style.getStyleType() == 2 ? ((GradientEditor) style).selectedIndex : -1;
            ColorAdapter colorAdapter = (ColorAdapter) colorAdapterLazy.a();
            if (this.manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mManager");
                throw null;
            }
            ArrayList list = new ArrayList<>();
            // The color items are indices 0 to 17, 18 entries in all.
            for (; index < 18; index++) {
                list.add(Integer.valueOf(index));
            }
            ColorTagClickListener tagClickListener = (ColorTagClickListener) this.tagClickListenerLazy.a();
            this.host.setColorItems(colorAdapter, list, selectedIndex, tagClickListener, reset);
            return;
        }
        // Without lgPanelHolder, the option icon and divider are hidden instead of getting a click
        // listener.
        if (this.lgPanelHolder == null) {
            ((ImageView) host.optionIcon).setVisibility(View.GONE);
            ((View) host.optionDivider).setVisibility(View.GONE);
        } else {
            host.setOptionClickListener((OptionClickListener) this.clickListenerLazy.a());
        }
        SwatchAdapter adapter = this.getSwatchAdapter();
        MonoSwitchListener listener = (MonoSwitchListener) this.monoSwitchListenerLazy.a();
        // The listener is set before items are bound, because a swatch click reaches it through
        // checkNotNull.
        adapter.listener = listener;
        SwatchAdapter swatchAdapter = this.getSwatchAdapter();
        if (this.manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mManager");
            throw null;
        }
        ArrayList colors = AppUtils.getColors();
        swatchAdapter.itemIds = colors;
        MonoContainer monoContainer = this.monoContainer;
        if (monoContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMonoContainer");
            throw null;
        }
        if (this.manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mManager");
            throw null;
        }
        AppUtils style = monoContainer.host.styleHolder.getStyle();
        // Only a type-0 style has a color. Other styles select 0, which the swatch adapter draws
        // as a checkerboard.
        int color = style.getStyleType() == 0 ? ((TypeItem) style).color : 0;
        this.getSwatchAdapter().selectedPosition = color;
        // An adapter that is already attached is reused rather than set again.
        if (Intrinsics.areEqual(this.getSwatchAdapter(), ((RecyclerView) host.recyclerView).getAdapter())) {
            this.getSwatchAdapter().b();
        } else {
            SwatchAdapter current = this.getSwatchAdapter();
            ((RecyclerView) host.recyclerView).setAdapter(current);
        }
        int position = this.getSwatchAdapter().indexOfValue();
        // On this path index is still 0, so a color missing from the list scrolls to the first
        // item.
        host.scrollToPosition(position >= 0 ? position : index);
    }

}
