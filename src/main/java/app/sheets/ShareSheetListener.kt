package app.sheets

/**
 * Marks the host of ShareSheetFragment (the editor, which keeps the share targets in
 * mShareActivities); SwitchItemClickListener's share branch casts it to the editor.
 */
interface ShareSheetListener
