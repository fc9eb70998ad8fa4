// Stand-in for the androidx core helpers app.compat.AndroidCompat: bundleOf(pairs) and getColor(resources, id).
package app.compat;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

import java.io.Serializable;

import app.lang.KeyValue;

public final class AndroidCompat {
	private AndroidCompat() {
	}

	public static Bundle bundleOf(KeyValue... pairs) {
		Bundle bundle = new Bundle(pairs.length);
		for (KeyValue pair : pairs) {
			Object value = pair.second;
			if (value == null) {
				bundle.putString(pair.first, null);
			} else if (value instanceof Bundle) {
				bundle.putBundle(pair.first, (Bundle) value);
			} else if (value instanceof String) {
				bundle.putString(pair.first, (String) value);
			} else if (value instanceof Parcelable) {
				bundle.putParcelable(pair.first, (Parcelable) value);
			} else if (value instanceof Serializable) {
				bundle.putSerializable(pair.first, (Serializable) value);
			} else {
				throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + pair.first + '"');
			}
		}
		return bundle;
	}

	public static int getColor(Resources resources, int id) {
		return ResourcesCompat.getColor(resources, id, null);
	}
}
