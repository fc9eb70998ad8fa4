/*
 * Handles the filter screen's title-bar clicks, with kind picking the action. Applying copies the
 * screen's current adjustment into a new state and saves it under the chosen filter. It then
 * writes that state into the grid's cell data, along with the filter index, a colour filter built
 * from it and the vignette alpha, before closing the screen.
 */
package app.editor;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;
import com.google.android.gms.internal.ads.CellData;

import app.adjust.ColorMatrixState;
import app.camera.CalnelixPhotoFragment;
import app.grid.ImageGridView;
import gridmodel.GridState;

/**
 * The filter screen's title-bar buttons: 0 back leaves without applying; 1 capture and 3 check
 * apply the chosen filter, its adjustment and the vignette to the photo, then leave; 2 the tool
 * button resets the adjustment of the chosen filter.
 */
public final class EditorClickListener implements View.OnClickListener {
    public final EditorScreen parent;
    public final int kind;

    public EditorClickListener(EditorScreen parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The host is cast to the photo activity on every click, including a reset, so a host of
        // another type throws ClassCastException.
        CalnelixPhotoActivityKt host = (CalnelixPhotoActivityKt) parent.mHost;
        switch (kind) {
            case 2:
                parent.currentState.reset();
                parent.showCurrentState();
                return;
            case 1:
            case 3: {
                CalnelixPhotoFragment fragment = host.mainFragment;
                ImageGridView grid = fragment.mCalnelixGridView;
                // When the grid is not initialized nothing is written, but the screen still closes
                // below.
                if (grid.grid.isInitialized()) {
                    CellData data = (CellData) ((GridState) grid.grid.state).data;
                    // A new state is filled from the current values, so the saved and applied
                    // state is a separate object from currentState.
                    ColorMatrixState state = new ColorMatrixState();
                    ColorMatrixState current = parent.currentState;
                    state.set(current.brightness.value, current.contrast.value, current.saturation.value);
                    parent.mColorMatrixStates.put(parent.mSelectedFilter, state);
                    data.filterIndex = parent.mSelectedFilter;
                    data.colorMatrixState = state;
                    data.colorFilter = new ColorMatrixColorFilter(state.matrix);
                    data.vignetteAlpha = parent.mVignetteAlpha;
                    grid.invalidate();
                }
                host.removeSubFragment();
                return;
            }
            default:
                host.removeSubFragment();
        }
    }
}
