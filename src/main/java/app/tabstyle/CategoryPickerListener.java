package app.tabstyle;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;

import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;
import app.sticker.LineShape;
import app.tabs.TabStyleBarsContainer;

/**
 * The draw-mode picker on the tool bars for the selected shape (itemsContainer's selection, drawn
 * by sbView): one tab per mode the shape offers; a tap sets the shape's draw mode. kind names the
 * tab bar: 0 for shapes (modes 0 border, 1 fill, 2 both), 1 for pens (0 fill, 1 border, 2 both).
 */
public final class CategoryPickerListener implements View.OnClickListener {
	public final TabStyleBarsContainer container;
	public final Resources resources;
	public final int kind;
	public SbSelectionController itemsContainer;
	public SbLineView sbView;
	private ArrayList items = new ArrayList();

	public CategoryPickerListener(TabStyleBarsContainer container, Resources resources, int kind) {
		this.container = container;
		this.resources = resources;
		this.kind = kind;
	}

	public boolean isShown() {
		return container.isShowing(kind);
	}

	/** Shows a tab for each draw mode of items, with selected marked. */
	public void setupColorItems(int selected, ArrayList items) {
		this.items = items;
		String[] names = resources.getStringArray(kind == 0 ? com.fenleza.pinstaphoto.R.array.shape_draw_mode_labels
				: com.fenleza.pinstaphoto.R.array.draw_mode_labels);
		ArrayList<String> labels = new ArrayList<>();
		for (Object mode : items) {
			labels.add(names[(Integer) mode]);
		}
		container.setItems(kind, items, labels, items.indexOf(selected), this);
		container.show();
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
}
