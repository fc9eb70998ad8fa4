package sheets

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.sheets.BaseFragment

/** Shows the image at the "imgUri" argument, e.g. the photo the editor has just saved. */
class ImageFragment : BaseFragment() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		val imageView = ImageView(inflater.context)
		imageView.setBackgroundColor(0xFF000000.toInt())
		imageView.scaleType = ImageView.ScaleType.FIT_CENTER
		imageView.setImageURI(requireArguments().getParcelable<Uri>("imgUri"))
		return imageView
	}
}
