/*
 * Creates, sizes, loads and tears down a single banner ad inside a container view. When the holder
 * is constructed, the init block walks pendingIds and calls loadAd for the first id that adUnits
 * reports as enabled. loadAd acts only on index 0: it builds a BannerView whose height comes from
 * the container width and the screen height, then requests an ad with or without the
 * non-personalized extra. resumeAd, pauseAd and destroyAd pass through to the view when one
 * exists. removeAll sets paused under lock and then removes each pending id's view through
 * removeAdView.
 */
package ads

import android.view.View
import adsdk.BannerSize
import adsdk.BannerView
import adsdk.LoadRequest
import adsdk.LoadRequestBuilder
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import android.view.WindowManager
import app.grid.AdUnitIdSource
import app.grid.ListUtils
import com.google.android.gms.internal.ads.pm

class AdBannerHolder(
    val container: ViewGroup,
    adUnits: AdUnitIdSource,
    val personalizedAds: Boolean
) {
    val adUnits = AdUnitIdSource(0)
    var state = 0
    /**
     * Null until loadAd(0) runs and again after removeAdView(0), and the lifecycle methods below
     * do nothing while it is null.
     */
    var adView: BannerView? = null
    /**
     * Only removeAll synchronizes on this object.
     */
    val lock = Any()
    var paused = false
    val pendingIds = ListUtils.zeroList()

    /**
     * Each lifecycle method reads adView once into a local, so the null check and the call see the
     * same reference.
     */
    fun resumeAd() {
        val adView = this.adView
        if (adView != null) {
            adView.resume()
        }
    }

    fun pauseAd() {
        val adView = this.adView
        if (adView != null) {
            adView.pause()
        }
    }

    fun destroyAd() {
        val adView = this.adView
        if (adView != null) {
            adView.destroy()
        }
    }

    fun removeAll() {
        synchronized(this.lock) {
            this.paused = true
            if (!this.pendingIds.isEmpty()) {
                val iterator: Iterator<Any?> = this.pendingIds.iterator()
                while (iterator.hasNext()) {
                    // Each element is treated as a Number, and removeAdView ignores every id
                    // except 0.
                    removeAdView((iterator.next() as Number).toInt())
                }
                return
            }
        }
    }

    fun loadAd(index: Int) {
        if (index == 0) {
            val adView = BannerView(this.container.context)
            this.adView = adView
            adView.setAdUnitId(this.adUnits.getAdUnitId(0)!!)
            val k = this.adView!!
            val container = this.container
            // Width in dp is the container width divided by density. If the container has not been
            // laid out yet and reports 0, the display width in pixels is used instead; e.g. 1080
            // px at density 3 gives n = 360.
            val resources = container.context.getSystemService("window")
                    as WindowManager
            val display: Display = resources.getDefaultDisplay()
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val f = displayMetrics.density
            val f2 = container.getWidth().toFloat()
            val n = ((if (f2 == 0.0f) displayMetrics.widthPixels.toFloat() else f2) / f).toInt()
            val context: Context? = container.context
            var j = -1
            val context2 = if (context != null) context.applicationContext ?: context else null
            val resources4 = context2?.resources
            val displayMetrics4 = resources4?.displayMetrics
            val configuration = resources4?.configuration
            if (displayMetrics4 != null && configuration != null) {
                // Screen height in dp comes from the application resources. It stays -1 when
                // resources or configuration are unavailable, and that produces
                // BannerSize.INVALID.
                j = Math.round(displayMetrics4.heightPixels / displayMetrics4.density)
            }
            val k2 = if (j == -1) {
                BannerSize.INVALID
            } else {
                // The height cap is 15% of the screen height, but no more than 90; e.g. j = 640
                // gives min(90, 96) = 90.
                val min = Math.min(90, Math.round(j * 0.15f))
                // Each width tier scales n by the 728:90, 468:60 or 320:50 ratio, and the result
                // is capped at min and raised to at least 50. For example, n = 360 takes the last
                // branch: round(56.25) = 56, min(56, 90) = 56, max(56, 50) = 56, so the size is
                // 360x56.
                val max = Math.max(
                    Math.min(
                        if (n > 655) Math.round(n / 728.0f * 90.0f)
                        else if (n > 632) 81
                        else if (n > 526) Math.round(n / 468.0f * 60.0f)
                        else if (n > 432) 68
                        else Math.round(n / 320.0f * 50.0f),
                        min
                    ),
                    50
                )
                BannerSize(n, max)
            }
            k2.isAdaptive = true
            k.setAdSize(k2)
            k.setAdListener(pm(this))

            val request: LoadRequest
            if (this.personalizedAds) {
                request = LoadRequest(LoadRequestBuilder(0))
            } else {
                // "npa" = "1" asks for non-personalized ads
                val bundle = Bundle()
                bundle.putString("npa", "1")
                val builder = LoadRequestBuilder(0).addExtrasBundle(bundle) as LoadRequestBuilder
                request = LoadRequest(builder)
            }
            // A missing class at runtime or any Exception from loadRequest is discarded here, so
            // loadAd does not throw from this call.
            try {
                k.loadRequest(request)
            } catch (e: NoClassDefFoundError) {
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Only index 0 has a view. The view is destroyed, hidden, paused and removed from its parent
     * when that parent is a ViewGroup. The reference is then cleared, so later resume, pause and
     * destroy calls do nothing.
     */
    fun removeAdView(index: Int) {
        if (index == 0) {
            val adView = adView
            if (adView != null) {
                adView.destroy()
                adView.visibility = View.GONE
                adView.pause()
                adView.parent
                    ?.let { parent -> parent as? ViewGroup }
                    ?.let { view ->
                        view.removeView(adView)
                    }
                this.adView = null
            }
        }
    }

    /**
     * This block is declared after the property initializers, so adUnits and pendingIds are
     * already set when it runs. The break loads at most one ad, for the first enabled id.
     */
    init {
        if (!pendingIds.isEmpty()) {
            val iterator = pendingIds.iterator()
            while (iterator.hasNext()) {
                val each = (iterator.next() as Number).toInt()
                if (this.adUnits.isEnabled(each)) {
                    loadAd(each)
                    break
                }
            }
        }
    }
}
