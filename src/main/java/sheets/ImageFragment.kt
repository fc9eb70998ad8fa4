package sheets

/** The saved picture that DispatchHandler kind 4 message 102 shows ("imgUri"): the editor's save-finish share sheet. */
typealias ImageFragment = app.sheets.ShareSheetFragment
