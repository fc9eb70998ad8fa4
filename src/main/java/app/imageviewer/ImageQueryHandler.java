/*
 * Loads, compares and deletes the images of the activity's save folder through two instances of
 * one handler: a worker instance on a background looper and a UI instance on the main looper. The
 * worker reads images either from MediaStore by relative path or from a document tree folder,
 * updates the shared activity.imageInfos list in place and posts a result code to
 * activity.uiHandler. The UI instance reacts to that code by rebuilding the adapter and thumbnail
 * loader, refreshing the grid, showing a toast or hiding the grid. Deletions use
 * activity.selectedPosition and activity.extraItems.
 */
package app.imageviewer;

import android.widget.Toast;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.RequiresApi;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.fenleza.common.widget.ImageInfoQueried;
import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

import docfile.SafDocumentFile;
import app.thumbnail.FolderIconUtils;
import app.dialog.ImageSortOrder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import com.fenleza.pinstaphoto.R;

public final class ImageQueryHandler extends Handler {

    // what values handled on the worker looper
    private static final int QUERY_IMAGE = 0;
    private static final int DELETE_IMAGE = 1;
    private static final int DELETE_ALL_IMAGE = 2;

    // what values handled on the main looper
    private static final int LOAD_IMAGE_START = 0;
    /**
     * These codes reuse the numbers 0 to 2 of the worker codes, so a message's meaning depends
     * only on the type of the handler that receives it.
     */
    private static final int LOAD_IMAGE_FINISH = 1;
    private static final int FINISH = 2;
    private static final int DISPLAY_IMAGES = 3;
    private static final int DELETE_IMAGE_FAILED = 4;
    private static final int SHOW_NO_PHOTO_INFO = 5;

    /**
     * The MIME type the document provider reports for folders; it is used to accept the chosen
     * folder and to reject child folders.
     */
    private static final String MIME_TYPE_DIR = "vnd.android.document/directory";

    /** 0: worker handler, 1: UI handler */
    public final int type;
    /**
     * The owning screen; both instances read and change its lists, selected position, handlers and
     * views.
     */
    public final ImageViewerActivityKt activity;

    /**
     * Builds the UI instance (type 1) on the main looper, which is the only one that touches
     * views.
     */
    public ImageQueryHandler(ImageViewerActivityKt activity) {
        super(Looper.getMainLooper());
        type = 1;
        this.activity = activity;
    }

