/*
 * Forwards a selected swatch value to the owner, calling setValue and then refresh with the same
 * value, in that order.
 */
package app.color;


public final class ProgressListener implements AboutHost
{
	public final SwatchPanel owner;
	public ProgressListener(SwatchPanel swatchOwner){
		owner = swatchOwner;
	}

    @Override
    public final void onSwatchSelected(int i) {
		owner.setValue(i);
		owner.refresh(i);
    }
}
