package app.grid;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.color.OnIndexChangedListener;
import app.filter.ui.ContainerSize;
import app.filter.ui.ImageSizeSpec;
import app.filter.ui.SeekBar1DirIntListener;
import app.gradient.TypeItem;
import bkg.BackgroundHolder;

public final class ColorSeekListener implements OnIndexChangedListener, SeekBar1DirIntListener {
	public ColorSeekListener(GridTouchController owner) {
		mOwner = owner;
	}

	private final GridTouchController mOwner;

	@Override
	public final void onIndexChanged(int index) {
		BackgroundHolder background = mOwner.background;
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
			if (mOwner.settings.isGridBackgroundShown()) mOwner.gridBackground.invalidate();
		}
	}

	@Override
	public final void onStartTracking(SeekBar1DirIntKt seekBar) {  }

	@Override
	public final void onStopTracking(SeekBar1DirIntKt seekBar) {  }

	@Override
	public final void onProgressChanged(SeekBar1DirIntKt seekBar, int progress) {
		ImageSizeSpec gridGeometry = mOwner.gridGeometry;
		// The rotation field holds the last progress, so an unchanged value skips all updates.
		if (progress != gridGeometry.rotation) {
			gridGeometry.rotation = progress;
			// Example: height 20 and progress 10 give offset 30; with width 60, scale is 0.5.
			int offset = gridGeometry.height + progress;
			gridGeometry.offsetX = offset;
			// The 1.0F factor forces float division instead of integer division.
			gridGeometry.scale = offset*1.0F/gridGeometry.width;

			mOwner.shadowWidth = offset;

			ContainerSize size = mOwner.photoView.size;
			// The crop rectangle is inset by offset on every side of the photo view.
			mOwner.photoView.gridFrame.cropRect.set(offset, offset, size.width - offset, size.height - offset);
			mOwner.photoView.gridFrame.onCropRectChanged();
			// The frame is updated only when it reports that the crop change requires it.
			if (mOwner.photoView.gridFrame.needsUpdate()) mOwner.photoView.gridFrame.update();

			mOwner.updateGridShadowPath2();
			if (mOwner.settings.isGridBackgroundShown()) mOwner.updateShadowPaths();
			mOwner.updateEffectTagPosition();

			mOwner.updateShadowVisibility();
			mOwner.updateTagVisibility();
			mOwner.updateBackgroundVisibility();
			mOwner.photoView.updateDragHints(mOwner.stroke);
			mOwner.photoView.invalidate();
		}
	}
}
