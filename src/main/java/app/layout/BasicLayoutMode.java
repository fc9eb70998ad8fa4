package app.layout;

/**
 * A frame with border, shadow, an effect tag and a free aspect ratio; kind 1 lays it out vertically.
 */
public final class BasicLayoutMode extends LayoutMode {
    public final int kind;

    public BasicLayoutMode(int kind) {
        super((kind == 1 ? VERTICAL : 0) | BORDER | SHADOW | SCALE | EFFECT_TAG | AR_DRAGGABLE | AR_FREE, 1.0f, 0.2f);
        this.kind = kind;
    }
}
