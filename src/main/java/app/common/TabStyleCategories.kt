package app.common

/** The colour-bar tab ids (0 solid, 2 gradient) and their labels, built on first use. */
object TabStyleCategories {
	@JvmField
	var ids: ArrayList<Int>? = null

	@JvmField
	var labels: ArrayList<String>? = null
}
