/*
 * Builds an IntegerCap from the component key and the heading level read from the store.
 */
package unnamed;

public class IntegerCapFactory implements Rule {
    @Override
    public Object create(ComponentSet components, KeyValueStore3 keyValueStore) {
        return new IntegerCap(components.getKey(), BlockKeys.headingLevel.get(keyValueStore).intValue());
    }
}
