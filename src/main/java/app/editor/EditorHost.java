package app.editor;

/** The activity that opens the filter screen (EditorScreen.mHost); it holds the photo. */
public interface EditorHost {
}
