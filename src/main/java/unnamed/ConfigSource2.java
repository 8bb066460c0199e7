/*
 * Combines ValueSink and ValueWriter4 and exposes a Codec2 configuration.
 */
package unnamed;

public interface ConfigSource2 extends ValueSink, ValueWriter4 {
    Codec2 getConfig();
}
