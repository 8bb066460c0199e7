/*
 * Declares ExtraBase as a subclass of ExtraBase2 that adds no members.
 */
package unnamed;

public class ExtraBase extends ExtraBase2 {
}
