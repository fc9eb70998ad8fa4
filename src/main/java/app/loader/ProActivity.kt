package app.loader

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.camera.DispatchHandler
import app.grid.AdUnitIdSource
import app.listeners.ProListener
import app.photo.BillingManager
import app.photo.BillingProducts
import app.photo.PhotoPrefs
import consent.ConsentManager
import fragment.BaseDialog
import com.fenleza.pinstaphoto.R
import promo.ProVerManager

/**
 * Base of the screens that sell the pro version: billing and purchase state, consent, the
 * ready flag with the work waiting for it, and the sub-fragment area.
 */
abstract class ProActivity : HostActivity(), ProListener {

	/** Messages of the billing flow (kind 5 of DispatchHandler) arrive here. */
	val mBaseUiHandler: DispatchHandler by lazy { DispatchHandler(this) }

	lateinit var mProVerManager: ProVerManager

	/** Interstitial ads of the free version; null while none is loaded. */
	var adsManager: ads.AdsManager? = null

	var unusedCounter = 0

	/** Set once billing is set up; guarded by the ProActivity class lock. */
	var isReady = false
	var isStartPending = false
	var hasError = false
	private val pendingTasks = ArrayList<Runnable>()

	var contentTopOffset = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initProVerManager()
	}

	/*
	 * Pro state: only billing sets it.
	 */

	fun initProVerManager() {
		if (!::mProVerManager.isInitialized) {
			mProVerManager = ProVerManager(getIabManager())
		}
	}

	fun isPro(): Boolean = getSharedInstance().isPurchased()

	fun isProUser(): Boolean = isPro()

	fun isProVersion(): Boolean = isPro()

	fun isFailed(): Boolean = hasError

	/** Starts the purchase of the product at this index; the result comes back through mBaseUiHandler. */
	fun requestPurchase(titleResId: Int, productIndex: Int) {
		initProVerManager()
		mProVerManager.purchase(this, titleResId, productIndex)
	}

	open fun getSharedInstance(): PhotoPrefs {
		val context = appContext()
		if (PhotoPrefs.instance == null) {
			synchronized(PhotoPrefs::class.java) {
				PhotoPrefs.instance = PhotoPrefs.instance ?: PhotoPrefs(context)
			}
		}
		return PhotoPrefs.instance!!
	}

	open fun getBillingManager(): BillingManager = BillingProducts.addRefCount(appContext())

	open fun getIabManager(): BillingManager = getBillingManager()

	/** Billing period shown with the price of the pro version. */
	override fun periodLabel(): String = getString(R.string.promo_period)

	/** Banner ad units of the screen; null when it shows none. */
	open fun getBannerHelper(): AdUnitIdSource? = null

	open fun getSubtitleText(): String = ""

	/** Called when billing is ready; screens refresh their pro views here. */
	open fun uiOnIabInit() {
	}

	/** Refreshes the views after the purchases were queried. */
	open fun updateViews() {
		uiOnIabInit()
	}

	/*
	 * Consent
	 */

	fun obtainConsentManager(): ConsentManager = getSharedInstance()

	val consentManager: ConsentManager get() = obtainConsentManager()

	fun getConsentInfo(): ConsentManager = obtainConsentManager()

	open fun canRequestAds(): Boolean = getConsentInfo().canRequestAds()

	open fun onPrivacyButtonClick() {
	}

	/*
	 * Work that waits for the ready flag
	 */

	fun runOnReady(task: Runnable) {
		synchronized(ProActivity::class.java) {
			if (isReady) {
				// Posted, so a fragment being attached has its views before the task runs.
				postToMainHandler(task)
				return
			}
			pendingTasks.add(task)
			isStartPending = true
		}
	}

	fun startPending() {
		val tasks: List<Runnable>
		synchronized(ProActivity::class.java) {
			isStartPending = false
			tasks = ArrayList(pendingTasks)
			pendingTasks.clear()
		}
		for (task in tasks) task.run()
	}

	override fun onResume() {
		super.onResume()
		synchronized(ProActivity::class.java) {
			if (isReady && isStartPending) postToMainHandler { startPending() }
			// Billing is set up by onCreate's end; a screen resumed after that refreshes its pro views.
			if (isReady) uiOnIabInit()
		}
	}

	fun runTask(task: Runnable) {
		Thread(task).start()
	}

	/*
	 * Dialogs and sub fragments
	 */

	/** Dialogs of the screens that build them by id through createDialog. */
	open fun createDialog(dialogId: Int, args: Bundle?): BaseDialog? = null

	override fun createDialogFragment(id: Int, args: Bundle?): DialogFragment? = createDialog(id, args)

	/** Shows a fragment over the main content; screens with a sub-fragment container override it. */
	open fun showSubFragment(fragment: Fragment) {
		showFragment(fragment)
	}

	/*
	 * Window
	 */

	/** Asks for the window insets again, so the listeners set on the new content get them. */
	fun setupWindowInsets() {
		ViewCompat.requestApplyInsets(window.decorView)
	}

	/** Pro users get no banner, so the content may take the full height. */
	open fun isUseFullHeight(): Boolean = isProUser()

	/*
	 * Hooks of the screens' own steps
	 */

	/** Before the editor opens: the loading dialog of the capture goes. */
	open fun prepareUi() {
		hideProgressView()
	}

	open fun updateAdsState() {
	}

	/** The capture failed: the loading dialog goes. */
	open fun clearState() {
		hideProgressView()
	}

	/** A loading dialog stands while the picture is taken. */
	open fun onTakingPicture() {
		showProgress()
	}

	open fun onChildActivityFinished() {
	}
}
