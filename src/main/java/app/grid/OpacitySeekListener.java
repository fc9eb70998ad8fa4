/*
 * Turns seek bar progress into the stroke width and redraws the pieces that depend on it.
 */
package app.grid;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.filter.ui.SeekBar1DirIntListener;

public final class OpacitySeekListener implements SeekBar1DirIntListener {
	public OpacitySeekListener(GridTouchController owner) {
		mOwner = owner;
	}

	public final GridTouchController mOwner;

	@Override
	public final void onStartTracking(SeekBar1DirIntKt seekBar) {  }

	@Override
	public final void onStopTracking(SeekBar1DirIntKt seekBar) {  }

	@Override
	public final void onProgressChanged(SeekBar1DirIntKt seekBar, int progress) {
		AlphaController snapSpring = mOwner.cornerHandle;
		// The controller's progress holds the last value, so repeated progress skips every update.
		if (progress != snapSpring.progress) {
			float baseLength = mOwner.viewSize.getBaseSize();
			snapSpring.progress = progress;
			// For example, base size 400 and progress 50 give 400*50*0.005 = 100. Both fields are
			// written directly, so setProgress's clamping does not apply.
			mOwner.stroke =snapSpring.alpha =baseLength*progress*0.005F;
			mOwner.updateCornerPaths();
			mOwner.updateTagShadowVisibility();
			mOwner.updateGridBkgVisibility();
			mOwner.photoView.updateDragHints(mOwner.stroke);
		}
	}
}
