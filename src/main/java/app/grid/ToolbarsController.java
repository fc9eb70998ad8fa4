/*
 * Gathers the editor's bar views from the photo fragment's binding into one TabStyleBarsContainer
 * and an options binding, then hands out bar objects built over them. Most getters build their bar
 * on first call and cache it in a field, so later calls return the same object; the colour bars,
 * colour panels, TabBars and MonoBar are built anew on every call. hideBars, also reached through
 * closeAllBars, hides the backdrop and the option layer's parts. The bars need the fragment
 * constructor, since the kind-only one leaves the container, binding and resources null.
 */
package app.grid;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.BindingHolder;

import app.camera.CalnelixPhotoFragment;
import app.color.OnIndexChangedListener;
import app.color.SwatchPanel;
import app.filter.ui.ColorSwatchPicker;
import app.icons3.BaseIcon;
import app.icons3.IconSupplier;
import app.calnelix.clip.ViewStateBinder;
import app.remote.tasks.PromoCardBinding;
import app.tabstyle.CategoryPickerListener;
import app.tabstyle.TabStyleBar;
import app.ui.MultiTypeHolder;
import app.ui.actions.FontManager;
import app.ui.icons.CartIcon;
import app.titlebar.TitleBarViews;
import app.databinding.BarBinding;
import binding.ImageViewerBinding;
import app.databinding.CalnelixPhotoBinding;
import folders.FolderListBinding;
import app.tabs.TabStyleBarsContainer;
import app.lazy.LazyValue;
import bars.ActionsBarBinding;

public final class ToolbarsController {
    /**
     * Each cache is filled by its getter on first use; getFxBar fills textBarHolder, getSizeBar
     * colorBarHolder and getColorBar fxBarHolder.
     */
    public TabStyleBar textBarHolder;
    public TabStyleBar colorBarHolder;
    public TabStyleBar fxBarHolder;
    /**
     * Set once in the constructor; seekBars refers to this same object.
     */
    public final FolderListBinding optionsActionsBarHolder;
    public SwatchPanel tabStyleBars;
    public PromoCardBinding filterBarHolder;
    public TitleBarViews recyclerHolder;
    public ColorSwatchPicker toolsBarHolder;
    public FontManager tabBarHolder;
    public MultiTypeHolder optionsHolder;
    public final TabStyleBarsContainer tabStyleBarsContainer;
    public BindingHolder optionsActionsBar;
    public FolderListBinding actionsBar;
    public CategoryPickerListener cropBarHolder;
    /** The fill/stroke mode picker of the selected pen item. */
    public CategoryPickerListener categoryPicker;
    /** The border-colour picker of a shape's bar (BarClickListener action 2). */
    public CategoryPickerListener borderColorBarHolder;
    public CategoryPickerListener sizeBarHolder;
    public CategoryPickerListener rotateBarHolder;
    public ImageViewerBinding bottomBarHolder;
    public BarBinding containerHolder;
    /**
     * Passed to every container-based bar; null for the kind-only host.
     */
    public final Resources resources;
    /** The label-tag bar (footer label menu, action 0). */
    public app.viewer.ImageViewerBinding imageViewerBinding;
    /** The footer's name for optionsActionsBarHolder: the bar with its seek-bar layers. */
    public final FolderListBinding seekBars;
    /** The options kind this host serves: 0 base options, 1 photo options. */
    public int kind;

    /**
     * An options host of the given kind with no bar views of its own.
     */
    public ToolbarsController(int kind) {
        // Only kind is set; getters and hideBars that read the container, option binding or
        // resources get null from this host.
        this.kind = kind;
        this.tabStyleBarsContainer = null;
        this.optionsActionsBarHolder = null;
        this.seekBars = null;
        this.resources = null;
    }

