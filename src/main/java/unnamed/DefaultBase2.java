/*
 * Subclasses Factory5 without adding any members, so it inherits all its behaviour.
 */
package unnamed;

public class DefaultBase2 extends Factory5 {
}
