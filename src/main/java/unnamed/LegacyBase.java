/*
 * Empty deprecated abstract base class with no members.
 */
package unnamed;

@Deprecated
public abstract class LegacyBase {
}
