package app.color;

/**
 * Receives the value of the swatch the user picked in a colour bar (SwatchAdapter's listener).
 */
public interface AboutHost {
	void onSwatchSelected(int value);
}
