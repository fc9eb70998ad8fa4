/*
 * Handles a tap on a swatch whose view tag holds an Integer gradient position, and makes that
 * preset gradient the background fill. The tag is compared with the selected position of the host
 * list's adapter. On a change, the host tab is selected first. The background holder, reached
 * through the owner's mLgListener and its GridTouchController, is then updated in place when it
 * already holds a gradient, or given a new GradientEditor sized to the controller's view size. The
 * affected views are invalidated last so the new fill is drawn.
 */
package app.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ads.remote.AndroidUtils;
import app.background.BackgroundHolder;
import app.filter.ui.ContainerSize;
import app.filter.ui.AutoFocusCallback;
import app.gradient.GradientEditor;
import app.gradient.IntHolder;
import app.grid.GridTouchController;
import app.grid.OpacitySeekListener;
import app.model.ModelBase;
import app.tabs.TabStyleBarsContainer;
import kotlin.UninitializedPropertyAccessException;

public final class ColorTagClickListener implements View.OnClickListener
{
	public final SwatchPanel owner;
	public ColorTagClickListener(SwatchPanel swatchPanel){
		owner = swatchPanel;
	}

	@Override
    public final void onClick(View view) {
		SwatchPanel owner = this.owner;
		TabStyleBarsContainer host = owner.host;
        Object tag = view.getTag();
        // A missing or non-Integer tag makes the tap do nothing.
        if ((tag != null) && (tag instanceof Integer)) {
			int curSelPosition = ((Number) tag).intValue();

			RecyclerView.Adapter<?> adapter = ((RecyclerView) host.recyclerView).getAdapter();
			AutoFocusCallback lineAdapter = adapter instanceof AutoFocusCallback ? (AutoFocusCallback) adapter : null;

			// When the adapter is not an AutoFocusCallback the comparison uses -1, so any tag of 0
			// or above counts as a change.
			if (curSelPosition != (lineAdapter != null ? lineAdapter.selectedPosition : -1)) {
				host.selectTab(curSelPosition);

				// The owner's mLgListener must be assigned before a changed tap arrives, or
				// UninitializedPropertyAccessException is thrown after the tab was already
				// selected.
				OpacitySeekListener lgListener = owner.mLgListener;
				if (lgListener == null) {
					throw new UninitializedPropertyAccessException("mLgListener");
				}
				GridTouchController gridTouchController = lgListener.mOwner;
				BackgroundHolder colourHolder = gridTouchController.bkgHolder;
				ContainerSize bgSize = gridTouchController.viewSize;
				float width = bgSize.width;
				float height = bgSize.height;

				ModelBase colour = colourHolder.fill;
				if (colour == null) {
					throw new UninitializedPropertyAccessException("mColor");
				}
				// mode 2: the background already holds a gradient
				if (colour.getMode() == 2) {
					ModelBase currentColour = colourHolder.fill;
					if (currentColour == null) {
						throw new UninitializedPropertyAccessException("mColor");
					}
					GradientEditor gradientEditor = (GradientEditor) currentColour;
					app.lazy.LazyValue angleHolder = gradientEditor.angleState;
					// Tapping the gradient already in place returns here, after the tab selection
					// above and without any invalidation.
					if (gradientEditor.index == curSelPosition) {
						return;
					}
					gradientEditor.index = curSelPosition;
					gradientEditor.stops = (ArrayList) AndroidUtils.getGradientStops(curSelPosition).value;
					// A non-zero angle is reset to 0 and the endpoints are recomputed for the
					// current size; at angle 0 the existing endpoints are kept.
					if (((IntHolder) angleHolder.a()).value != 0) {
						((IntHolder) angleHolder.a()).value = 0;
						gradientEditor.computeEndpoints(width, height);
					}
					gradientEditor.createGradient();
				} else {
					// Any fill not in mode 2 is replaced by a new editor built for the tapped
					// position.
					GradientEditor gradientEditor = new GradientEditor(curSelPosition);
					gradientEditor.computeEndpoints(width, height);
					gradientEditor.createGradient();
					colourHolder.fill = gradientEditor;
				}
				gridTouchController.backgroundView.invalidate();
				// The grid background view is redrawn only when the layout mode shows it.
				if (gridTouchController.layoutMode.isGridBackgroundShown()) {
					gridTouchController.gridBkgView.invalidate();
				}
			}
        }
    }
}
