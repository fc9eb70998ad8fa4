/*
 * Shows a file browser sheet whose location is a stack of directories built from the
 * "DefaultDirPath" argument, with the current directory as the last entry. onAttach builds that
 * stack and fills items through loadItems before any view exists. onCreateView then wires the
 * title bar, the two FileAdapter lists and the indexed click listeners, and updateTitleBar
 * reflects the top of the stack. The adapters' loaders are cancelled in onDestroy, while the view
 * binding is dropped in onDestroyView.
 */
package app.sheets

import com.fenleza.pinstaphoto.R
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.colorpicker.ColorPickerStylePicker
import app.databinding.ImageViewerBinding
import app.icons3.AdsDrawable
import app.icons3.CheckIcon
import app.icons3.ColorValue
import glyphs.SolidIcon
import app.loader.ActivityHolder
import app.shape.StrokeIcon
import app.ui.actions.FontFileFilter
import java.io.File

class FileBrowserFragment : BaseFragment() {
    var listener: ParamPathFactory? = null
    lateinit var titleBar: ActivityHolder
    var dirAdapter: FileAdapter? = null
    var fileAdapter: FileAdapter? = null
    /**
     * When true, the status row is shown only for writable directories; otherwise readability is
     * checked.
     */
    var forWrite = false
    var showAddButton = false
    /**
     * Type codes from the arguments; loadItems handles 100 and 101 and ignores any other value.
     */
    var fileTypesToShow: IntArray? = null
    var binding: ColorPickerStylePicker? = null
    /**
     * Holds directories from the outermost ancestor down to the current one. loadItems and
     * updateTitleBar read the last element, so they need the list to be non-empty.
     */
    val pathStack = ArrayList<File>()
    val items = ArrayList<File>()

    private val rootPath = Environment.getExternalStorageDirectory().path

    override fun getContentHeight(): Int = 200

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = requireArguments()
        // Both values are required: a missing DefaultDirPath throws here, and a missing
        // fileTypesToShow makes loadItems throw.
        var defaultDir = args.getString("DefaultDirPath")!!
        forWrite = args.getBoolean("forWrite")
        showAddButton = args.getBoolean("showBtnAdd")

        // build stack
        val file = File(defaultDir)
        pathStack.add(file)
        fileTypesToShow = args.getIntArray("fileTypesToShow")
        // Walks up from the default directory, inserting each parent at the front, and stops at
        // the filesystem root, whose name is blank. For /storage/emulated/0/Fonts the stack
        // becomes /storage, /storage/emulated, /storage/emulated/0, /storage/emulated/0/Fonts.
        while (true) {
            val parent = File(defaultDir).parentFile ?: break
            if (parent.name.trim { it <= ' ' } == "") {
                break
            }
            pathStack.add(0, parent)
            defaultDir = parent.path
        }

