/*
 * Holds the filter editor's title-bar views as untyped references, set once in the constructor;
 * the flipper and the title text are each reachable under two names.
 */
package app.titlebar;

/**
 * Views of the filter editor's title bar. The flipper is also reached as titleFlipper and the
 * title text as title.
 */
public final class TitleBarViews {

	public final Object flipper;
	public final Object titleFlipper;
	public final Object titleText;
	public final Object title;
	public final Object backButton;
	public final Object overflowButton;
	public final Object compareButton;
	public final Object toolbarButton;
	public final Object captureButton;
	public final Object toolbarButtonHolder;
	public final Object filterPanel;

	public TitleBarViews(Object flipper, Object titleText, Object backButton, Object overflowButton,
			Object compareButton, Object toolbarButton, Object captureButton, Object toolbarButtonHolder,
			Object filterPanel) {
		this.flipper = flipper;
		// Same reference as flipper, so either name reaches the one view.
		this.titleFlipper = flipper;
		this.titleText = titleText;
		// Same reference as titleText.
		this.title = titleText;
		this.backButton = backButton;
		this.overflowButton = overflowButton;
		this.compareButton = compareButton;
		this.toolbarButton = toolbarButton;
		this.captureButton = captureButton;
		this.toolbarButtonHolder = toolbarButtonHolder;
		this.filterPanel = filterPanel;
	}
}
