package com.fenleza.pinstaphoto.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the tests: image rows backed by small PNG files, answering the
 * queries the screens make (all rows, bucket_id = ?, relative_path LIKE ?), opening and deleting
 * them.
 */
public final class FakeMediaStore extends ContentProvider {

    static final List<Object[]> rows = new ArrayList<>();
    private static final String[] COLUMNS = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED};

    /** Registers the store, empty. */
    static void install() {
        rows.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds an image file in the folder relativePath (e.g. "Pictures/Trip/"); returns its uri. */
    static Uri add(String relativePath) throws IOException {
        long id = rows.size() + 1;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + id + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String folder = relativePath.substring(0, relativePath.length() - 1);
        String name = folder.substring(folder.lastIndexOf('/') + 1);
        rows.add(new Object[]{id, relativePath, String.valueOf(folder.hashCode()), name, 0, file.getPath(), 1000 - id});
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    private static Object[] row(Uri uri) {
        for (Object[] row : rows) {
            if (String.valueOf(row[0]).equals(uri.getLastPathSegment())) return row;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            if (selection != null && selection.startsWith("bucket_id") && !row[2].equals(args[0])) continue;
            if (selection != null && selection.startsWith("relative_path")
                    && !((String) row[1]).contains(args[0].replace("%", ""))) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                for (int c = 0; c < COLUMNS.length; c++) {
                    if (COLUMNS[c].equals(projection[i])) values[i] = row[c];
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Object[] row = row(uri);
        if (row == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File((String) row[5]), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        Object[] row = row(uri);
        if (row == null) return 0;
        rows.remove(row);
        new File((String) row[5]).delete();
        return 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
