// Stand-in for the androidx EdgeEffect compat (before API 31), edge.EdgeEffectApi.
package edge;

import android.widget.EdgeEffect;

public final class EdgeEffectApi {
	private EdgeEffectApi() {
	}

	public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
		edgeEffect.onPull(deltaDistance, displacement);
	}
}
