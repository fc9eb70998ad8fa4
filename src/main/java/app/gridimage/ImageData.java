package app.gridimage;

import gridmodel.GridState;

/**
 * The photo being moved in the frame: its image data (source, a CellData), the edit mode (0 lets it be
 * pinched) and its state in the frame, which keeps the part of it last shown.
 */
public final class ImageData {
    public final Object source;
    public int editMode;
    private final GridState state;

    public ImageData(GridState state) {
        this.state = state;
        this.source = state.data;
    }

    public GridState getState() {
        return state;
    }
}
