/*
 * Rule whose create wraps the component set's key in a new KeyWrapper and ignores the store.
 */
package unnamed;

public class WrappingInterceptor implements Rule {

    @Override
    public Object create(ComponentSet componentSet, KeyValueStore3 keyValueStore) {
        return new KeyWrapper(componentSet.getKey());
    }
}
