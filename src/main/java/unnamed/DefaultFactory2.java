/*
 * Builds a KeyedComponent from the given ComponentSet's key.
 */
package unnamed;

public class DefaultFactory2
        implements Factory {
    @Override
    public Object create(ComponentSet result, KeyValueStore3 result2) {
        return new KeyedComponent(result.getKey());
    }
}
