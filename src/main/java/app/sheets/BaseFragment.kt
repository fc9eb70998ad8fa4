package app.sheets

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments. Each one starts with an empty arguments bundle, and builds its
 * view in the two-argument onCreateView (or inflates getLayoutId()).
 */
abstract class BaseFragment : Fragment() {

	init {
		arguments = Bundle()
	}

	open fun getLayoutId(): Int = 0

	open fun getFragmentId(): Int = 0

	open fun getTransitionDuration(): Int = 0

	open fun getThemeResId(): Int = 0

	open fun getContentHeight(): Int = 0

	open fun getPreferredHeight(): Int = 0

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val themeResId = getThemeResId()
		val themedInflater = if (themeResId != 0)
			inflater.cloneInContext(ContextThemeWrapper(requireContext(), themeResId))
		else inflater
		return onCreateView(themedInflater, container)
	}

	open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
		val layoutId = getLayoutId()
		return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
	}

	fun getOrCreateArguments(): Bundle = arguments ?: Bundle().also { arguments = it }

	fun obtainArguments(): Bundle = getOrCreateArguments()

	fun applyArguments(args: Bundle) {
		arguments = args
	}

	/** Removes this fragment from its screen. */
	fun dismissFragment() {
		if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
	}

	/** Back pressed while this fragment is shown. */
	open fun handleBack() {
		dismissFragment()
	}

	/** The editor's name for handleBack. */
	open fun handleBackPressed() {
		handleBack()
	}
}
