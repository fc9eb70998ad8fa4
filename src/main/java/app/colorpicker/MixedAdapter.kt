/*
 * Feeds an AdapterView from one of two sources, chosen by which constructor is called: a list of
 * drawables shown as fixed-size image tiles, or a string array shown as inflated text rows. The
 * mode is fixed at construction and picks the branch in every adapter method. mainLabels holds the
 * tile size in image mode and the label array in label mode, so each cast of it has to match the
 * mode.
 */
package app.colorpicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.filter.ui.ContainerSize
import java.util.ArrayList
import com.fenleza.pinstaphoto.R

class MixedAdapter : BaseAdapter {

    /**
     * Image mode leaves mainInflater null, because tiles are built in code as ImageViews.
     */
    constructor(imageList: ArrayList<out Drawable>, itemSize: ContainerSize) {
        mainImgList = imageList
        mainLabels = itemSize

        mode = MODE_BG_IMG
    }

    /**
     * Label mode leaves mainImgList null. The labels must be non-null by the time the adapter is
     * queried, because getCount casts mainLabels to a non-null array.
     */
    constructor(context: Context?, labels: Array<String>?) {
        mainInflater = LayoutInflater.from(context)
        mainLabels = labels

        mode = MODE_LABELS
    }

    //----

    val mode: Int

    //----

    // for MODE_BG_IMG
    var mainImgList: ArrayList<out Drawable>? = null

    // for MODE_BG_IMG (item size), MODE_LABELS (labels)
    var mainLabels: Any? = null

    // for MODE_LABELS
    var mainInflater: LayoutInflater? = null

    //--------------------------------
    // M - overriding
    //--------------------------------

    override fun getCount(): Int = when (mode) {
        // In image mode the count comes from the drawable list, since mainLabels holds the size
        // there.
        MODE_BG_IMG -> mainImgList!!.size
        else -> (mainLabels as Array<String>).size
    }

    override fun getItem(position: Int): Any = when (mode) {
        MODE_BG_IMG -> mainImgList!![position]
        else -> (mainLabels as Array<String>)[position]
    }

    /**
     * Both modes return id 0 for every row, so ids never tell items apart.
     */
    override fun getItemId(position: Int): Long = when (mode) {
        MODE_BG_IMG -> 0L
        else -> 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        when (mode) {
            MODE_BG_IMG -> {

                val imgBackgroundView: ImageView
                // A new tile gets its background and size once; a recycled tile already has both,
                // so only its drawable changes below.
                if (convertView == null) {
                    imgBackgroundView = ImageView(parent!!.context)

                    imgBackgroundView.setBackgroundResource(R.drawable.item_background)
                    val itemSize = mainLabels as ContainerSize
                    imgBackgroundView.layoutParams = AbsListView.LayoutParams(itemSize.width, itemSize.height)
                } else {
                    // The cast holds because the mode never changes, so every recycled view was
                    // built by this same branch.
                    imgBackgroundView = convertView as ImageView
                }

                imgBackgroundView.setImageDrawable(mainImgList!![position])
                return imgBackgroundView
            }
            else -> {
                val textView: TextView
                if (convertView != null) {
                    textView = convertView as TextView
                } else {
                    // Inflated with attachToRoot false so the parent supplies layout params but
                    // the list adds the row itself; the layout's root must be a TextView.
                    textView = mainInflater!!.inflate(R.layout.label_list_item, parent, false) as TextView
                }

                textView.text = (mainLabels as Array<String>)[position]
                return textView
            }
        }
    }

    //--------------------------------
    // C
    //--------------------------------

    companion object {

        /**
         * The constants are private, so callers pick the mode only through the constructor they
         * call.
         */
        private val MODE_BG_IMG = 0
        private val MODE_LABELS = 1
    }
}
