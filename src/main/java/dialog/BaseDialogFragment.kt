package dialog

/** The editor's sub fragments (tips, notices, save sheets) share the one fragment base. */
typealias BaseDialogFragment = app.sheets.BaseFragment
