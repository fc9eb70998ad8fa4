/*
 * Shows one folder's images as a grid, with a banner for non-pro users. onCreateView reads the
 * arguments and builds the grid adapter. It also builds an ImageGridLoader that fills the
 * thumbnails and then runs loadingListener, and sends taps to SwitchItemClickListener kind 5. The
 * host activity, captured in onAttach, is the pick listener and the ad source. The banner is
 * paused and resumed with the fragment, and both the loader and the banner are released in
 * onDestroy.
 */
package app.sheets

import ads.AdBannerHolder
import ads.AdBannerManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView
import app.categories.SwitchItemClickListener
import app.thumbnail.FolderIconUtils
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.CalnelixSingleImagePickerActivityKt
import com.google.android.gms.internal.ads.BindingHolder
import grid.ImageGridLoader
import sheets.ImageGridAdapter

/**
 * Grid of the images of one folder in the single-image picker (arguments mainLabel, the folder
 * name; columnNumber; isPro), with a banner for non-pro users.
 */
class ImageGridFragment : BaseFragment() {

	/** root, ad container, grid view (l), title */
	@JvmField var mBinding: BindingHolder? = null
	@JvmField var mListener: ImagePickListener? = null
	@JvmField var mGridIconManager: FolderIconUtils? = null
	@JvmField var mLastVisiblePosition = -1
	var gridAdapter: ImageGridAdapter? = null
	var gridColumns = 4
	var adsController: AdBannerHolder? = null
	private var proProvider: AdBannerManager? = null

	/** Ends the picker's loading state once the thumbnails asked for are shown. */
	val loadingListener = Runnable { (activity as? CalnelixSingleImagePickerActivityKt)?.resetUi() }

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// as? leaves these null when the host lacks the interface, which turns off the listener or
		// the banner.
		mListener = context as? ImagePickListener
		proProvider = context as? AdBannerManager
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val root = inflater.inflate(R.layout.fragment_image_grid, container, false)
		val gridView = root.findViewById<GridView>(R.id.image_grid_view)!!
		val adLayout = root.findViewById<RelativeLayout>(R.id.image_grid_ad)!!
		val title = root.findViewById<TextView>(R.id.image_grid_title)!!
		mBinding = BindingHolder(root, adLayout, gridView, title, 5)
		val args = requireArguments()
		title.text = args.getString("mainLabel", "")
		// Without the argument the grid has 4 columns; the adapter and the loader get the same
		// count, so thumbnails match the cells.
		gridColumns = args.getInt("columnNumber", 4)
		gridView.numColumns = gridColumns

		val adapter = ImageGridAdapter(this, activity, host, gridColumns)
		gridAdapter = adapter
		// If the view is created again, the earlier loader is released before a new one takes the
		// grid.
		mGridIconManager?.release()
		mGridIconManager = ImageGridLoader(requireActivity(), gridView, adapter, gridColumns).also { it.listener = loadingListener }
		gridView.adapter = adapter
		gridView.onItemClickListener = SwitchItemClickListener(5, this)

		// A missing isPro reads as false, so the banner is shown unless the host gives no ad unit
		// source.
		val adUnitSource = if (!args.getBoolean("isPro")) proProvider?.getAdUnitIdSource() else null
		if (adUnitSource != null) {
			// Any earlier banner is destroyed before it is replaced.
			adsController?.destroyAd()
			adsController = AdBannerHolder(adLayout, adUnitSource, proProvider!!.isBannerEnabled())
		}
		return root
	}

	override fun onResume() {
		super.onResume()
		adsController?.resumeAd()
	}

	override fun onPause() {
		// The banner pauses before the fragment's own pause runs.
		adsController?.pauseAd()
		super.onPause()
	}

	override fun onDestroy() {
		mGridIconManager?.release()
		mGridIconManager = null
		adsController?.destroyAd()
		super.onDestroy()
	}
}
