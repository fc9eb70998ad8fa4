package tags

/** A view that shows the frame's ring tag. */
interface TagHost
