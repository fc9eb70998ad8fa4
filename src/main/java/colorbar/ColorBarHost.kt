package colorbar

import app.grid.ToolbarsController

/** Hands out the option bars of the editor. */
interface ColorBarHost {
	fun getPhotoOptionsHost(): ToolbarsController
	fun getBaseOptionsHost(): ToolbarsController
}
