/*
 * Builds the save-options sheet: option rows for image size, compress format and save directory,
 * plus primary, secondary and back buttons. The init block installs default arguments listing
 * every option with empty labels. onCreateView first binds a row holder for each listed option and
 * hides the rest, then styles the two buttons. It next stores the holder in mDone and fills each
 * listed row's label from the arguments. Every click goes to an OptionClickListener tagged with a
 * distinct code from 0 to 5. The host activity is captured as callback in onAttach when it
 * implements SaveOptionsHost.
 */
package app.sheets

import com.fenleza.pinstaphoto.R
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.filter.ui.OptionRowHolder
import app.dialog.SaveOptionsHost
import app.icons3.AdsDrawable
import app.icons3.ColorValue
import app.options.OptionRowsViewsHolder
import androidx.core.content.res.ResourcesCompat
import app.titlebar.TitleBarHolder
import com.fenleza.pinstaphoto.databinding.SaveOptionsBinding

class SaveOptionsFragment : BaseFragment() {

    init {
        // option ids: 0 = image size, 1 = compress format, 2 = save directory
        val args = Bundle()
        args.putIntArray("itemsUsed", intArrayOf(0, 1, 2))
        args.putString("compressFormat", "")
        args.putString("imgSize", "")
        args.putString("saveDirPath", "")
        // These defaults exist from construction. A later arguments assignment replaces the whole
        // bundle, so it must supply "itemsUsed" itself.
        arguments = args
    }

    var binding: SaveOptionsBinding? = null

    var callback: SaveOptionsHost? = null

    lateinit var mDone: OptionRowsViewsHolder

    override fun getContentHeight(): Int {
        return 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement SaveOptionsHost.
        callback = context as? SaveOptionsHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SaveOptionsBinding.inflate(inflater, container, false)
        val args = requireArguments()

        // Throws if "itemsUsed" is missing, which can only happen when the default arguments were
        // replaced.
        val itemsArray = args.getIntArray("itemsUsed")!!
        // The list copy is used for the contains() checks in the first pass. The raw array drives
        // the second pass.
        val itemsUsed = itemsArray.toList()

        val content = binding!!.content
        val holder = OptionRowsViewsHolder()
        holder.views = content
        holder.titleBar = TitleBarHolder(content.titleBar)
        content.titleBar.title.setText(R.string.save_options_title)
        holder.rows = SparseArray()
        // rows of unused options are hidden together with their dividers
        for (id in intArrayOf(0, 1, 2)) {
            when (id) {
                0 -> if (itemsUsed.contains(id)) {
                    holder.rows.put(id, OptionRowHolder(content.imgSizeRow))
                    holder.rows.get(id).setTitle(R.string.save_image_size)
                } else {
                    content.imgSizeRow.root.visibility = View.GONE
                    content.imgSizeDivider.visibility = View.GONE
                }
                1 -> if (itemsUsed.contains(id)) {
                    holder.rows.put(id, OptionRowHolder(content.compressFormatRow))
                    holder.rows.get(id).setTitle(R.string.save_format)
                } else {
                    content.compressFormatRow.root.visibility = View.GONE
                    content.compressFormatDivider.visibility = View.GONE
                }
                2 -> if (itemsUsed.contains(id)) {
                    holder.rows.put(id, OptionRowHolder(content.saveDirRow))
                    holder.rows.get(id).setTitle(R.string.save_folder)
                } else {
                    content.saveDirRow.root.visibility = View.GONE
                    content.saveDirDivider.visibility = View.GONE
                }
            }
        }

        // Colors are resolved with a null theme, so the values come straight from the resources.
        val res = content.root.resources
        content.primaryButton.label.setText(R.string.save_button)
        content.primaryButton.label.setTextColor(ResourcesCompat.getColor(res, R.color.save_primary_text, null))
        // Built the same way as the secondary icon below, except for the first ColorValue's
        // leading argument and its color.
        content.primaryButton.icon.setImageDrawable(
                AdsDrawable(
                        ColorValue(4, 4280834710L),
                        ColorValue(4, 4294967295L),
                        ColorValue(4, 4294967295L),
                        1.0f, 1.0f, 1.0f
                )
        )
        content.secondaryButton.label.setText(R.string.save_share)
        content.secondaryButton.label.setTextColor(ResourcesCompat.getColor(res, R.color.save_secondary_text, null))
        content.secondaryButton.icon.setImageDrawable(
                AdsDrawable(
                        ColorValue(5, 4281827381L),
                        ColorValue(5, 4294967295L),
                        ColorValue(5, 4294967295L),
                        1.0f, 1.0f, 1.0f
                )
        )
        // Assigned before the listeners and labels, because the next lines and the second pass
        // reach the views and rows through mDone.
        mDone = holder

        // The integer marks the click source: 0 is the primary button, 1 the secondary, 2 the back
        // button. The rows below use 3 to 5.
        content.primaryButton.root.setOnClickListener(OptionClickListener(this, 0))
        mDone.views.secondaryButton.root.setOnClickListener(OptionClickListener(this, 1))
        mDone.titleBar.binding.backButton.setOnClickListener(OptionClickListener(this, 2))

        // Iterates the argument array, so ids run in argument order, a duplicate id repeats its
        // branch, and an id outside 0 to 2 matches no branch and is ignored.
        for (id in itemsArray) {
            when (id) {
                0 -> {
                    // A missing or null "imgSize" shows an empty label. The title set here repeats
                    // the one from the first pass.
                    val text = args.getString("imgSize") ?: ""
                    if (mDone.rows.get(id) != null) {
                        mDone.rows.get(id).setTitle(R.string.save_image_size)
                    }
                    mDone.setLabelText(text, id)
                    mDone.setItemClickListener(id, OptionClickListener(this, 3))
                }
                1 -> {
                    // A missing or null "compressFormat" falls back to an empty label.
                    val text = args.getString("compressFormat") ?: ""
                    if (mDone.rows.get(id) != null) {
                        mDone.rows.get(id).setTitle(R.string.save_format)
                    }
                    mDone.setLabelText(text, id)
                    mDone.setItemClickListener(id, OptionClickListener(this, 4))
                }
                2 -> {
                    // A missing or null "saveDirPath" falls back to an empty label.
                    val text = args.getString("saveDirPath") ?: ""
                    if (mDone.rows.get(id) != null) {
                        mDone.rows.get(id).setTitle(R.string.save_folder)
                    }
                    mDone.setLabelText(text, id)
                    mDone.setItemClickListener(id, OptionClickListener(this, 5))
                }
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // mDone is not cleared and keeps the holder from the last view until onCreateView builds a
        // new one.
        binding = null
    }
}
