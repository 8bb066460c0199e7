/*
 * Exposes an enabled flag, a protobuf-lite config message and a ProtoSyntax payload.
 */
package unnamed;

public interface Options {
    boolean isEnabled();

    androidx.datastore.preferences.protobuf.MessageLite getConfig();

    ProtoSyntax getPayload();
}
