package app.icons;

import app.ui2.IconBase;

/** A view that shows an icon tag (the ring badge) and lets it be read and replaced. */
public interface IconHost {
	IconBase getImageTag();

	IconBase getSelectedImageTag();

	void setImageTag(IconBase tag);
}
