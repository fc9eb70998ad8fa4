// Stand-in for the androidx EdgeEffect compat (API 31+), edge.EdgeEffectApi31.
package edge;

import android.widget.EdgeEffect;

/**
 * Calls the platform directly; androidx's version catches a throw here, falling back to onPull and
 * 0.
 */
public final class EdgeEffectApi31 {
	private EdgeEffectApi31() {
	}

	public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
		return edgeEffect.onPullDistance(deltaDistance, displacement);
	}

	public static float getDistance(EdgeEffect edgeEffect) {
		return edgeEffect.getDistance();
	}
}
