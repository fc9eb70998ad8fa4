package actions

/** Helper slot of the editor; it holds no state of its own yet. */
class ActionsHelper
