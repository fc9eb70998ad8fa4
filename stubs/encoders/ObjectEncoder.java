// Stand-in for the firebase-encoders object encoder type encoders.ObjectEncoder.
package encoders;

public interface ObjectEncoder extends Encoder {
}
