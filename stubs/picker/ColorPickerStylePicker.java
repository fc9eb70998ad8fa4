// Stand-in for the merged library type picker.ColorPickerStylePicker: emoji metadata (typeface, root node) or a provider (get()).
package picker;

import android.graphics.Typeface;

import app.tasks.MetadataNode;

public class ColorPickerStylePicker {
	public final Typeface typeface;
	public final Object metadata;
	public final MetadataNode rootNode = new MetadataNode();

	public ColorPickerStylePicker(Typeface typeface, Object metadata) {
		this.typeface = typeface;
		this.metadata = metadata;
	}

	public Object get() {
		return metadata;
	}
}
