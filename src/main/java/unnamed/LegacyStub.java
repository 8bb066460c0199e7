/*
 * Empty subclass that adds nothing to LegacyBase.
 */
package unnamed;

public class LegacyStub extends LegacyBase {
}
