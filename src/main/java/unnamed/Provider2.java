/*
 * An ItemFactory that also reports its source as a ResourcePath.
 */
package unnamed;

public interface Provider2 extends ItemFactory {

    ResourcePath getSource();

}