    public ToolbarsController(CalnelixPhotoFragment calnelixPhotoFragment, Resources res) {
        // Reads the fragment's mBinding at once, so it must be non-null when this runs.
        CalnelixPhotoBinding calnelixPhotoBinding = calnelixPhotoFragment.mBinding;
        BarBinding filterViewHolder = (BarBinding) calnelixPhotoBinding.filterViews;
        IconSupplier iconSupplier = new IconSupplier(23);
        TabStyleBarsContainer instance = new TabStyleBarsContainer();
        LinearLayout colorFilterBackdrop = (LinearLayout) filterViewHolder.colorFilterBackdrop;
        instance.backdrop = colorFilterBackdrop;
        instance.icons = new LazyValue(iconSupplier);
        colorFilterBackdrop.getResources();
        RecyclerView recyclerView = (RecyclerView) filterViewHolder.tabStyleList;
        instance.styleList = recyclerView;
        colorFilterBackdrop.getContext();
        // The style list scrolls vertically and the palette below horizontally; fixed size lets
        // RecyclerView skip re-measuring itself when item contents change.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        RecyclerView tabStylePalette = (RecyclerView) filterViewHolder.tabStylePalette;
        instance.palette = tabStylePalette;
        colorFilterBackdrop.getContext();
        tabStylePalette.setLayoutManager(new LinearLayoutManager(tabStylePalette.getContext(), RecyclerView.HORIZONTAL, false));
        tabStylePalette.setHasFixedSize(true);
        // The colour-filter button shows a CartIcon drawn at 80 percent scale.
        BaseIcon drawable = new CartIcon(0);
        drawable.scaleFactor = 0.8f;
        ImageView colorFilterButton = (ImageView) filterViewHolder.colorFilterButton;
        instance.button = colorFilterButton;
        colorFilterButton.setImageDrawable(drawable);
        instance.footer = (View) filterViewHolder.footerView;
        // The bars' other names for the same views: the item list, the bar, its button and divider.
        instance.recyclerView = instance.itemsView = instance.fontList = tabStylePalette;
        instance.rootLayout = colorFilterBackdrop;
        instance.optionIcon = instance.styleBtn = colorFilterButton;
        instance.optionDivider = instance.curSelStyleNameTv = instance.footer;
        this.tabStyleBarsContainer = instance;
        CalnelixPhotoBinding calnelixPhotoBinding2 = calnelixPhotoFragment.mBinding;
        // The option views are wrapped once, and every options-based bar below shares this
        // binding.
        this.optionsActionsBarHolder = new FolderListBinding((ViewStateBinder) calnelixPhotoBinding2.optionViews);
        this.seekBars = this.optionsActionsBarHolder;
        this.resources = res;
    }

    /**
     * Not cached: each call wraps the shared SwatchPanel in a new ColorBar, so state held by one
     * ColorBar is not seen by the next caller.
     */
    public final ColorBar singleColorBar() {
        return new ColorBar(getTabStyleBars());
    }

    public final ColorBar successionColorBar() {
        return new ColorBar(getTabStyleBars());
    }

    public final ColorBar altColorBar() {
        return new ColorBar(getTabStyleBars());
    }

    /** The tab bar, whose bar id (103 to 111, 113) opened the picker: its colour listener gets the colour. */
    public final ColorPanel maskColorPanel() {
        FontManager bar = getTabBar();
        // The binding is cast and bound as scroll target right now, while the lambda reads
        // bar.listener on each colour, so a listener set later still receives it.
        return new ColorPanel(bar.getAdapter2(), ((TabStyleBarsContainer) bar.binding)::scrollTo,
                color -> ((OnIndexChangedListener) bar.listener).onIndexChanged(color));
    }

    /** The swatch panel of showActionItems (112): its mono listener gets the colour. */
    public final ColorPanel monoColorPanel() {
        SwatchPanel panel = getTabStyleBars();
        // Here too host is bound when the panel is made, and mMonoListener is looked up at each
        // colour.
        return new ColorPanel(panel.getSwatchAdapter(), panel.host::selectTab, color -> panel.mMonoListener.setValue(color));
    }

    /** The action layer (its layout and action list) with the tab-style bar. */
    public final TabBars getTabBars() {
        // The action layer's root and selected-ids list make a fresh ActionsBarBinding on each
        // call.
        ViewStateBinder actionLayer = (ViewStateBinder) this.optionsActionsBarHolder.viewBinder;
        return new TabBars(new ActionsBarBinding((RelativeLayout) actionLayer.rootHolder, (RecyclerView) actionLayer.selectedIds), getTabStyleBars());
    }

    /**
     * Wraps the backdrop layout in a new MonoBar on each call.
     */
    public final MonoBar getMonoBar() {
        return new MonoBar((LinearLayout) this.tabStyleBarsContainer.backdrop);
    }

    public final void closeAllBars() {
        hideBars();
    }

    /**
     * Built once from the container and resources; the colour bars, panels and TabBars all go
     * through this one panel.
     */
    public final SwatchPanel getTabStyleBars() {
        SwatchPanel bottomBar = this.tabStyleBars;
        if (bottomBar == null) {
            TabStyleBarsContainer holder = this.tabStyleBarsContainer;
            Resources resources = this.resources;
            bottomBar = new SwatchPanel(holder, resources);
        }
        this.tabStyleBars = bottomBar;
        return bottomBar;
    }

