package ads.remote

import app.camera.AboutFragment

/** Handles the About drawer's online-info row (AboutFragment.navigator). */
interface AdListener {
	fun onAboutClick(fragment: AboutFragment)
}
