package app.layout;

/**
 * A fixed white frame; kind 1 lays it out vertically.
 */
public final class FixedLayoutMode extends LayoutMode {
    public final int kind;

    public FixedLayoutMode(int kind) {
        super((kind == 1 ? VERTICAL : 0) | BORDER, 1.0f, 1.0f);
        this.kind = kind;
    }
}