        // load item list
        loadItems()
        // A host that is not a ParamPathFactory leaves the listener null.
        listener = context as? ParamPathFactory
    }

    fun loadItems() {
        // Rebuilds items from the current directory by appending one sorted block per requested
        // type, in the order the types appear. For example, [101, 100] lists the FontFileFilter
        // matches before the FillMode matches.
        val currentDir = pathStack[pathStack.size - 1]
        items.clear()

        for (expectedType in fileTypesToShow!!) {
            when (expectedType) {
                100 -> {
                    val files = currentDir.listFiles(FillMode)
                    // listFiles returns null when the directory cannot be listed; both that case
                    // and an empty result add nothing.
                    if (files != null && files.isNotEmpty()) {
                        files.sortWith(IconBase)
                        items.addAll(files.asList())
                    }
                }

                101 -> {
                    val files = currentDir.listFiles(FontFileFilter.INSTANCE)
                    if (files != null && files.isNotEmpty()) {
                        files.sortWith(IconBase)
                        items.addAll(files.asList())
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_file_browser, container, false)

        // a missing view is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val styleList = ViewBindings.findChildViewById<ListView>(root, R.id.style_list) ?: missingView(R.id.style_list)
        val clickLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.click_layout) ?: missingView(R.id.click_layout)
        val rootLayout = root as RelativeLayout
        val categoryList = ViewBindings.findChildViewById<ListView>(root, R.id.category_list) ?: missingView(R.id.category_list)
        val titleView = ViewBindings.findChildViewById<View>(root, R.id.title_bar) ?: missingView(R.id.title_bar)
        val titleBinding = ImageViewerBinding.bind(titleView)
        // The content binding and the title bar's ActivityHolder share one ImageViewerBinding,
        // which the code below casts back from titleBar.
        val binding = ColorPickerStylePicker(rootLayout, styleList, clickLayout, categoryList, titleBinding)
        this.binding = binding
        titleBar = ActivityHolder().also { it.binding = titleBinding }
        val view = titleBar.binding as ImageViewerBinding

        view.upIcon.setImageDrawable(SolidIcon(0xffffffff.toInt(), 0))
        view.iconStart.setImageDrawable(
            AdsDrawable(
                first = StrokeIcon(),
                second = StrokeIcon(),
                third = StrokeIcon(),
                aX = 0.8f,
                bX = 0.68f,
                cX = 0.8f
            )
        )
        view.iconMiddle.setImageDrawable(
            AdsDrawable(
                first = ColorValue(0),
                second = ColorValue(0),
                third = ColorValue(0),
                aX = 0.5f,
                bX = 0.425f,
                cX = 0.5f
            )
        )
        view.iconEnd.setImageDrawable(
            AdsDrawable(
                first = CheckIcon(-0x1),
                second = CheckIcon(-0x1),
                third = CheckIcon(-0x1),
                aX = 0.8f,
                bX = 0.68f,
                cX = 0.8f
            )
        )

        view.addButtonContainer.visibility = if (showAddButton) View.VISIBLE else View.GONE

        // titlebar click events
        view.iconStart.setOnClickListener(FileBrowserClickListener(this, 0))
        view.iconMiddle.setOnClickListener(FileBrowserClickListener(this, 1))
        view.iconEnd.setOnClickListener(FileBrowserClickListener(this, 2))
        view.upButton.setOnClickListener(FileBrowserClickListener(this, 3))

        // Runs once here so the title, up button and status row match the stack built in onAttach.
        updateTitleBar()

        // The two adapters are told apart by their second argument: category_list gets the 1
        // variant and style_list the 0 variant, each with its own FileItemClickListener index.
        dirAdapter = FileAdapter(this, 1)
        binding.categoryList.adapter = dirAdapter
        binding.categoryList.onItemClickListener = FileItemClickListener(this, 0)

        binding.clickLayout.setOnClickListener(FileBrowserClickListener(this, 4))

        fileAdapter = FileAdapter(this, 0)
        binding.styleList.adapter = fileAdapter
        binding.styleList.onItemClickListener = FileItemClickListener(this, 1)

        return binding.root
    }

    fun updateTitleBar() {
        val currentDir = pathStack[pathStack.size - 1]
        val view = titleBar.binding as ImageViewerBinding
        view.title.text = currentDir.name
        // The up button is enabled and its icon shown only while an ancestor remains on the stack.
        val canGoUp = pathStack.size > 1
        view.upButton.isEnabled = canGoUp
        view.upIcon.visibility = if (canGoUp) View.VISIBLE else View.GONE

        // A directory that fails the relevant check hides the status row, for example a read-only
        // folder when forWrite is true.
        val editable = if (forWrite) currentDir.canWrite() else currentDir.canRead()
        view.statusRow.visibility = if (!editable) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        listener = null
        // The adapters stay null if no view was ever created, so these calls are null-checked.
        dirAdapter?.loader?.cancel()
        fileAdapter?.loader?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
