/*
 * Ignores both arguments and returns a new BoldSpan on every resolve.
 */
package unnamed;

public class ObjectFactory implements Resolver {

    @Override
    public Object resolve(ComponentSet set, KeyValueStore2 entry) {
        return new BoldSpan();
    }

}
