package app.content

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.filter.PromoCardViews

/** The views of the promo card that PromoFragment fills in. */
class PromoContentViews {
	lateinit var root: LinearLayout
	lateinit var primaryButton: PromoCardViews
	lateinit var secondaryButton: PromoCardViews
	lateinit var image: ImageView
	lateinit var priceText: TextView
	lateinit var descriptionText: TextView
}
