package app.editor;

/** The adjustment the filter screen's parameter bar changes. */
public enum UIEditorParam {
    BRIGHTNESS,
    CONTRAST,
    SATURATION
}
