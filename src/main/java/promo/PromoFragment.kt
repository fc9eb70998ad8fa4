/*
 * Shows a purchase promo card and fills it with product details when the host activity provides
 * them. onCreateView inflates the layout, verifies each required card view, and collects the views
 * in PromoContentViews and a PromoCardBinding. It then reads productDetails from the ProActivity's
 * ProVerManager under that class's lock. When details exist, it sets the title, the description
 * and a price line, and the "showBtnAds" argument swaps the primary button's label and icon. Both
 * buttons get a PromoClickListener that carries this fragment and an index.
 */
package promo

import ads.remote.AndroidUtils
import app.content.PromoContentViews
import app.filter.PromoCardViews
import app.icons3.AdsDrawable
import app.listeners.AdListener
import app.listeners.ProListener
import app.loader.ProActivity
import app.remote.tasks.PromoCardBinding
import app.sheets.BaseFragment
import app.shape.GlyphIcon
import J0.j_2
import u0.k_2
import android.content.Context
import com.fenleza.pinstaphoto.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PromoFragment : BaseFragment() {
	private var proListener: ProListener? = null
	private var adListener: AdListener? = null

	private var binding: PromoCardBinding? = null

	override fun getLayoutId(): Int = 0

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Each listener is cast on its own and stays null when the host does not implement that
		// interface.
		proListener = context as? ProListener
		adListener = context as? AdListener
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		val view = inflater.inflate(R.layout.fragment_promo, container, false)
		// The inner views are looked up under cardView, so the error names an ID missing from the
		// card itself.
		fun missingView(root: View, id: Int) =
			NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
		val cardView = AndroidUtils.findChildViewById(view, R.id.promo_card)
			?: throw missingView(view, R.id.promo_card)
		AndroidUtils.findChildViewById(cardView, R.id.promo_header) as TextView?
			?: throw missingView(cardView, R.id.promo_header)
		val primaryView = AndroidUtils.findChildViewById(cardView, R.id.promo_primary_button)
			?: throw missingView(cardView, R.id.promo_primary_button)
		val primaryButton = PromoCardViews.bind(primaryView)
		val secondaryView = AndroidUtils.findChildViewById(cardView, R.id.promo_secondary_button)
			?: throw missingView(cardView, R.id.promo_secondary_button)
		val secondaryButton = PromoCardViews.bind(secondaryView)
		AndroidUtils.findChildViewById(cardView, R.id.promo_buttons) as LinearLayout?
			?: throw missingView(cardView, R.id.promo_buttons)
		val imageView = AndroidUtils.findChildViewById(cardView, R.id.promo_image) as ImageView?
			?: throw missingView(cardView, R.id.promo_image)
		val priceView = AndroidUtils.findChildViewById(cardView, R.id.promo_price) as TextView?
			?: throw missingView(cardView, R.id.promo_price)
		val descriptionView = AndroidUtils.findChildViewById(cardView, R.id.promo_description) as TextView?
			?: throw missingView(cardView, R.id.promo_description)
		val titleView = AndroidUtils.findChildViewById(cardView, R.id.promo_title) as TextView?
			?: throw missingView(cardView, R.id.promo_title)
		val content = PromoContentViews()
		// This cast throws ClassCastException when promo_card is not a LinearLayout.
		content.root = cardView as LinearLayout
		content.primaryButton = primaryButton
		content.secondaryButton = secondaryButton
		content.image = imageView
		content.priceText = priceView
		content.descriptionText = descriptionView
		binding = PromoCardBinding(view as LinearLayout, content)
		val promoLayout = k_2(content)
		// All later text and button updates go through ph, which is read back from promoLayout.j.
		val ph = promoLayout.j as PromoContentViews
		val promoInfo = if (proListener != null) {
			// A ProListener host must also be a ProActivity, otherwise this cast throws
			// ClassCastException.
			val proVerManager: ProVerManager = (proListener as ProActivity).mProVerManager
			// productDetails is read while holding the ProVerManager class lock.
			synchronized(ProVerManager::class.java) {
				proVerManager.productDetails
			}
		} else {
			null
		}
		if (promoInfo != null) {
			// Takes the first element at each level of the nested lists. The non-null assertion
			// throws if any level is null, and get(0) throws on an empty list.
			val promoItem = ((promoInfo.i?.get(0)?.b?.j as ArrayList<*>?)?.get(0) as j_2?)!!
			titleView.text = promoInfo.e

			// 换行符提前
			var promoItemDesc = promoInfo.f
			// Every "<br>" becomes a newline so the TextView breaks lines there; the contains
			// check only skips the replace when none is present.
			if (promoItemDesc.contains("<br>")) {
				promoItemDesc = promoItemDesc.replace("<br>", "\n")
			}

			ph.descriptionText.text = promoItemDesc
			val periodDisplay = proListener!!.periodLabel()
			// Joins b, a and the period label with a space and a slash; for example, b "x", a "y"
			// and label "z" give "x y / z".
			val priceDisplay = (promoItem.b + " " + promoItem.a + " / "
					+ periodDisplay)
			ph.priceText.text = priceDisplay
		}

		val args = arguments
		// The flag defaults to false, so missing arguments or a missing key leave the primary
		// button as it was laid out.
		if (args != null && args.getBoolean("showBtnAds", false)) {
			val logoSize = 0.96f
			val font = GlyphIcon(1, 0xFF555555L)
			val r = GlyphIcon(1, 0xFFFFFFFFL)
			val c = GlyphIcon(1, 0xFFFFFFFFL)
			ph.primaryButton.label.setText(R.string.purchasead)
			ph.primaryButton.icon.setImageDrawable(AdsDrawable(font, r, c, logoSize, 0.816f, 0.96f))
		}
		// The primary and secondary buttons each get their own listener instance, with index 0 and
		// 1.
		ph.primaryButton.root.setOnClickListener(PromoClickListener(this, 0))
		ph.secondaryButton.root.setOnClickListener(PromoClickListener(this, 1))

		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The binding is cleared after super returns, which drops the references to the destroyed
		// views.
		binding = null
	}
}
