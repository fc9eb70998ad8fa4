// Stand-in for the exifinterface attribute exif.ExifAttribute: its value read as an int.
package exif;

import java.nio.ByteOrder;

public class ExifAttribute {
	public final String value;

	public ExifAttribute(String value) {
		this.value = value;
	}

	public int getIntValue(ByteOrder order) {
		return Integer.parseInt(value.trim());
	}
}
