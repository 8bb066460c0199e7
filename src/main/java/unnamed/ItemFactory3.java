/*
 * Builds a ViewItem from the components' dispatcher and an int made by converting the store
 * through IntConverters.converter.
 */
package unnamed;

public class ItemFactory3 implements Resolver {
    @Override
    public Object resolve(ComponentSet components, KeyValueStore2 store) {
        return new ViewItem(components.dispatcher(), IntConverters.converter.convert(store).intValue());
    }
}
