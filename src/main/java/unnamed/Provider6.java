/*
 * Single-method supplier that returns a TextToSpeechWrapper instance.
 */
package unnamed;

public interface Provider6 {
    TextToSpeechWrapper get();
}
