package bars

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

/** The editor's action bar: its layout and the list of actions in it. */
class ActionsBarBinding(@JvmField val barLayout: RelativeLayout, @JvmField val recyclerView: RecyclerView)
