package app.sheets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import app.categories.SwitchItemClickListener
import calnelix.MainFragmentListener
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import dialog.InfoSheet

/**
 * The save-finish prompt of a picture saved to share (DispatchHandler kind 4, message 102, arg
 * "imgUri"; also named sheets.ImageFragment and dialog.SaveFinishFragment): the saved picture and
 * the share targets, whose item clicks (SwitchItemClickListener) send mUri to the chosen app.
 * Close and back switch it away, so the editor shows its bottom bar and runs the trial check.
 */
class ShareSheetFragment : BaseFragment() {
	@JvmField
	var mListener: ShareSheetListener? = null

	@JvmField
	var mUri: Uri? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		mListener = context as? ShareSheetListener
	}

	fun getHostContext(): Context = requireContext()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val context = inflater.context
		mUri = requireArguments().getParcelable("imgUri")
		val targets = ArrayList(context.packageManager.queryIntentActivities(Intent(Intent.ACTION_SEND).setType("image/*"), 0))
		(mListener as? CalnelixPhotoActivityKt)?.mShareActivities = targets
		val root = InfoSheet.build(context, getString(R.string.save_finish_msg), intArrayOf(R.string.exit_confirm_close)) { handleBackPressed() }
		val card = (root as ViewGroup).getChildAt(0) as LinearLayout
		val picture = ImageView(context)
		picture.adjustViewBounds = true
		picture.maxHeight = context.resources.displayMetrics.heightPixels / 3
		picture.setImageURI(mUri)
		card.addView(picture, 0)
		val list = ListView(context)
		list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, targets.map { it.loadLabel(context.packageManager) })
		list.onItemClickListener = SwitchItemClickListener(6, this)
		card.addView(list, 2)
		return root
	}

	override fun handleBackPressed() {
		(requireActivity() as MainFragmentListener).onFragmentSwitch(this, 0)
	}
}
