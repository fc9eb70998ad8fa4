package dialog

/** The save-finish prompt: the share sheet of the saved picture, which the editor switches away after a save. */
typealias SaveFinishFragment = app.sheets.ShareSheetFragment
