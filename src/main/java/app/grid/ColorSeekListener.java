package app.grid;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.color.OnIndexChangedListener;
import app.filter.ui.ContainerSize;
import app.filter.ui.SeekBar1DirIntListener;
import app.gradient.TypeItem;
import app.background.BackgroundHolder;

public final class ColorSeekListener implements OnIndexChangedListener, SeekBar1DirIntListener {
	public ColorSeekListener(GridTouchController owner) {
		mOwner = owner;
	}

	public final GridTouchController mOwner;

	@Override
	public final void onIndexChanged(int index) {
		BackgroundHolder background = mOwner.bkgHolder;
		// nothing to do when the solid color is already the same
		if (! (background.fill.getMode() == 0 && ((TypeItem)background.fill).type == index)) {
			// a solid color (mode 0) is updated in place, any other fill is replaced
			if (background.fill.getMode() == 0) {
				((TypeItem)background.fill).type = index;
			} else {
				// Replacing the fill drops any gradient; index becomes the colour value that
				// BackgroundView paints.
				background.fill = new TypeItem(index);
			}

			// The main background always repaints; the grid background only while shown.
			mOwner.backgroundView.invalidate();
			if (mOwner.layoutMode.isGridBackgroundShown()) mOwner.gridBkgView.invalidate();
		}
	}

	/** A colour picked for the background becomes its solid colour. */
	public final void setValue(int color) {
		onIndexChanged(color);
	}

	@Override
	public final void onStartTracking(SeekBar1DirIntKt seekBar) {  }

	@Override
	public final void onStopTracking(SeekBar1DirIntKt seekBar) {  }

	@Override
	public final void onProgressChanged(SeekBar1DirIntKt seekBar, int progress) {
		ShadowSpec gridGeometry = mOwner.gridGeometry;
		// extraSize holds the last progress, so an unchanged value skips all updates.
		if (progress != gridGeometry.extraSize) {
			gridGeometry.extraSize = progress;
			// Example: minSize 20 and progress 10 give size 30; with maxSize 60, ratio is 0.5.
			int offset = gridGeometry.minSize + progress;
			gridGeometry.size = offset;
			// The 1.0F factor forces float division instead of integer division.
			gridGeometry.ratio = offset*1.0F/gridGeometry.maxSize;

			mOwner.shadowOffset = offset;

			ContainerSize size = mOwner.photoView.vignetteData;
			// The crop rectangle is inset by offset on every side of the photo view.
			mOwner.photoView.grid.cropRect.set(offset, offset, size.width - offset, size.height - offset);
			mOwner.photoView.grid.reset();
			// The frame is updated only when it reports that the crop change requires it.
			if (mOwner.photoView.grid.needsUpdate()) mOwner.photoView.grid.update();

			mOwner.updateGridShadowPath();
			if (mOwner.layoutMode.isGridBackgroundShown()) mOwner.updateCornerPaths();
			mOwner.updateEffectTagPosition();

			mOwner.updateShadowVisibility();
			mOwner.updateTagShadowVisibility();
			mOwner.updateGridBkgVisibility();
			mOwner.photoView.updateDragHints(mOwner.stroke);
			mOwner.photoView.invalidate();
		}
	}
}
