package app.callback

import app.crop.CategoryPickerListener

/** Kind 1: the crop view's listener, owned by the crop screen (an ArClipFragment). */
class ClipHost(@JvmField val kind: Int, @JvmField val owner: Any) : CategoryPickerListener
