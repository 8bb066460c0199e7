/*
 * Marker interface that joins ByteBlockCipher and ByteCipher into one type and declares no members
 * of its own.
 */
package unnamed;

public interface CompositeStream extends ByteBlockCipher, ByteCipher {
}
