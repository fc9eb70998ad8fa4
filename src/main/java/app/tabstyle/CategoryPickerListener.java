package app.tabstyle;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;

import app.color.AboutHost;
import app.color.SwatchAdapter;
import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;
import app.sticker.LineShape;
import app.tabs.TabStyleBarsContainer;

/**
 * A one-row picker on the tool bars for the selected shape (itemsContainer's selection, drawn by
 * sbView): kind 0 shows colour swatches and sets the shape's border colour, kind 1 shows the draw
 * modes (0 fill, 1 border, 2 both) and sets the shape's draw mode.
 */
public final class CategoryPickerListener implements View.OnClickListener, AboutHost {
	public final TabStyleBarsContainer container;
	public final Resources resources;
	public final int kind;
	public SbSelectionController itemsContainer;
	public SbLineView sbView;
	private ArrayList items = new ArrayList();
	private SwatchAdapter swatches;
	private boolean shown;

	public CategoryPickerListener(TabStyleBarsContainer container, Resources resources, int kind) {
		this.container = container;
		this.resources = resources;
		this.kind = kind;
	}

	public boolean isShown() {
		return shown && container.isShowing();
	}

	/** Shows items with selected marked (a colour value for kind 0, a draw mode for kind 1). */
	public void setupColorItems(int selected, ArrayList items) {
		this.items = items;
		if (kind == 0) {
			if (swatches == null) {
				swatches = new SwatchAdapter(resources);
			}
			swatches.listener = this;
			swatches.itemIds = items;
			swatches.selectedPosition = selected;
			container.setColorItems(swatches, items, swatches.indexOfValue(), null, true);
		} else {
			ArrayList<String> labels = new ArrayList<>();
			for (Object mode : items) {
				labels.add(resources.getStringArray(com.fenleza.pinstaphoto.R.array.draw_mode_labels)[(Integer) mode]);
			}
			container.setItems(kind, items, labels, items.indexOf(selected), this);
		}
		container.show();
		shown = true;
	}

	/** A draw-mode tab was tapped; its tag is its position in items. */
	@Override
	public void onClick(View v) {
		LineShape shape = itemsContainer.getSelectedPicture();
		int position = (Integer) v.getTag();
		if (shape != null) {
			shape.drawMode = (Integer) items.get(position);
			sbView.invalidate();
		}
		container.selectTab(position);
	}

	/** A border colour was picked. */
	@Override
	public void onSwatchSelected(int value) {
		LineShape shape = itemsContainer.getSelectedPicture();
		if (shape != null) {
			shape.strokeStyle.color = value;
			sbView.invalidate();
		}
		swatches.selectedPosition = value;
		swatches.b();
	}
}
