/*
 * Builds a CustomTextSpan from the component set's key; the key-value store argument is not read.
 */
package unnamed;

public class ChildFactory implements Factory {

    @Override
    public Object create(ComponentSet componentSet, KeyValueStore3 keyValueStore) {
        return new CustomTextSpan(componentSet.getKey());
    }
}
