package app.sticker;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import org.objenesis.Objenesis;
import org.objenesis.ObjenesisStd;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * The deep copy behind BaseItem.copy: the item's own classes are copied field by field, points,
 * rects, paths, paints, matrices, lists and arrays get copies of their own, and the rest (strings,
 * typefaces, bitmaps, icons, lambdas) is shared. A value reached twice is copied once, so fields
 * that name one object stay one object in the copy.
 */
final class ItemCopy {
	private static final Objenesis OBJENESIS = new ObjenesisStd(true);

	private ItemCopy() {
	}

	static Object of(Object value, IdentityHashMap<Object, Object> copies) {
		if (value == null) {
			return null;
		}
		Object done = copies.get(value);
		if (done != null) {
			return done;
		}
		Class<?> type = value.getClass();
		Object copy;
		if (value instanceof PointF) {
			copy = new PointF(((PointF) value).x, ((PointF) value).y);
		} else if (value instanceof RectF) {
			copy = new RectF((RectF) value);
		} else if (value instanceof Rect) {
			copy = new Rect((Rect) value);
		} else if (value instanceof Path) {
			copy = new Path((Path) value);
		} else if (value instanceof Paint) {
			copy = new Paint((Paint) value);
		} else if (value instanceof Matrix) {
			copy = new Matrix((Matrix) value);
		} else if (type == ArrayList.class) {
			ArrayList<Object> list = new ArrayList<>();
			copies.put(value, list);
			for (Object element : (ArrayList<?>) value) {
				list.add(of(element, copies));
			}
			return list;
		} else if (type.isArray()) {
			int length = Array.getLength(value);
			copy = Array.newInstance(type.getComponentType(), length);
			copies.put(value, copy);
			for (int i = 0; i < length; i++) {
				Array.set(copy, i, of(Array.get(value, i), copies));
			}
			return copy;
		} else if (isOwn(type)) {
			copy = OBJENESIS.newInstance(type);
			copies.put(value, copy);
			try {
				for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
					for (Field field : c.getDeclaredFields()) {
						if (Modifier.isStatic(field.getModifiers())) {
							continue;
						}
						field.setAccessible(true);
						field.set(copy, field.getType().isPrimitive() ? field.get(value) : of(field.get(value), copies));
					}
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			return copy;
		} else {
			return value;
		}
		copies.put(value, copy);
		return copy;
	}

	/** A class of the program whose superclasses are all the program's too. */
	private static boolean isOwn(Class<?> type) {
		if (type.isEnum() || type.isSynthetic() || type.getName().contains("$$Lambda")) {
			return false;
		}
		for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
			String name = c.getName();
			if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
					|| name.startsWith("androidx.") || name.startsWith("kotlin.") || name.startsWith("dalvik.")) {
				return false;
			}
		}
		return true;
	}
}
