// Stand-in for the emoji2 load callback merged under the name brushes.BrushFactory: told of the loaded metadata or the failure.
package brushes;

import picker.ColorPickerStylePicker;

public interface BrushFactory {
	void onLoaded(ColorPickerStylePicker metadata);

	void onFailed(Throwable error);
}
