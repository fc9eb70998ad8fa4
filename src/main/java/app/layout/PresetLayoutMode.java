package app.layout;

/**
 * A styled frame; the kind picks cut or rounded corners, the grid background and the tag.
 */
public final class PresetLayoutMode extends LayoutMode {
    public final int kind;

    public PresetLayoutMode(int kind) {
        super(BORDER | SHADOW | AR_DRAGGABLE | (kind % 2 == 0 ? CORNERS : CORNERS | ROUNDED) | (kind >= 3 ? GRID_BACKGROUND : 0) | (kind == 5 ? EFFECT_TAG : 0), 1.0f, 0.2f);
        this.kind = kind;
    }
}
