package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

import docfile.SafDocumentFile;

/**
 * The folder photos are saved in: a folder the user picked (kept as a persisted tree uri in the
 * app's preferences), or else Pictures/CalnelixPhoto on the shared storage.
 */
public final class SaveDirManager {

	static final String PREFS_NAME = "CalnelixPhotoPref";
	static final String KEY_TREE_URI = "SaveDirTreeUri";

	/** Folder name used when no folder was picked. */
	public final String fallbackName = "CalnelixPhoto";
	/** MediaStore relative path of the default folder. */
	public final String relativePath = Environment.DIRECTORY_PICTURES + File.separator + fallbackName + File.separator;

	public Context context;
	/** The picked folder, or null for the default one. */
	public SafDocumentFile documentFile;

	public SaveDirManager(Context context) {
		this.context = context.getApplicationContext();
		String treeUri = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TREE_URI, null);
		if (treeUri != null) {
			documentFile = folderOf(Uri.parse(treeUri));
		}
	}

	private SafDocumentFile folderOf(Uri treeUri) {
		return new SafDocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
	}

	public SafDocumentFile getDirDocument() {
		return documentFile;
	}

	public SafDocumentFile getSavedFile() {
		return getDirDocument();
	}

	/** The folder as a path for display, e.g. /storage/emulated/0/Pictures/CalnelixPhoto. */
	public String getPath() {
		if (documentFile == null) {
			return Environment.getExternalStorageDirectory().getPath() + File.separator + relativePath.substring(0, relativePath.length() - 1);
		}
		String documentId = DocumentsContract.getDocumentId(documentFile.uri);
		int colon = documentId.indexOf(':');
		String volume = colon < 0 ? documentId : documentId.substring(0, colon);
		String folder = colon < 0 ? "" : documentId.substring(colon + 1);
		String root = "primary".equals(volume) ? Environment.getExternalStorageDirectory().getPath() : File.separator + volume;
		return folder.isEmpty() ? root : root + File.separator + folder;
	}

	/** The folder to save in: the picked folder's document uri, or the default folder's path. */
	public String getDirPath() {
		return documentFile != null ? documentFile.uri.toString() : getPath();
	}

	public String getDisplayName() {
		return getPath();
	}

	/**
	 * Keeps the folder picked with ACTION_OPEN_DOCUMENT_TREE: takes the persistable permission
	 * and stores the tree uri. Returns false when the result has no uri or the permission is
	 * refused.
	 */
	public boolean handlePickerResult(Activity activity, Intent data) {
		Uri treeUri = data.getData();
		if (treeUri == null) {
			return false;
		}
		try {
			activity.getContentResolver().takePersistableUriPermission(treeUri,
					Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} catch (SecurityException e) {
			return false;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putString(KEY_TREE_URI, treeUri.toString()).apply();
		documentFile = folderOf(treeUri);
		return true;
	}

	public boolean takePersistableUriPermission(Activity activity, Intent data) {
		return handlePickerResult(activity, data);
	}

	public void release() {
		documentFile = null;
	}
}
