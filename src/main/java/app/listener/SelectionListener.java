package app.listener;

/**
 * Receives an action on the selected item (SbLineView: 0 flips it horizontally, 1 vertically).
 */
public interface SelectionListener {
	void onSelected(int action);
}
