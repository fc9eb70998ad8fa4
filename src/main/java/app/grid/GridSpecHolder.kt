package app.grid

/** A custom frame's spec: source is the image data (a CellData) that it was made from. */
class GridSpecHolder(var source: Any?)