    /**
     * Builds the worker instance (type 0) on the given looper, so queries and deletions run off
     * the main thread and only post result codes back.
     */
    public ImageQueryHandler(ImageViewerActivityKt activity, Looper looper) {
        super(looper);
        type = 0;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Type 0 takes the worker branch; any other type falls to the UI branch.
        switch (type) {
            case 0: {
                ArrayList<ImageInfoQueried> imageInfos = activity.imageInfos;
                // Once the activity is finishing, worker messages are dropped and nothing is
                // posted back.
                if (!activity.isFinishing()) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case QUERY_IMAGE: {
                            // This list is cleared and refilled below with the image documents of
                            // the chosen folder.
                            ArrayList<SafDocumentFile> docFileList = activity.selectionStates;
                            SafDocumentFile dirDocFile = activity.saveDirManager.documentFile;
                            // Without a document folder, images are found through MediaStore by
                            // the stored relative path.
                            if (dirDocFile == null) {
                                //query images in relative path
                                String relativePath = activity.saveDirManager.relativePath;
                                ArrayList<ImageInfoQueried> queriedImages = queryImagesInRelativePath(activity.getContext(), relativePath);
                                // An empty result shows the no-photo state, which hides the grid.
                                if (queriedImages.isEmpty()) {
                                    activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(SHOW_NO_PHOTO_INFO));
                                } else {
                                    // Only other images rebuild the list and the adapter. The
                                    // same images only end the loading state.
                                    if (!sameImages(queriedImages, imageInfos)) {
                                        imageInfos.clear();
                                        imageInfos.addAll(queriedImages);
                                        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(LOAD_IMAGE_START));
                                    } else {
                                        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(LOAD_IMAGE_FINISH));
                                    }
                                }
                            } else {
                                // The tree uri must still exist and report the folder type;
                                // otherwise the no-photo state is posted at the end of this
                                // branch.
                                if (dirDocFile.exists() && MIME_TYPE_DIR.equals(AppHelpers.queryColumn(dirDocFile.context, dirDocFile.uri, "mime_type"))) {
                                    Context docContext = dirDocFile.context;
                                    Uri[] imageUris = queryImageUris(dirDocFile);
                                    SafDocumentFile[] docFiles = new SafDocumentFile[imageUris.length];
                                    for (int i = 0; i < imageUris.length; i++) {
                                        docFiles[i] = new SafDocumentFile(docContext, imageUris[i]);
                                    }
                                    // Cleared before refilling, so documents from an earlier query
                                    // never stay in the list.
                                    docFileList.clear();
                                    for (SafDocumentFile docFile : docFiles) {
                                        // a plain file has a mime type that is neither empty nor the directory type
                                        String docType = AppHelpers.queryColumn(docFile.context, docFile.uri, "mime_type");
                                        boolean isFile = !MIME_TYPE_DIR.equals(docType) && !TextUtils.isEmpty(docType);
                                        if (isFile && docFile.exists()) {
                                            String mimeType = AppHelpers.queryColumn(docFile.context, docFile.uri, "mime_type");
                                            if (MIME_TYPE_DIR.equals(mimeType)) {
                                                mimeType = null;
                                            }
                                            // Only children whose type starts with "image" are
                                            // kept; for example image/jpeg is kept and
                                            // application/pdf is dropped.
                                            if (mimeType != null && mimeType.startsWith("image")) {
                                                docFileList.add(docFile);
                                            }
                                        }
                                    }

                                    // An empty folder posts the no-photo state and returns before
                                    // sorting or building infos.
                                    if (docFileList.isEmpty()) {
                                        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(SHOW_NO_PHOTO_INFO));
                                        return;
                                    }

                                    // Sorting first makes the order of imageInfos follow
                                    // DOC_FILE_ORDER, and sameImages compares position by position
                                    // in that order.
                                    Collections.sort(docFileList, ImageSortOrder.DOC_FILE_ORDER);
                                    ArrayList<ImageInfoQueried> queriedImages = queryImagesInDocDir(dirDocFile, docFileList);

                                    // As in the relative path branch, only a changed list rebuilds
                                    // the adapter; an unchanged one only ends loading.
                                    if (!sameImages(queriedImages, imageInfos)) {
                                        imageInfos.clear();
                                        imageInfos.addAll(queriedImages);
                                        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(LOAD_IMAGE_START));
                                        return;
                                    }
                                    activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(LOAD_IMAGE_FINISH));
                                    return;
                                }
                                // Reached when the chosen folder is gone or is not a directory.
                                activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(SHOW_NO_PHOTO_INFO));
                            }
                            break;
                        }
                        case DELETE_IMAGE: {
                            // On success the entry at the same index is removed, keeping
                            // imageInfos aligned with what the grid shows.
                            if (ImageViewerActivityKt.deleteImage(activity, activity.selectedPosition)) {
                                imageInfos.remove(activity.selectedPosition);
                                activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(DISPLAY_IMAGES));
                            } else {
                                activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(DELETE_IMAGE_FAILED));
                            }
                            // Reset after success and failure alike, so each later single delete
                            // needs a new long press to set a position.
                            activity.selectedPosition = -1;
                            break;
                        }
                        case DELETE_ALL_IMAGE: {
                            // Each extra item is looked up again in imageInfos because every
                            // removal shifts later entries; after removing index 2, the former
                            // index 5 becomes 4.
                            Iterator<ImageInfoQueried> iter = activity.extraItems.iterator();
                            while (iter.hasNext()) {
                                ImageInfoQueried image = iter.next();
                                image.uri.getLastPathSegment();
                                int pos = imageInfos.indexOf(image);
                                boolean success = ImageViewerActivityKt.deleteImage(activity, pos);
                                if (success) {
                                    imageInfos.remove(pos);
                                }
                            }
                            // One grid refresh after the whole loop rather than one per deleted
                            // item.
                            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(DISPLAY_IMAGES));
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                // UI branch, run on the main looper.
                super.handleMessage(msg);
                switch (msg.what) {
                    // A fresh adapter is made for the new list; the grid is shown again in case
                    // the no-photo state hid it.
                    case LOAD_IMAGE_START: {
                        ((GridView) activity.viewBinding.gridView).setVisibility(View.VISIBLE);
                        activity.imageAdapter = new ItemListAdapter(activity);
                        Context context = activity.getContext();
                        GridView gridView = (GridView) activity.viewBinding.gridView;
                        ItemListAdapter adapter = activity.imageAdapter;
                        int columnWidth = activity.columnWidth;
                        // The previous loader is released before a new one is made, so only one
                        // loader serves the grid with the current adapter and column width.
                        if (activity.loadTask != null) activity.loadTask.release();
                        FolderIconUtils loadTask = activity.loadTask = new FolderIconUtils(context, gridView, adapter, columnWidth);
                        loadTask.listener = activity.queryRunnable;
                        ((GridView) activity.viewBinding.gridView).setAdapter(activity.imageAdapter);
                        activity.updateLoadingState();
                        break;
                    }
                    // Same images as before: the grid keeps its adapter and only the loading state
                    // changes.
                    case LOAD_IMAGE_FINISH:
                        activity.updateLoadingState();
                        break;
                    case FINISH:
                        activity.finish();
                        break;
                    // Used after deletions; when the list becomes empty, a no-photo message is
                    // queued to this handler and hides the grid on its own dispatch.
                    case DISPLAY_IMAGES:
                        activity.imageAdapter.notifyDataSetChanged();
                        activity.updateLoadingState();
                        if (activity.imageInfos.size() == 0) {
                            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(SHOW_NO_PHOTO_INFO));
                        }
                        break;
                    // A failed single delete leaves the list unchanged and only shows a short
                    // toast.
                    case DELETE_IMAGE_FAILED:
                        activity.updateLoadingState();
                        activity.showToast(R.string.image_viewer_delete_failed, Toast.LENGTH_SHORT);
                        break;
                    // Hides the grid; the loading state is updated first so the loading display
                    // does not stay.
                    case SHOW_NO_PHOTO_INFO:
                        activity.updateLoadingState();
                        ((GridView) activity.viewBinding.gridView).setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /** Whether both lists hold the same image uris in the same order. */
    private static boolean sameImages(ArrayList<ImageInfoQueried> queried, ArrayList<ImageInfoQueried> shown) {
        // A size mismatch returns false at once, e.g. 3 queried against 4 shown; two empty lists
        // count as the same.
        if (queried.size() != shown.size()) return false;
        for (int i = 0; i < queried.size(); i++) {
            if (!queried.get(i).uri.equals(shown.get(i).uri)) return false;
        }
        return true;
    }

    /**
     * Lists the child documents of the tree folder by querying its children uri for document ids
     * only, then turns each id into a document uri under the same tree. A failed query is logged
     * and returns the uris gathered so far, possibly none.
     */
    private Uri[] queryImageUris(SafDocumentFile docDir) {
        ContentResolver contentResolver = docDir.context.getContentResolver();
        Uri treeUri = docDir.uri;
        // The children uri is built from the tree uri plus the folder's own document id.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
        ArrayList<Uri> selectedDocUriList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null
            );
            while (cursor.moveToNext()) {
                selectedDocUriList.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) {
                // close quietly: only runtime exceptions are passed on
                try {
                    cursor.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
        // The array length equals the number of rows read, which sizes the SafDocumentFile array
        // in the caller.
        return selectedDocUriList.toArray(new Uri[0]);
    }

    /**
     * Builds the image list of a document folder: from the document uris on SDK 29 and later,
     * else from MediaStore rows whose file lies directly in the folder.
     */
    private ArrayList<ImageInfoQueried> queryImagesInDocDir(SafDocumentFile dirDocFile, ArrayList<SafDocumentFile> docFileList) {
        ArrayList<ImageInfoQueried> list = new ArrayList<>();
        // From SDK 29 the document uris are used as they are, with -1 as rotation; earlier
        // versions map the folder to a file path and read MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (SafDocumentFile docFile : docFileList) {
                list.add(new ImageInfoQueried(docFile.getUri(), -1));
            }
            return list;
        }
        Context context = activity.getContext();
        // A null segment yields an empty list, which the caller treats as no change only if
        // imageInfos is empty too.
        String lastPathSegment = dirDocFile.uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return list;
        }
        // the segment has the form "volume:folderPath"
        List parts = kotlin.text.StringsKt.split(lastPathSegment, new String[]{":"}, false, 0);
        String volume = (String) parts.get(0);
        String folderPath = (String) parts.get(1);
        // For "primary:DCIM/Camera" the volume becomes the external storage path and folderPath
        // stays "DCIM/Camera".
        if ("primary".equals(volume)) {
            volume = Environment.getExternalStorageDirectory().getPath();
        } else if (folderPath.length() == 0) {
            String displayName = AppHelpers.queryColumn(dirDocFile.context, dirDocFile.uri, "_display_name");
            if (displayName != null) {
                volume = displayName;
            }
        }
        // The trailing separator keeps sibling folders out: "…/Pics/" does not match
        // "…/Pics2/a.jpg".
        String dataComponent = volume + (folderPath.length() == 0 ? "" : File.separator + folderPath) + File.separator;
        // The LIKE pattern has wildcards on both sides, so rows from subfolders also match and are
        // filtered below; rows come newest modified first.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.ORIENTATION},
                MediaStore.Images.ImageColumns.DATA + " LIKE ?", new String[]{"%" + dataComponent + "%"},
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
        );
        if (cursor != null) {
            // An empty cursor is closed at once and the empty list returned.
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {
                try {
                    while (cursor.moveToNext()) {
                        String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        // The file name is the text after the first occurrence of the folder
                        // component; "sub/b.jpg" has a separator and is skipped as a subfolder
                        // file.
                        int fileNameStartIndex = data.indexOf(dataComponent) + dataComponent.length();
                        String fileName = data.substring(fileNameStartIndex);
                        if (fileName.contains(File.separator) || !new File(data).exists()) {
                            continue;
                        }
                        int rotatedDegrees = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
                        // Pre-29 folder images are file uris with the MediaStore orientation as
                        // rotation.
                        list.add(new ImageInfoQueried(Uri.fromFile(new File(data)), rotatedDegrees));
                    }
                } catch (Exception e) {
                    // an unreadable row ends the scan
                }
                cursor.close();
            }
        }
        return list;
    }

    /**
     * @param relativePath    相对路径，例如：[Environment.DIRECTORY_PICTURES + File.separator].
     */
    private ArrayList<ImageInfoQueried> queryImagesInRelativePath(Context context, String relativePath) {
        // Picks the query by SDK: RELATIVE_PATH exists from SDK 29, earlier versions match the
        // absolute DATA path.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? queryImagesInRelativePathAfterSDK29(context, relativePath)
                : queryImagesInRelativePathBeforeSDK29(context, relativePath);
    }

    private ArrayList<ImageInfoQueried> queryImagesInRelativePathBeforeSDK29(Context context, String relativePath) {
        // The folder is built under external storage and created when missing before querying.
        File root = new File(Environment.getExternalStorageDirectory().getPath(), relativePath);
        if (!root.exists()) {
            root.mkdirs();
        }
        // Ensures a trailing separator, e.g. "…/Pictures/App" becomes "…/Pictures/App/", so the
        // prefix test below cannot match "…/Pictures/App2/".
        String path = root.getPath().endsWith(File.separator) ? root.getPath() : root.getPath() + File.separator;
        ArrayList<ImageInfoQueried> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.ORIENTATION},
                MediaStore.Images.ImageColumns.DATA + " LIKE ?", new String[]{"%" + path + "%"},
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
        );
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                cursor.close();
                cursor = null;
            }
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String dataString = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    // The prefix test is stricter than LIKE and drops rows where the path appears
                    // only in the middle of DATA.
                    if (dataString.startsWith(path)) {
                        String fileName = dataString.substring(dataString.indexOf(path) + path.length());
                        // Only direct children are kept: "a.jpg" passes, "sub/a.jpg" does not.
                        if (!fileName.contains(File.separator)) {
                            String imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                            int rotatedDegrees = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
                            // The content uri is the MediaStore images uri with the row id
                            // appended.
                            list.add(new ImageInfoQueried(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId), rotatedDegrees));
                        }
                    }
                }
            } catch (Exception e) {
                // an unreadable row ends the scan
            }
            cursor.close();
        }
        return list;
    }

    /**
     * @param relativePath    相对路径，例如：[Environment.DIRECTORY_PICTURES + File.separator].
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private ArrayList<ImageInfoQueried> queryImagesInRelativePathAfterSDK29(Context context, String relativePath) {
        ArrayList<ImageInfoQueried> list = new ArrayList<>();
        // LIKE on RELATIVE_PATH also returns subfolders and other paths containing the text; exact
        // matching happens below.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.RELATIVE_PATH, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.ORIENTATION},
                MediaStore.Images.ImageColumns.RELATIVE_PATH + " LIKE ?", new String[]{"%" + relativePath + "%"},
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
        );
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                cursor.close();
                cursor = null;
            }
        }
        if (cursor != null) {
            // The slash-terminated form of the folder, compared against rows whose path ends with
            // a slash.
            String path = relativePath.endsWith("/") ? relativePath : relativePath.concat("/");
            try {
                while (cursor.moveToNext()) {
                    // For relativePath "Pictures/App", rows with "Pictures/App/" are kept and rows
                    // with "Pictures/App/Sub/" are dropped.
                    String itemRelativePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.RELATIVE_PATH));
                    // only images directly inside the folder, compared with or without the trailing slash
                    if (itemRelativePath.equals(itemRelativePath.endsWith("/") ? path : relativePath)) {
                        String imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                        int rotatedDegrees = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
                        // Images found by relative path are addressed by MediaStore id, unlike the
                        // file uris of the pre-29 document branch.
                        Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                        list.add(new ImageInfoQueried(imageUri, rotatedDegrees));
                    }
                }
            } catch (Exception e) {
                // an unreadable row ends the scan
            }
            cursor.close();
        }
        return list;
    }
}
