// Stand-in for the firebase-encoders encoder type encoders.Encoder.
package encoders;

import java.io.IOException;

import encoding.StreamEncoderContext;

public interface Encoder {
	void encode(Object value, StreamEncoderContext context) throws IOException;
}
