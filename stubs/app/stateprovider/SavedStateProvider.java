// Stand-in for the savedstate provider type app.stateprovider.SavedStateProvider.
package app.stateprovider;

import android.os.Bundle;

public interface SavedStateProvider {
	Bundle saveState();
}
