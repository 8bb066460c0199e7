/*
 * Adds no members to ByteBlockCipher; implementing it only marks a type.
 */
package unnamed;

public interface ScopedMarker extends ByteBlockCipher { }
