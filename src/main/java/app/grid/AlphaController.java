/*
 * Clamps a progress value to the range -100 to 140 and derives alpha from it, falling more slowly
 * for positive values than rising for negative ones.
 */
package app.grid;

@SuppressWarnings("UnusedDeclaration")
public final class AlphaController {
	public float alpha;
	public int   progress;

	public void setProgress(int progress) {
		this.progress =progress;
		if (this.progress > 140) {
			this.progress =140;
		}

		if (this.progress < -100) {
			this.progress =-100;
		}

		float a1 =0.003F, a2 =0.007F;
		// For example, progress 100 gives 1 - 100*0.003 = 0.7, and progress -100 gives 1 +
		// 100*0.007 = 1.7.
		alpha =1.0F-(this.progress)*(this.progress > 0 ? a1 : a2);
	}

	public static int defaultValue =33;
}
