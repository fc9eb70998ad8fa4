// Stand-in for the savedstate recreator app.stateprovider.RecreateRegistry: the class names to rebuild after recreation.
package app.stateprovider;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.ui.MultiTypeHolder;

public class RecreateRegistry implements SavedStateProvider {
	public final MultiTypeHolder registry;
	public final LinkedHashSet<String> classes = new LinkedHashSet<>();

	public RecreateRegistry(MultiTypeHolder registry) {
		this.registry = registry;
	}

	@Override
	public Bundle saveState() {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("classes_to_restore", new ArrayList<>(classes));
		return bundle;
	}
}
