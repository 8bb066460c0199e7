/*
 * A final AbstractCodec subclass that adds no members or overrides.
 */
package unnamed;

public final class EmptySubtype extends AbstractCodec {}
