package app.editor

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import app.actionbar.ActionBarBinding
import app.folders.FolderListBinding
import com.fenleza.common.widget.ActionLayerKt

/**
 * View binding of the text editor layout (TextEditorFragment). icon2 is the built-in fonts switch
 * and icon1 the folder fonts switch; text is the edited text.
 */
class EditorBinding(
	val root: LinearLayout,
	val actionLayer: ActionLayerKt,
	val bannerContainer: RelativeLayout,
	val icon1: ImageView,
	val icon2: ImageView,
	val icon3: ImageView,
	val folderBinding: FolderListBinding,
	val text: EditText,
	val scrollView: ScrollView,
	val listView: ListView,
	val actionBar: ActionBarBinding,
) {
	/** The fonts list under the editor's name. */
	val fontsListView get() = listView
}
