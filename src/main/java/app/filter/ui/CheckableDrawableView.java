/*
 * An image view that implements Checkable by swapping between two drawables given at construction,
 * starting with the unchecked one.
 */
package app.filter.ui;

import android.widget.Checkable;

import app.icons3.AdsDrawable;
import app.loader.HostActivity;
import androidx.appcompat.widget.AppCompatImageView;

public final class CheckableDrawableView extends AppCompatImageView implements Checkable {

    public final AdsDrawable checkedDrawable;
    public final AdsDrawable uncheckedDrawable;

    public CheckableDrawableView(HostActivity context, AdsDrawable unchecked, AdsDrawable checked) {
        super(context);
        uncheckedDrawable = unchecked;
        checkedDrawable = checked;
        setImageDrawable(uncheckedDrawable);
    }

    /**
     * This field is public, and writing it directly skips the drawable swap that setChecked
     * performs.
     */
    public boolean checked;

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean value) {
        checked = value;
        setImageDrawable(checked ? checkedDrawable : uncheckedDrawable);
    }

    @Override
    public final void toggle() {
        // Goes through setChecked so the image follows the new state.
        setChecked(!checked);
    }
}
