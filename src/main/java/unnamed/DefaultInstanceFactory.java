/*
 * Ignores both arguments and returns a new SkewTextSpan on every call.
 */
package unnamed;

public class DefaultInstanceFactory implements Factory<SkewTextSpan> {
    @Override
    public SkewTextSpan create(ComponentSet given0, KeyValueStore3 given1) {
        return new SkewTextSpan();
    }
}
