/*
 * Declares a final HexDecoder subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyFragment extends HexDecoder {
}
