package app.icons3;

import android.graphics.drawable.Drawable;

/** AdsDrawable under the name the style picker's cached buttons use. */
public class ButtonIcon extends AdsDrawable {
	public ButtonIcon(Drawable normal, Drawable pressed, Drawable selected, float normalScale, float pressedScale, float selectedScale) {
		super(normal, pressed, selected, normalScale, pressedScale, selectedScale);
	}
}
