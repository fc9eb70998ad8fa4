package app.listeners

/** Host of the promo card that knows the subscription's billing period, e.g. "month". */
interface ProListener {
	fun periodLabel(): String
}