    public final TabStyleBar getFxBar() {
        TabStyleBar bottomBar = this.textBarHolder;
        if (bottomBar == null) {
            TabStyleBarsContainer holder = this.tabStyleBarsContainer;
            Resources resources = this.resources;
            bottomBar = new TabStyleBar(holder, resources, 0);
        }
        this.textBarHolder = bottomBar;
        return bottomBar;
    }

    /**
     * Options-based bars wrap optionsActionsBarHolder, not the tab-style container.
     */
    public final BindingHolder getOptionsActionsBar() {
        BindingHolder bottomBar = this.optionsActionsBar;
        if (bottomBar == null) {
            FolderListBinding holder = this.optionsActionsBarHolder;
            bottomBar = new BindingHolder(holder);
        }
        this.optionsActionsBar = bottomBar;
        return bottomBar;
    }

    /**
     * Built on the options binding once and cached in filterBarHolder.
     */
    public final PromoCardBinding getFilterBar() {
        PromoCardBinding bottomBar = this.filterBarHolder;
        if (bottomBar == null) {
            FolderListBinding holder = this.optionsActionsBarHolder;
            bottomBar = new PromoCardBinding(27, holder);
        }
        this.filterBarHolder = bottomBar;
        return bottomBar;
    }

    /**
     * The backdrop and root bar leave the layout (GONE), while the selected-ids list and
     * unselectedDrawable bar turn INVISIBLE and keep their space; each view changes only if it is
     * VISIBLE, so an INVISIBLE backdrop or root stays INVISIBLE.
     */
    public final void hideBars() {
        if (((LinearLayout) this.tabStyleBarsContainer.backdrop).getVisibility() == View.VISIBLE) {
            ((LinearLayout) this.tabStyleBarsContainer.backdrop).setVisibility(View.GONE);
        }
        ViewStateBinder clipBar = (ViewStateBinder) this.optionsActionsBarHolder.viewBinder;
        RecyclerView colorFilterContainer = (RecyclerView) clipBar.selectedIds;
        RelativeLayout bottomBar = (RelativeLayout) clipBar.rootHolder;
        RelativeLayout filterBar = (RelativeLayout) clipBar.unselectedDrawable;
        if (colorFilterContainer.getVisibility() == View.VISIBLE) {
            colorFilterContainer.setVisibility(View.INVISIBLE);
        }
        if (filterBar.getVisibility() == View.VISIBLE) {
            filterBar.setVisibility(View.INVISIBLE);
        }
        if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * A FontManager over the container, cached once; maskColorPanel takes its adapter and listener
     * from it.
     */
    public final FontManager getTabBar() {
        FontManager bottomBar = this.tabBarHolder;
        if (bottomBar == null) {
            TabStyleBarsContainer holder = this.tabStyleBarsContainer;
            Resources resources = this.resources;
            bottomBar = new FontManager(holder, resources);
        }
        this.tabBarHolder = bottomBar;
        return bottomBar;
    }

    /**
     * The swatch picker is built over the container on first use and cached like the others.
     */
    public final ColorSwatchPicker getToolsBar() {
        ColorSwatchPicker bottomBar = this.toolsBarHolder;
        if (bottomBar == null) {
            TabStyleBarsContainer holder = this.tabStyleBarsContainer;
            Resources resources = this.resources;
            bottomBar = new ColorSwatchPicker(holder, resources);
        }
        this.toolsBarHolder = bottomBar;
        return bottomBar;
    }

    public final TabStyleBar getSizeBar() {
        TabStyleBar bottomBar = this.colorBarHolder;
        if (bottomBar == null) {
            TabStyleBarsContainer holder = this.tabStyleBarsContainer;
            Resources resources = this.resources;
            bottomBar = new TabStyleBar(holder, resources, 1);
        }
        this.colorBarHolder = bottomBar;
        return bottomBar;
    }

    public final TabStyleBar getColorBar() {
        TabStyleBar bottomBar = this.fxBarHolder;
        if (bottomBar == null) {
            TabStyleBarsContainer holder = this.tabStyleBarsContainer;
            bottomBar = new TabStyleBar(holder, this.resources, 2);
        }
        this.fxBarHolder = bottomBar;
        return bottomBar;
    }
}
