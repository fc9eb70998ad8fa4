/*
 * Turns a tap on an About screen row into one host action, chosen by the integer code given at
 * construction. Every branch except 0 and 2 reaches the host through the fragment's listener,
 * casts it to CameraPreviewActivityKt, and does nothing when that listener is null. Branch 2 goes
 * through the fragment's navigator instead. The share and contact branches first require a Wi-Fi
 * or cellular network. They then store a sorted list of matching apps on an assistant object
 * before showing a ListPickerDialog that picks from it.
 */
package app.camera

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.dialog.ListPickerDialog
import app.dialog.ResolveInfoComparator
import app.imageviewer.ConsentCallback
import app.loader.ProActivity
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt
import java.util.ArrayList
import java.util.Collections
import com.fenleza.pinstaphoto.R

/**
 * One instance is made per row, and its action code is fixed for its lifetime; any code not
 * matched below, such as 11, falls to the else branch and opens the last market link.
 */
class AboutClickListener(
    val fragment: AboutFragment,
    val action: Int
): View.OnClickListener{
    override fun onClick(v: View) {
        when (action) {
            0 -> { fragment.dismissFragment() }
            1 -> { fragment.listener?.let { (it as CameraPreviewActivityKt).openMarketLink("com.example.mirror") } }
            2 -> { fragment.navigator?.onAboutClick(fragment) }
            3 -> { fragment.listener?.let { (it as CameraPreviewActivityKt).openMarketLink(null) } }
            4 -> {
                fragment.listener?.let {
                    // The cast throws ClassCastException if the attached host implements AboutHost
                    // but is not CameraPreviewActivityKt; the same holds in every branch that
                    // casts below.
                    val activity = it as CameraPreviewActivityKt
                    // let the user pick the folder to save into
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                    // The picked folder comes back through the host's result path tagged with
                    // request code 101, so this number must stay in step with whatever the host
                    // checks there.
                    activity.launchForResult(101, intent)
                }
            }
            5 -> {
                fragment.listener?.let {
                    val activity = it as CameraPreviewActivityKt
                    // The host is told of the click first, and only then is the consent manager
                    // asked to show its privacy options with a callback that carries the code 2.
                    activity.onPrivacyButtonClick()
                    val consentManager = activity.obtainConsentManager()
                    consentManager.showPrivacyOptions(
                        activity.activityContext(),
                        ConsentCallback(consentManager, activity, 2)
                    )
                }
            }
            6 -> { fragment.listener?.let { (it as CameraPreviewActivityKt).requestPurchase(R.string.upgrade_to_pro, 0) } }
            7 -> {
                fragment.listener?.let {
                    val activity = it as CameraPreviewActivityKt
                    // The sku is read while holding the lock on the ProActivity class object, so
                    // the read cannot interleave with any other block that locks on that same
                    // object.
                    val sku: String = synchronized(ProActivity::class.java) {
                        activity.mProVerManager.sku
                    }
                    val packageName = activity.packageName
                    // The sku and this app's package are pasted into the query unescaped; for
                    // example, sku abc and package p give sku=abc&package=p.
                    val url = "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
                    try {
                        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            8 -> {
                fragment.listener?.let {
                    val activity = it as CameraPreviewActivityKt
                    val connectivityManager = activity.activityContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null active network, missing capabilities, or a network with neither Wi-Fi
                    // nor cellular transport (an Ethernet-only one, for example) all fall through
                    // to the no-network message below.
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        if (capabilities != null && (
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    )) {
                            // list the apps that can share plain text, then let the user pick one
                            val assistant = activity.mShareAppAssistant
                            val packageManager = assistant.packageManager as PackageManager
                            val intent = Intent("android.intent.action.SEND")
                            intent.type = "text/plain"
                            val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            // Zero matches give a new empty list and one match a copy; only two or
                            // more are sorted, in place on the query result, by
                            // ResolveInfoComparator before copying, so the picker gets an
                            // ArrayList in every case.
                            val activities = when (list.size) {
                                0 -> ArrayList<ResolveInfo>()
                                1 -> ArrayList(list)
                                else -> {
                                    Collections.sort(list, ResolveInfoComparator(packageManager))
                                    ArrayList(list)
                                }
                            }
                            // The list must be stored on the assistant before the dialog is shown,
                            // because the dialog's arguments carry only the infoFor number, not
                            // the list itself.
                            assistant.activities = activities
                            val dialog = ListPickerDialog()
                            val bundle = Bundle()
                            // infoFor 1 marks the share path; the contact branch below passes 0
                            // for the same key.
                            bundle.putInt("infoFor", 1)
                            dialog.arguments = bundle
                            activity.showDialogFragment(dialog)
                            // Because let is inline, this return leaves onClick itself, which
                            // skips the no-network message that follows.
                            return
                        }
                    }
                    // no usable network
                    activity.showNoNetConnectionMsgDialog()
                }
            }
            9 -> {
                fragment.listener?.let {
                    val activity = it as CameraPreviewActivityKt
                    val connectivityManager = activity.activityContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        if (capabilities != null && (
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    )) {
                            // list the mail apps, then let the user pick one
                            val assistant = activity.mContactUsAssistant
                            val packageManager = assistant.packageManager as PackageManager
                            // A SENDTO intent with a bare mailto: URI matches apps that handle
                            // mail addresses, and those are what the contact picker lists.
                            val list = packageManager.queryIntentActivities(
                                Intent("android.intent.action.SENDTO", Uri.parse("mailto:")),
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            // This uses the same sizing and sorting as the share branch, but the
                            // result goes to the contact assistant rather than the share one.
                            val activities = when (list.size) {
                                0 -> ArrayList<ResolveInfo>()
                                1 -> ArrayList(list)
                                else -> {
                                    Collections.sort(list, ResolveInfoComparator(packageManager))
                                    ArrayList(list)
                                }
                            }
                            assistant.activities = activities
                            val dialog = ListPickerDialog()
                            val bundle = Bundle()
                            bundle.putInt("infoFor", 0)
                            dialog.arguments = bundle
                            activity.showDialogFragment(dialog)
                            return
                        }
                    }
                    // no usable network
                    activity.showNoNetConnectionMsgDialog()
                }
            }
            10 -> { fragment.listener?.let { (it as CameraPreviewActivityKt).openMarketLink("com.example.photofancie.lite") } }
            else -> { fragment.listener?.let { (it as CameraPreviewActivityKt).openMarketLink("com.example.assistant") } }
        }
    }
}
