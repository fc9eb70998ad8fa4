package ads.remote

/** The room the editor's photo frame may take: full width, height with or without the banner. */
class ViewSizeCalculator {
	var maxWidth = 0
	var maxHeight = 0
	var maxFullHeight = 0
}
