/*
 * Helpers that set Paint colours from long ARGB values, plus one that maps a file, opened through
 * a content URI, into memory for reading.
 */
package app.paint;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Paint helpers that take colours as ARGB longs (0xAARRGGBB). */
public final class PaintUtils {
	private PaintUtils() {
	}

	public static void setColor(Paint paint, long argb) {
		// The cast keeps only the low 32 bits, so 0x1FF000000L sets the same colour as
		// 0xFF000000L.
		paint.setColor((int) argb);
	}

	public static void applyColor(Paint paint, long argb) {
		paint.setColor((int) argb);
	}

	public static void setPaintColor(Paint paint, long argb) {
		paint.setColor((int) argb);
	}

	public static void setArgbColor(Paint paint, long argb) {
		paint.setColor((int) argb);
	}

	public static void setShadowLayer(Paint paint, float radius, float dx, float dy, long argb) {
		paint.setShadowLayer(radius, dx, dy, (int) argb);
	}

	/** The file behind uri mapped read-only into memory, or null when it cannot be opened. */
	public static MappedByteBuffer mapToBuffer(Context context, Uri uri) {
		// Try-with-resources closes the stream and then the descriptor after map returns. By
		// FileChannel's contract, the mapping stays valid after its channel is closed.
		try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
			if (descriptor == null) {
				return null;
			}
			try (FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
				FileChannel channel = input.getChannel();
				return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
			}
		} catch (Exception e) {
			return null;
		}
	}
}
