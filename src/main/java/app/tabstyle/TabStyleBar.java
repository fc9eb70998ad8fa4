package app.tabstyle;

import app.lazy.LazyValue;
import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;

import app.camera.CalnelixPhotoFragment;
import app.color.SwatchPanel;
import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;
import app.tabs.TabStyleBarsContainer;
import app.util.AppUtils;

/**
 * A colour bar with tabs on the tool bars (ToolbarsController: kind 0 the fx bar, 1 the size bar,
 * 2 the colour bar). For the selected shape of itemsContainer it shows, per tab, the colour
 * swatches with the shape's colour marked (tab 0 its fill, tab 1 its border); a picked swatch
 * colours the shape. barId is the colour-picker request id of the bar.
 */
public final class TabStyleBar {
	public final Object container;
	public final Resources resources;
	public final int kind;
	public SbLineView sbView;
	public CalnelixPhotoFragment fragment;
	public SbSelectionController itemsContainer;
	public int barId;
	private final SwatchPanel panel;
	/** The click listener of the tabs: shows the tapped tab's colours. */
	public final LazyValue tabStyle;

	public TabStyleBar(TabStyleBarsContainer container, Resources resources, int kind) {
		this.container = container;
		this.resources = resources;
		this.kind = kind;
		this.panel = new SwatchPanel(container, resources);
		this.tabStyle = new LazyValue(() -> (View.OnClickListener) v -> {
			int tab = (Integer) v.getTag();
			container.setCurrent(tab);
			setItems(getItemsForTab(tab), AppUtils.getColors());
		});
	}

	/** The selected shape's colour of a tab. */
	public int getItemsForTab(int tab) {
		bindPanel();
		return panel.getItem(tab);
	}

	/** Shows colors as swatches with selected marked. */
	public void setItems(int selected, ArrayList colors) {
		bindPanel();
		panel.bindItems(selected, colors);
	}

	private void bindPanel() {
		panel.sbLineView = sbView;
		panel.sbSelectionController = itemsContainer;
		panel.effectFragment = fragment;
		panel.mode = barId;
	}
}
