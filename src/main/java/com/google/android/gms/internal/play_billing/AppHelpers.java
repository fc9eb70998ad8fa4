package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import app.filter.ui.CameraSize;
import app.icons3.AdsDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers merged into one class: the program's icon caches, placeholders and path
 * outlines, camera-size grouping and image-cell transform, beside the small framework helpers it calls.
 */
public class AppHelpers {

	/** Shared icon caches, filled by their callers on first use. */
	public static AdsDrawable a, b, c, d, e, f_3, g_3, h, i, j, k, l, m, n;

	/** Shared action-id and name lists, filled by their callers on first use. */
	public static ArrayList o, p, q;

	/** Ad unit id for an index; subclasses that serve ids override it. */
	public String s(int index) {
		return null;
	}

	/** value limited to [min, max]; a negative bound (the items' -1 for none) does not limit. */
	public static float limit(float value, float min, float max) {
		float limited = max < 0f ? value : Math.min(max, value);
		return min < 0f ? limited : Math.max(min, limited);
	}

	/** Camera sizes grouped by width/height ratio; ratios within 0.01 of screenRatio share that key. */
	public static HashMap groupSizesByRatio(List<Camera.Size> sizes, float screenRatio) {
		HashMap<Float, ArrayList<CameraSize>> groups = new HashMap<>();
		for (Camera.Size size : sizes) {
			float ratio = size.width * 1.0f / size.height;
			if (Math.abs(ratio - screenRatio) < 0.01f) {
				ratio = screenRatio;
			}
			ArrayList<CameraSize> list = groups.get(ratio);
			if (list == null) {
				list = new ArrayList<>();
				groups.put(ratio, list);
			}
			list.add(new CameraSize(size.width, size.height));
		}
		return groups;
	}

	/** One column of a content uri's first row, or null. */
	public static String queryColumn(Context context, Uri uri, String column) {
		try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
			if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/** Full screen: no status bar. */
	public static void setFullScreen(Window window) {
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** Opens the address with the system viewer; false when nothing can open it. */
	public static boolean openAddress(Context context, String address) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/** Placeholder glyph of a shape style: an oval for odd styles, a square for even ones. */
	public static Drawable placeholderGlyph(int style) {
		ShapeDrawable drawable = new ShapeDrawable(style % 2 == 0 ? new RectShape() : new OvalShape());
		drawable.getPaint().setColor(0xFF3F7FBF);
		drawable.setIntrinsicWidth(48);
		drawable.setIntrinsicHeight(48);
		return drawable;
	}

	/** Placeholder on/off icon: a filled square (true) or a hollow one (false). */
	public static AdsDrawable placeholderToggle(boolean on) {
		return new AdsDrawable(box(on, 0xFFFFFFFF), box(on, 0xFFBBBBBB), box(on, 0xFF777777), 1.0f, 0.85f, 1.0f);
	}

	private static Drawable box(boolean filled, int color) {
		ShapeDrawable drawable = new ShapeDrawable(new RectShape());
		drawable.getPaint().setColor(color);
		drawable.getPaint().setStyle(filled ? android.graphics.Paint.Style.FILL : android.graphics.Paint.Style.STROKE);
		drawable.getPaint().setStrokeWidth(4.0f);
		drawable.setIntrinsicWidth(48);
		drawable.setIntrinsicHeight(48);
		return drawable;
	}

	/**
	 * Rebuilds a cell transform (drawing space to screen: rotate by quarter turns, then scale by the
	 * flip factors) and moves dst so the cell keeps its place on screen under the new transform.
	 */
	public static void resetCellTransform(Matrix transform, int flipX, int flipY, int quarterTurns, Rect dst) {
		RectF screen = new RectF(dst);
		transform.mapRect(screen);
		transform.setRotate(quarterTurns * 90.0f);
		transform.preScale(flipX, flipY);
		Matrix inverse = new Matrix();
		if (transform.invert(inverse)) {
			inverse.mapRect(screen);
			screen.round(dst);
		}
	}

	// Placeholder outlines (one plain shape each) of the path icons, inside a size x size box.
	public static void C(Path path, float size) {
		path.addRect(0.2f * size, 0.2f * size, 0.8f * size, 0.8f * size, Path.Direction.CW);
	}

	public static void D(Path path, float size) {
		path.addCircle(0.5f * size, 0.5f * size, 0.3f * size, Path.Direction.CW);
	}

	public static void E(Path path, float size) {
		polygon(path, size, 3);
	}

	public static void F(Path path, float size) {
		polygon(path, size, 5);
	}

	public static void H(Path path, float size) {
		polygon(path, size, 6);
	}

	public static void I(Path path, float size) {
		path.addOval(0.15f * size, 0.3f * size, 0.85f * size, 0.7f * size, Path.Direction.CW);
	}

	public static void J(Path path, float size) {
		polygon(path, size, 4);
	}

	private static void polygon(Path path, float size, int sides) {
		float radius = 0.35f * size;
		for (int i = 0; i < sides; i++) {
			double angle = -Math.PI / 2 + 2 * Math.PI * i / sides;
			float x = 0.5f * size + (float) (radius * Math.cos(angle));
			float y = 0.5f * size + (float) (radius * Math.sin(angle));
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		path.close();
	}
}
