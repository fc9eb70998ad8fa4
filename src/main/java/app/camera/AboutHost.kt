package app.camera

/** Host of the About drawer (AboutFragment): the camera home activity. */
interface AboutHost {
	/** Brings the drawer's rows up to date with the pro state. */
	fun refreshDrawerContent()
}
