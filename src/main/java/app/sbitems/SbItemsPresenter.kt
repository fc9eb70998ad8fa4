package app.sbitems

/** Ties the items overlay to the footer sub bar and the tool bars; cleared with the view. */
class SbItemsPresenter(
	var containerView: Any?,
	var footerBar: Any?,
	var actionBars: Any?,
	var editor: Any?,
	var adapter: Any?,
	var listener: Any?
)
