// Stand-in for the exifinterface stream reader type exif.ByteReader.
package exif;

import java.io.IOException;

public interface ByteReader {
	int read(byte[] buffer, int offset, int length) throws IOException;
}
