/*
 * Empty subclass that adds no behaviour to DefaultBaseParent.
 */
package unnamed;

public class DefaultBase extends DefaultBaseParent {
}
