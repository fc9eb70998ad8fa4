package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;
import media.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Test helper: starts the editor on a new picture, with storage and media access, as the picker sends it. */
public final class EditorLauncher {
	private static int stored;
	/** The controller of the editor opened last, to take it through pause and resume. */
	public static ActivityController<CalnelixPhotoActivityKt> controller;

	private EditorLauncher() {
	}

	/** Registers the media-store stand-in, empty, as the device's media store. */
	public static void installMediaStore() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	/** Puts a small picture into the store's folder relativePath (e.g. "Pictures/Trip/"), older than the ones before; returns its uri. */
	public static Uri storePhoto(String relativePath) throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "img" + ++stored + ".png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000 - 3600 - stored);
		Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366CC);
		try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return uri;
	}

	/** Starts the editor and waits until its fragment is ready (5 s at most). */
	public static CalnelixPhotoActivityKt open() throws Exception {
		return open(ExifInterface.ORIENTATION_NORMAL);
	}

	/** The same, on a picture whose EXIF orientation is the given one. */
	public static CalnelixPhotoActivityKt open(int orientation) throws Exception {
		installMediaStore();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		File picture = new File(app.getCacheDir(), "picture.jpg");
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		Paint red = new Paint();
		red.setColor(Color.RED);
		new Canvas(bitmap).drawRect(0, 0, 150, 100, red); // the top left quarter
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(picture.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));
		exif.saveAttributes();
		Intent intent = new Intent("com.fenleza.pinstaphoto.ui.pinstaphoto");
		intent.setClassName(app, CalnelixPhotoActivityKt.class.getName());
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
		controller = Robolectric.buildActivity(CalnelixPhotoActivityKt.class, intent).setup();
		CalnelixPhotoActivityKt activity = controller.get();
		activity.onWindowFocusChanged(true);
		CalnelixPhotoFragment editor = activity.mainFragment;
		for (int i = 0; i < 100 && !editor.isReady(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return activity;
	}

	/** The shown fragment of the given type, once the main looper is idle. */
	public static <T extends Fragment> T shown(CalnelixPhotoActivityKt activity, Class<T> type) {
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) return type.cast(fragment);
		}
		throw new AssertionError(type.getSimpleName() + " is not shown");
	}

	/** Clicks the entry at position in the picker's grid. */
	public static void pick(Fragment picker, int gridId, int position) {
		GridView grid = picker.requireView().findViewById(gridId);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}
}
