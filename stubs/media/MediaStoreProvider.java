// Stand-in for the device's media store (Android's media provider, authority "media", part of the host): image rows in a table, their files under the external storage.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Registered under MediaStore.AUTHORITY by the tests and the start command. An insert takes the
 * name, type and relative path, and places the file in that folder of the external storage, with
 * the folder as its bucket and now as its modification time unless one is given. A row's uri is
 * the images uri with its _id.
 */
public final class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, relative_path TEXT,"
				+ " bucket_id INTEGER, bucket_display_name TEXT, orientation INTEGER DEFAULT 0, _data TEXT, date_modified INTEGER)");
		return true;
	}

	/** The selection, narrowed to the row when the uri names one. */
	private static String where(Uri uri, String selection) {
		String id = uri.getLastPathSegment();
		return id != null && id.matches("\\d+") ? DatabaseUtils.concatenateWhere("_id = " + id, selection) : selection;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query("images", projection, where(uri, selection), args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String folder = values.getAsString(Media.RELATIVE_PATH);
		folder = folder == null ? Environment.DIRECTORY_PICTURES + "/" : folder.endsWith("/") ? folder : folder + "/";
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		dir.mkdirs();
		ContentValues row = new ContentValues(values);
		row.put(Media.RELATIVE_PATH, folder);
		row.put(Media.DATA, new File(dir, values.getAsString(Media.DISPLAY_NAME)).getPath());
		row.put(Media.BUCKET_ID, dir.getPath().toLowerCase(Locale.ROOT).hashCode());
		row.put(Media.BUCKET_DISPLAY_NAME, dir.getName());
		if (!row.containsKey(Media.DATE_MODIFIED)) row.put(Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
		long id = db.insert("images", null, row);
		return id < 0 ? null : ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id);
	}

	/** Opens the row's file for reading or writing, as the mode says ("r", "w", "rw"...). */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		try (Cursor cursor = query(uri, new String[]{Media.DATA}, null, null, null)) {
			if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
			return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
		}
	}

	/** Deletes the rows and their files. */
	@Override
	public int delete(Uri uri, String selection, String[] args) {
		try (Cursor cursor = query(uri, new String[]{Media.DATA}, selection, args, null)) {
			while (cursor.moveToNext()) new File(cursor.getString(0)).delete();
		}
		return db.delete("images", where(uri, selection), args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update("images", values, where(uri, selection), args);
	}

	@Override
	public String getType(Uri uri) {
		try (Cursor cursor = query(uri, new String[]{Media.MIME_TYPE}, null, null, null)) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
