package app.color;

import app.palette.SwatchOwner;

public final class ProgressListener implements ValueChangeListener
{
	public final SwatchOwner owner;
	public ProgressListener(SwatchOwner swatchOwner){
		owner = swatchOwner;
	}

    @Override
    public final void onValueChange(int i) {
		// The value is stored first, then passed on to refresh.
		owner.setValue(i);
		owner.refresh(i);
    }
}
