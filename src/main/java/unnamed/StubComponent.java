/*
 * ParserBase subclass with no members of its own; all its behavior is inherited.
 */
package unnamed;

public final class StubComponent extends ParserBase {
}
