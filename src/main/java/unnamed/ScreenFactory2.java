/*
 * Single-method factory that creates a Condition2 from a parser state and a profile.
 */
package unnamed;

public interface ScreenFactory2 {
  Condition2 create(ParserState parser, Profile profile);
}
