/*
 * Interface with a single accessor that returns a SpeechContent.
 */
package unnamed;

public interface ContentHolder {
    SpeechContent getContent();
}
