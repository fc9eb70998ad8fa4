package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * A holder with a lifecycle, observed through ProviderFactory 7.
 */
public interface CategoryPickerListener extends LifecycleOwner {
}
