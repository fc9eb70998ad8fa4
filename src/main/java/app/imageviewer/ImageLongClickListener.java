/*
 * Handles long presses on grid items: stores the pressed position on the activity, then opens the
 * dialog with id 100.
 */
package app.imageviewer;

import android.view.View;
import android.widget.AdapterView;

import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

/**
 * 长按网格中的图片时，记下位置并弹出操作对话框。
 */
public final class ImageLongClickListener implements AdapterView.OnItemLongClickListener {

	public final ImageViewerActivityKt activity;

	/**
	 * 构造函数，保存实际的改变对象的外部的一个引用.
	 */
	public ImageLongClickListener(ImageViewerActivityKt activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored before the dialog opens; ImageQueryHandler's DELETE_IMAGE later deletes the image
		// at this index.
		activity.selectedPosition = position;
		activity.showDialogById(100, null);
		// Returning true consumes the long press.
		return true;
	}
}
