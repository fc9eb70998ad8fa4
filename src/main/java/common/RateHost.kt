package common

/** Opens the store page of the app and leaves. */
interface RateHost {
	fun finishWithPackage()
}
