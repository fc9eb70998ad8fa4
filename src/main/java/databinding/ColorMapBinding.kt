package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.tabs.TabStyleBarsContainer
import com.fenleza.color.widget.HueSeekBarV0Kt
import com.fenleza.color.widget.SvColorMapKt

/** View binding of the colour picker's hue and saturation/value map panel. */
class ColorMapBinding(
	val root: LinearLayout,
	val mapFrame: FrameLayout,
	val hueSeekBar: HueSeekBarV0Kt,
	val hueLabel: TextView,
	val mapLabel: TextView,
	val svColorMap: SvColorMapKt,
	val toolBar: TabStyleBarsContainer,
	val valueLabel: TextView,
)
