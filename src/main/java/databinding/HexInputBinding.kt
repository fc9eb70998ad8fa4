package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.tabs.TabStyleBarsContainer

/** View binding of the colour picker's hex keypad panel. */
class HexInputBinding(
	val root: LinearLayout,
	val key0: TextView,
	val key1: TextView,
	val key2: TextView,
	val key3: TextView,
	val key4: TextView,
	val key5: TextView,
	val key6: TextView,
	val key7: TextView,
	val key8: TextView,
	val key9: TextView,
	val keyA: TextView,
	val keyB: TextView,
	val backspaceButton: ImageView,
	val keyC: TextView,
	val optionButton: ImageView,
	val keyD: TextView,
	val keyE: TextView,
	val keyF: TextView,
	val valueText: TextView,
	val inputLayout: LinearLayout,
	val toolBar: TabStyleBarsContainer,
)
