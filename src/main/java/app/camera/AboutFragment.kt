/*
 * Builds the About screen from an inflated layout, filling each row's label, description and icon
 * and attaching an AboutClickListener with that row's action code. In onAttach the host is
 * captured as an AboutHost and, separately, as an AdListener. Either one stays null when the
 * context doesn't implement it, which turns the matching clicks into no-ops. The saving path, pro
 * status and billing availability are read from the fragment arguments. The view binding lives
 * from onCreateView to onDestroyView, and updateProVisibility switches between the upgrade row and
 * the subscription row within that window.
 */
package app.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ads.remote.AdListener
import app.databinding.AboutBinding
import app.icons3.AdsDrawable
import app.icons3.CompositeFillIcon
import app.icons3.SliderIconDrawable
import app.icons3.ToggleIcon
import app.shape.PatternLayer
import app.shape.StrokeIcon
import app.sheets.BaseFragment
import com.fenleza.pinstaphoto.R
import icons.ShadowedShapeIcon as ShapeIcon

class AboutFragment : BaseFragment() {
    var listener: AboutHost? = null
    var navigator: AdListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses !!, so touching it
     * outside that window throws NullPointerException.
     */
    @JvmField var binding: AboutBinding? = null

    /**
     * Shows exactly one of the two pro rows, each with its divider: true hides upgrade and shows
     * subscription, false does the reverse. The upgrade row's icon and label are set only in the
     * false branch.
     */
    fun updateProVisibility(isPro: Boolean) {
        if (isPro) {
            binding!!.itemUpgradeToPro.visibility = View.GONE
            binding!!.dividerUpgradeToPro.visibility = View.GONE
            binding!!.itemSubscription.visibility = View.VISIBLE
            binding!!.dividerSubscription.visibility = View.VISIBLE
        } else {
            binding!!.itemUpgradeToPro.setImg(ToggleIcon(2))
            binding!!.itemUpgradeToPro.setLabel(R.string.about_checkbox_upgrade_to_pro_label)
            binding!!.itemUpgradeToPro.visibility = View.VISIBLE
            binding!!.dividerUpgradeToPro.visibility = View.VISIBLE
            binding!!.itemSubscription.visibility = View.GONE
            binding!!.dividerSubscription.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each field is decided independently by a type check on the context, so a host may supply
        // one, both or neither.
        listener = if (context is AboutHost) {
            context
        } else {
            null
        }

        navigator = if (context is AdListener) {
            context
        } else {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.about, container, false)

        binding = AboutBinding.bind(rootView)

        // A missing arguments bundle or missing key falls back to an empty saving path and false
        // for both flags, which hides both pro rows below.
        val args = this.arguments
        val savingPath = args?.getString("savingPath", "") ?: ""
        val isPro = args?.getBoolean("isPro", false) ?: false
        val isBillingServiceAvailable = args?.getBoolean("isBillingServiceAvailable", false) ?: false

        // 1. title bar icon
        binding!!.titleBar.root.setBackgroundColor(0xFF000000.toInt())
        val iconView: ImageView = binding!!.titleBar.imgIcon
        iconView.setImageDrawable(AdsDrawable(
            StrokeIcon(),
            StrokeIcon(),
            StrokeIcon(),
            0.8f,
            0.68f,
            0.8f
        ))
        // Action 0 dismisses the fragment when the title icon is tapped.
        iconView.setOnClickListener(
            AboutClickListener(fragment = this, action = 0)
        )

        // 2. title
        binding!!.titleBar.txtTitle.setText(R.string.app_name)

        // 3. version
        binding!!.itemVersion.setLabel(R.string.about_version_label)
        binding!!.itemVersion.setDescription("1.9.4")
        binding!!.itemVersion.disablePopup()
        //  4.  lib versions
        binding!!.itemLibVersions.setLabel(R.string.about_lib_versions_label)
        binding!!.itemLibVersions.setDescription("2026/08/04")
        binding!!.itemLibVersions.disablePopup()

        // 5. saving path
        binding!!.itemSaveFolder.setLabel(R.string.about_save_folder)
        binding!!.itemSaveFolder.setDescription(savingPath)
        binding!!.itemSaveFolder.disablePopup()

        // Action 4 launches a folder-tree picker through the host with request code 101.
        binding!!.itemSaveFolder.setOnClickListener(
            AboutClickListener(fragment = this, action = 4)
        )

        // 6. How we keep your data safe
        binding!!.itemPrivacy.setLabel(R.string.about_how_we_keep_your_data_safe)
        binding!!.itemPrivacy.disablePopup()

        // Action 5 notifies the host and then opens the consent privacy options.
        binding!!.itemPrivacy.setOnClickListener(
            AboutClickListener(fragment = this, action = 5)
        )

        // 7.  Thrive in the hard world
        //  7-1
        binding!!.itemSubscription.disablePopup()
        binding!!.itemSubscription.setLabel(R.string.about_thrive_in_the_hard_world_label)
        binding!!.itemSubscription.setDescription(R.string.about_thrive_in_the_hard_world_desc)
        //  7-2
        if (isBillingServiceAvailable) {
            updateProVisibility(isPro)

            binding!!.itemUpgradeToPro.setOnClickListener(
                AboutClickListener(
                    fragment = this,
                    action = 6
                )
            )

            binding!!.itemSubscription.setOnClickListener(
                AboutClickListener(
                    fragment = this,
                    action = 7
                )
            )
        } else {
            binding!!.itemUpgradeToPro.visibility = View.GONE
            binding!!.dividerUpgradeToPro.visibility = View.GONE
            binding!!.itemSubscription.visibility = View.GONE
            binding!!.dividerSubscription.visibility = View.GONE
        }

        // 8. Share this app
        binding!!.itemShareApp.setLabel(R.string.about_share_this_app)
        binding!!.itemShareApp.setDescription(R.string.about_share_this_app_desc)
        binding!!.itemShareApp.disablePopup()

        // Actions 8 and 9 both need a Wi-Fi or cellular network; without one the host shows its
        // no-network message instead of the app picker.
        binding!!.itemShareApp.setOnClickListener(
            AboutClickListener(fragment = this, action = 8)
        )

        // 9. Contact us
        binding!!.itemContactUs.setLabel(R.string.about_contact_us)
        binding!!.itemContactUs.setDescription(R.string.about_contact_us_desc)
        binding!!.itemContactUs.disablePopup()

        binding!!.itemContactUs.setOnClickListener(
            AboutClickListener(fragment = this, action = 9)
        )

        // 10. other app
        binding!!.itemOtherApp1.setLabel(R.string.other_app_label_1)
        binding!!.itemOtherApp1.setImg(
            SliderIconDrawable()
        )
        binding!!.itemOtherApp1.setOnClickListener(
            AboutClickListener(fragment = this, action = 10)
        )
        binding!!.itemOtherApp2.setLabel(R.string.other_app_label_2)
        binding!!.itemOtherApp2.setImg(
            CompositeFillIcon()
        )
        // Code 11 has no branch of its own, so it lands in the listener's else case.
        binding!!.itemOtherApp2.setOnClickListener(
            AboutClickListener(fragment = this, action = 11)
        )
        binding!!.itemOtherApp3.setLabel(R.string.other_app_label_3)
        binding!!.itemOtherApp3.setImg(PatternLayer(
            8, 0.toShort()
        ))
        // The other-app rows don't use consecutive codes: this third row uses 1 and the fourth
        // uses 3.
        binding!!.itemOtherApp3.setOnClickListener(
            AboutClickListener(fragment = this, action = 1)
        )
        binding!!.itemOtherApp4.setLabel(R.string.other_app_label_4)
        binding!!.itemOtherApp4.setImg(ShapeIcon(
            4
        ))
        binding!!.itemOtherApp4.setOnClickListener(
            AboutClickListener(fragment = this, action = 3)
        )

        return binding!!.root
    }

    override fun getFragmentId(): Int = 0

    override fun onDestroyView() {
        // Clearing the binding here drops the view references while the fragment itself may live
        // on, so any call to updateProVisibility after this point throws.
        binding = null
        super.onDestroyView()
    }
}
