/*
 * Declares no members, so it behaves exactly as PlaceholderParent does.
 */
package unnamed;

public class PlaceholderBase extends PlaceholderParent {
}
