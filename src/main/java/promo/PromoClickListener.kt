package promo

import android.view.View
import app.filter.ui.OnItemPickListener
import app.loader.ProActivity
import com.fenleza.pinstaphoto.R

/** The promo card's buttons: 0 starts the upgrade purchase, 1 closes the card. */
class PromoClickListener(val fragment: PromoFragment, val action: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		val activity = fragment.activity ?: return
		if (action == 0) {
			(activity as ProActivity).requestPurchase(R.string.upgrade_to_pro, 0)
		} else if (activity is OnItemPickListener) {
			activity.onItemPick(fragment, v.id)
		} else {
			fragment.dismissFragment()
		}
	}
}
