/*
 * Abstract subclass of FloatParserBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCodec extends FloatParserBase {
}
