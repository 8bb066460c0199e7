/*
 * Marker interface that only gives Multiset a new name and adds no members.
 */
package unnamed;

public interface ComparableCollection extends Multiset {

}
