package ads

/** A host that may show ads once the user's consent allows it. */
interface AdsHost {
	fun canRequestAds(): Boolean
}
