/*
 * Adds no members; subclasses inherit FloatParserBase unchanged.
 */
package unnamed;

public abstract class AbstractBase extends FloatParserBase {}
