// Stand-in for the firebase-encoders stream context encoding.StreamEncoderContext: output stream and encoder maps.
package encoding;

import java.io.OutputStream;
import java.util.Map;

import encoders.ObjectEncoder;

public class StreamEncoderContext {
	public final OutputStream output;
	public final Map objectEncoders;
	public final Map valueEncoders;
	public final ObjectEncoder fallbackEncoder;

	public StreamEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
		this.output = output;
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
	}
}
