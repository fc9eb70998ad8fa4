// Stand-in for the exifinterface stream writer type exif.ByteWriter.
package exif;

import java.io.IOException;

public interface ByteWriter {
	void write(byte[] buffer, int offset, int length) throws IOException;
}
