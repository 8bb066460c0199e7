/*
 * Final subclass of HexDecoder that declares no members of its own.
 */
package unnamed;

public final class NoOpHelper extends HexDecoder {
}
