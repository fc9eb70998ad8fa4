package app.layer;

/**
 * One seek-bar layer of the editor's options bar: holder is its row binding (the one-direction
 * row or the two-direction SeekBarRowBinding), type what the layer currently adjusts.
 */
public final class SeekBarLayer {
    public final Object holder;
    public int type;

    public SeekBarLayer(Object holder, int type) {
        this.holder = holder;
        this.type = type;
    }
}
