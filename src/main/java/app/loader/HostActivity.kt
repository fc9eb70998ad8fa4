package app.loader

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.InfoDialog
import app.dialog.MessageDialog
import com.fenleza.pinstaphoto.R

/**
 * Base of the screens: fragments by container id and tag, dialogs by id, activity results
 * delivered to the hooks the screens override, toasts and progress dialogs.
 */
abstract class HostActivity : AppCompatActivity() {

	/** Tags of the fragments this screen adds; fragments under them are not restored. */
	var fragmentTags: Array<String> = arrayOf()

	val mainHandler = Handler(Looper.getMainLooper())

	/** The progress dialog shown through [showDialogFragment], dismissed by [resetUi]. */
	private var progressDialog: DialogFragment? = null

	/*
	 * Context and resources
	 */

	val activityContext: Context get() = this

	fun activityContext(): Context = this

	fun appContext(): Context = applicationContext

	fun appResources(): Resources = resources

	fun context(): Context = this

	fun getContext(): Context = this

	fun getResourceContext(): Context = this

	fun resources(): Resources = resources

	val res: Resources get() = resources

	@get:JvmName("hostContext")
	val hostContext: Context get() = this

	fun getHostContext(): Context = this

	fun getHostResources(): Resources = resources

	/*
	 * Fragments
	 */

	/**
	 * Sets the tags of the fragments this screen adds, and removes the fragments a previous
	 * instance left under them, so each is added once.
	 */
	fun setTags(tags: Array<String>) {
		fragmentTags = tags
		val fm = supportFragmentManager
		val transaction = fm.beginTransaction()
		var found = false
		for (tag in tags) {
			fm.findFragmentByTag(tag)?.let {
				transaction.remove(it)
				found = true
			}
		}
		if (found) transaction.commitNowAllowingStateLoss()
	}

	fun initFragmentTags(tags: Array<String>) {
		setTags(tags)
	}

	fun removeStaleFragments(tags: Array<String>) {
		setTags(tags)
	}

	fun getSubFragmentManager(): FragmentManager = supportFragmentManager

	fun addFragment(containerId: Int, fragment: Fragment, tag: String) {
		supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
	}

	fun replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
		supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
	}

	fun removeFragment(fragment: Fragment?) {
		if (fragment == null) return
		supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
	}

	/**
	 * A dialog fragment is shown as a dialog, an added fragment is made visible, any other
	 * fragment is laid over the content.
	 */
	fun showFragment(fragment: Fragment) {
		when {
			fragment is DialogFragment -> showDialogFragment(fragment)
			fragment.isAdded -> supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
			else -> addFragment(android.R.id.content, fragment, fragment.javaClass.name)
		}
	}

	/*
	 * Dialogs
	 */

	fun showDialogFragment(dialog: DialogFragment) {
		if (dialog is InfoDialog || dialog is MessageDialog) {
			progressDialog?.dismissAllowingStateLoss()
			progressDialog = dialog
		}
		supportFragmentManager.beginTransaction().add(dialog, dialog.javaClass.name).commitAllowingStateLoss()
	}

	fun showDialog(dialog: DialogFragment) {
		showDialogFragment(dialog)
	}

	/** Builds the dialog with this id; screens with dialogs override it. */
	open fun createDialogFragment(id: Int, args: Bundle?): DialogFragment? = null

	open fun newDialogFragment(dialogId: Int, savedState: Bundle?): DialogFragment? = createDialogFragment(dialogId, savedState)

	fun showDialogById(dialogId: Int, args: Bundle?) {
		newDialogFragment(dialogId, args)?.let { showDialogFragment(it) }
	}

	fun showAppDialog(dialogId: Int, args: Bundle?) {
		showDialogById(dialogId, args)
	}

	fun showConfirmDialog(dialogId: Int, args: Bundle?) {
		showDialogById(dialogId, args)
	}

	/** Result of a dialog shown by id; screens override it. */
	open fun onDialogResult(dialogId: Int, result: ActivityResult) {
	}

	/*
	 * Progress and messages
	 */

	fun showProgress() {
		showDialogFragment(MessageDialog())
	}

	fun showSaveProgress() {
		showDialogFragment(InfoDialog())
	}

	/** Dismisses the progress dialog, if one is shown. */
	fun resetUi() {
		progressDialog?.dismissAllowingStateLoss()
		progressDialog = null
	}

	fun hideProgressView() {
		resetUi()
	}

	fun dismissLoading() {
		resetUi()
	}

	fun hideWaitingDialog() {
		resetUi()
	}

	fun showToast(resId: Int, duration: Int) {
		Toast.makeText(this, resId, duration).show()
	}

	fun showMessage(resId: Int, duration: Int) {
		showToast(resId, duration)
	}

	fun showMessage(text: CharSequence, duration: Int) {
		Toast.makeText(this, text, duration).show()
	}

	fun showNotice(resId: Int, duration: Int) {
		showToast(resId, duration)
	}

	fun showNoNetworkMessage() {
		showToast(R.string.no_network_connection, Toast.LENGTH_SHORT)
	}

	fun showNoNetConnectionMsgDialog() {
		showNoNetworkMessage()
	}

	/*
	 * Threads
	 */

	fun postToMainHandler(runnable: Runnable) {
		mainHandler.post(runnable)
	}

	/*
	 * Child activities: the request code comes first, and the result reaches the hooks below.
	 */

	fun startActivityForResult(requestCode: Int, intent: Intent) {
		@Suppress("DEPRECATION")
		super.startActivityForResult(intent, requestCode)
	}

	fun launchForResult(requestCode: Int, intent: Intent) {
		startActivityForResult(requestCode, intent)
	}

	fun startActivityForCode(requestCode: Int, intent: Intent) {
		startActivityForResult(requestCode, intent)
	}

	@Deprecated("Results are handed to onActivityResult(Int, ActivityResult)")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		@Suppress("DEPRECATION")
		super.onActivityResult(requestCode, resultCode, data)
		onActivityResult(requestCode, ActivityResult(resultCode, data))
	}

	/** Screens override one of these three hooks; each passes the result on to the next. */
	open fun onActivityResult(requestCode: Int, result: ActivityResult) {
		onActivityResult2(requestCode, result)
	}

	open fun onActivityResult2(requestCode: Int, result: ActivityResult) {
		onDirectoryPicked(requestCode, result)
	}

	open fun onDirectoryPicked(requestCode: Int, result: ActivityResult) {
	}

	/*
	 * Fragment attach hook
	 */

	open fun onFragmentAttached(f: Fragment) {
	}

	override fun onAttachFragment(fragment: Fragment) {
		@Suppress("DEPRECATION")
		super.onAttachFragment(fragment)
		onFragmentAttached(fragment)
	}
}
