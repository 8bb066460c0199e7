/*
 * A NamedSource subtype that adds no fields or behaviour.
 */
package unnamed;

public class FallbackSource extends NamedSource {
}
