package com.fenleza.pinstaphoto;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import ads.remote.AndroidUtils;
import app.ui.actions.SaveDirManager;
import media.MediaStoreProvider;

/**
 * Starts one screen of the program under Robolectric, as a user would open it, prints its view
 * tree with the texts, and writes a PNG of its window. Not part of `mvn test`; the README says
 * how to run it:
 *   mvn -q test -Dtest=ShowScreen [-Dscreen=ImageViewerActivityKt] [-Dimage=photo.jpg] [-Dpng=out.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ShowScreen {
	private static final String[] ACTIONS = {
			"CalnelixPhotoActivityKt", "com.fenleza.pinstaphoto.ui.pinstaphoto",
			"CalnelixSingleImagePickerActivityKt", "com.fenleza.pinstaphoto.ui.single_image_picker",
			"ImageViewerActivityKt", "com.fenleza.pinstaphoto.ui.image_viewer",
			"StickerSelectionActivityKt", "com.fenleza.pinstaphoto.ui.sticker_selection"};

	@Test
	public void show() throws Exception {
		String screen = System.getProperty("screen", "CameraPreviewActivityKt");
		String className = screen.contains(".") ? screen : "com.fenleza.pinstaphoto.ui." + screen;
		Application app = RuntimeEnvironment.getApplication();
		// A phone with its storage mounted, whose user answers the permission prompts with "allow".
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		// The device's media store, which the gallery and the image picker list.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

		Intent intent = new Intent();
		intent.setClassName(app, className);
		for (int i = 0; i < ACTIONS.length; i += 2) {
			if (className.endsWith("." + ACTIONS[i])) intent.setAction(ACTIONS[i + 1]);
		}
		String image = System.getProperty("image");
		if (image != null) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image).getAbsoluteFile()));
			// The gallery and the picker show the image in the save folder, put there through the store.
			if (screen.endsWith("ImageViewerActivityKt") || screen.endsWith("CalnelixSingleImagePickerActivityKt")) {
				File file = new File(image);
				Bitmap.CompressFormat format = file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
				Uri stored = AndroidUtils.insertImageToMediaStore(app, format, new SaveDirManager(app).relativePath, file.getName());
				try (OutputStream out = app.getContentResolver().openOutputStream(stored)) {
					Files.copy(file.toPath(), out);
				}
			}
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
		// The window gains focus, as on a device; some screens start their work there.
		Activity activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
		// Thumbnails and lists load on their own threads; their results are let in for half a second.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		StringBuilder tree = new StringBuilder();
		dump(root, "", tree);
		System.out.println(tree);

		int width = root.getWidth() > 0 ? root.getWidth() : 822;
		int height = root.getHeight() > 0 ? root.getHeight() : 1782;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("png", "target/" + screen + ".png")).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window written to " + png);
	}

	private static void dump(View view, String indent, StringBuilder out) {
		if (view.getVisibility() == View.GONE) return;
		out.append(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			try {
				out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException unnamed) {
				out.append(" #").append(Integer.toHexString(view.getId()));
			}
		}
		if (view.getVisibility() == View.INVISIBLE) out.append(" (invisible)");
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		out.append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
		}
	}
}
