package app.grid

/** A custom frame's spec: source is the image data (a qE) that it was made from. */
class GridSpecHolder(var source: Any?)
