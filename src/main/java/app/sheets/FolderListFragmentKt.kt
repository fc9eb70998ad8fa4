/*
 * Shows the album list screen inside a BaseFragment sheet, with a header icon and title, a
 * clickable folder list and an optional banner ad. onAttach stores the host activity under each
 * role it implements, and onCreateView reads those roles to decide whether to build the folder
 * adapter, its thumbnail loader and the banner. The banner's resume, pause and destroy calls
 * follow the fragment's own lifecycle. The binding is dropped in onDestroyView, while the
 * thumbnail loader, icon cache and banner are released only in onDestroy.
 */
package app.sheets

import ads.AdBannerHolder
import ads.AdBannerManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.camera.ClickListener
import app.categories.SwitchItemClickListener
import app.filter.ui.IconCache
import app.thumbnail.FolderIconUtils
import app.grid.AdUnitIdSource
import app.icons3.AdsDrawable
import app.shape.StrokeIcon
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.databinding.FolderListBinding
import com.fenleza.pinstaphoto.ui.CalnelixSingleImagePickerActivityKt

class FolderListFragment : BaseFragment() {

    var binding: FolderListBinding? = null

    lateinit var mOnFolderClickListener: SwitchItemClickListener
    @JvmField var mListener  : PickerListener?     = null
    var pickerListener       : PickerHost?       = null
    var proProvider          : AdBannerManager?          = null
    var adController         : AdBannerHolder?                      = null
    override fun getContentHeight(): Int {
        return 200
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FolderListBinding.inflate(inflater, container, false)
        binding!!.icons2Layout.photoStackIcon.also {
            it.setImageDrawable(
                    AdsDrawable(
                            StrokeIcon(),
                            StrokeIcon(),
                            StrokeIcon(),
                            .8f, .68f, .8f
                    )
            )
            it.setOnClickListener(ClickListener(7, this))
        }
        binding!!.icons2Layout.content.setText(R.string.albums)

        // Must be read before FolderIconUtils is created below, because the loader takes this size
        // when it is constructed.
        mThumbSize = resources.getDimensionPixelSize(R.dimen.widgetIcon)
        mOnFolderClickListener = SwitchItemClickListener(4, this)

        binding!!.listView.choiceMode = ListView.CHOICE_MODE_NONE
        binding!!.listView.onItemClickListener = mOnFolderClickListener

        // The adapter and thumbnail loader are built only when a PickerHost is attached and its
        // imageCount() is zero or more. Any earlier loader is released first, so a recreated view
        // does not leave the previous one running.
        if (pickerListener != null && (pickerListener as CalnelixSingleImagePickerActivityKt).imageCount() >= 0) {
            mFolderIconUtils?.release()
            adapter = FolderAdapter(this, requireContext())
            binding!!.listView.adapter = adapter
            mFolderIconUtils = FolderIconUtils(requireContext(), binding!!.listView, adapter!!, mThumbSize)
        }

        // With no arguments or no "isPro" key, the value is false, so the fragment may still show
        // ads.
        val isProModel = arguments?.getBoolean("isPro") ?: false

        // This is null for pro users or when the host does not implement AdBannerManager. Because
        // of that, proProvider is non-null whenever adUnitSource is not.
        val adUnitSource: AdUnitIdSource? = if (!isProModel) { proProvider?.getAdUnitIdSource() } else null
        if (adUnitSource != null) {
            // Destroys the banner from a previous view before a new holder replaces it in the new
            // layout.
            adController?.destroyAd()
            adController = AdBannerHolder(binding!!.layout, adUnitSource, proProvider!!.isBannerEnabled())
        }

        return binding!!.root
    }

    var adapter            : FolderAdapter?        = null
    var mFolderIconUtils   : FolderIconUtils? = null
    var mThumbSize         : Int                    = 0

    val iconCache = IconCache()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each safe cast leaves its field null when the host lacks that interface. One activity
        // may fill all three fields.
        mListener = context as? PickerListener
        pickerListener = context as? PickerHost
        proProvider = context as? AdBannerManager
    }

    override fun onResume() {
        super.onResume()
        adController?.resumeAd()
    }

    override fun onPause() {
        // The ad is paused before super.onPause(), mirroring onResume, which resumes it only after
        // super.
        adController?.pauseAd()
        super.onPause()
    }

    override fun onDestroy() {
        mFolderIconUtils?.release()
        mFolderIconUtils = null

        iconCache.clear()
        adController?.destroyAd()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! access after this point and before the next onCreateView throws.
        binding = null
    }
}
