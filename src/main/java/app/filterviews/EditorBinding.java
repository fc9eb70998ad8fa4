package app.filterviews;

/** The filter screen's views: the screen root and its bar (paramsBar, a FilterBarBinding). */
public final class EditorBinding {
    public final Object root;
    public final Object paramsBar;

    public EditorBinding(Object root, Object paramsBar) {
        this.root = root;
        this.paramsBar = paramsBar;
    }
}
