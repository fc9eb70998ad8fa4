/*
 * Shows a list of the host's color picker styles inside a platform AlertDialog with a cancel
 * button. onAttach keeps the host as mListener, and onCreateDialog then reads the host's style
 * picker, builds its label adapter on first use, marks the position passed in the "selectedStyle"
 * argument and points the picker's item listener at the host. The adapter is kept on the picker,
 * so later dialogs reuse it.
 */
package app.color

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.camera.NoOpListener
import app.colorpicker.OrientationSensorListener
import app.filter.ui.AlertDialogBuilder
import app.loader.HostActivity
import app.color.LabelAdapter
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenleza.pinstaphoto.R

/**
 * The host activity must be both an OrientationSensorListener and a CalnelixPhotoActivityKt.
 * mListener is null otherwise, and onCreateDialog throws.
 */
class ColorPickerStyleDialog() : DialogFragment() {

    //--------------------------------
    // M
    //--------------------------------

    var mListener: OrientationSensorListener? = null

    //--------------------------------
    // M - overriding
    //--------------------------------

    override fun onCreateDialog(bundle: Bundle?): Dialog {

        /*
         * pre-prepare
         */

        val activity = requireActivity() as HostActivity
        // A missing arguments bundle and a missing key both fall back to position 0, the first
        // style.
        val selectedStyle = arguments?.getInt("selectedStyle", 0) ?: 0

        /*
         * init dialog
         */

        val builder = AlertDialogBuilder(activity, 4)

        builder.setTitle(R.string.item_color)

        val stylePicker = (mListener!! as CalnelixPhotoActivityKt).mColorPickerStylePicker
        val styles = stylePicker.styles
        // Labels are built only when the picker has no adapter yet; after that every dialog shares
        // the same adapter.
        if (stylePicker.adapter == null) {
            // one label per style, looked up by the style's id
            val labels = Array(styles.size) { "" }
            for (i in styles.indices) {
                // Each label is looked up in styleLabels by the style value at index i, so labels
                // line up with styles by position.
                labels[i] = stylePicker.styleLabels.get(styles[i])
            }
            stylePicker.adapter = LabelAdapter(styles, labels, activity)
        }
        // Set on every creation, so a reused adapter shows the current argument and not the last
        // selection.
        stylePicker.adapter!!.selectedPosition = selectedStyle
        builder.setAdapter(stylePicker.adapter!!)

        val alertBuilder = AlertDialog.Builder(activity)
        alertBuilder.setView(builder)
        alertBuilder.setNegativeButton(R.string.dialog_cancel, NoOpListener(4))

        val d = alertBuilder.create()


        /*
         * hand the item listener of the style picker to the dialog
         */
        val host = mListener!! as CalnelixPhotoActivityKt
        val hostPicker = host.mColorPickerStylePicker
        // The listener's target is set before attachTo hands it to the dialog, so picks reach the
        // host activity.
        hostPicker.itemListener.mListener = host
        builder.attachTo(d, hostPicker.itemListener)

        return d
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checked on every attach, so a new host replaces any earlier one.
        mListener = if (context is OrientationSensorListener) {
            context
        } else {
            null
        }
    }
}
