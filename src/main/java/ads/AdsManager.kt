package ads

/** Interstitial ads of the free version: k holds the loaded interstitial, null while none is loaded. */
class AdsManager {
	var k: Any? = null
}
