/*
 * Subclass of ParserBase that adds no members and inherits all its behavior.
 */
package unnamed;

public class ReferenceAdapter extends ParserBase {
}
