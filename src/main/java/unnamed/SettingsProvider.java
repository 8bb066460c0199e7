/*
 * Value and element decoder that also exposes its settings and their storage codec.
 */
package unnamed;

public interface SettingsProvider extends Value, ElementDecoder {

    SerializableBase getSettings();

    Codec2 getStorage();
}
