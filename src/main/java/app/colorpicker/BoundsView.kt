package app.colorpicker

/** The editor's name for the bounds entry of the item overlay ("BoundsView"). */
typealias BoundsView = ViewportCache
