// Stand-in for the exifinterface reader exif.ExifReader: the platform ExifInterface over a file descriptor.
package exif;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteOrder;

public class ExifReader {
	public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
	private final ExifInterface exif;

	/** Reads the tags from the descriptor's start; the caller keeps and closes the descriptor. */
	public ExifReader(FileDescriptor descriptor) throws IOException {
		FileInputStream in = new FileInputStream(descriptor);
		in.getChannel().position(0);
		this.exif = new ExifInterface(in);
	}

	/** The tag's value, or null when the image has none. */
	public ExifAttribute getAttribute(String tag) {
		String value = exif.getAttribute(tag);
		return value == null ? null : new ExifAttribute(value);
	}
}
