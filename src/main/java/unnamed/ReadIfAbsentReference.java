/*
 * A bound two-argument function reference that unboxes the index and calls readIfAbsent on its
 * LazyOptionalReader receiver. The superclass gets the arity, the owner, and the target name and
 * signature.
 */
package unnamed;

public final class ReadIfAbsentReference extends kk4 implements uj4 {
    public ReadIfAbsentReference(Object owner) {
        super(
                2,
                owner,
                LazyOptionalReader.class,
                "readIfAbsent",
                "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z",
                0
        );
    }

    @Override
    public Object invoke(Object descriptor, Object index) {
        // index must be a Number, or the cast throws ClassCastException.
        return readIfAbsentBoxed((sg9) descriptor, ((Number) index).intValue());
    }

    public final Boolean readIfAbsentBoxed(sg9 descriptor, int index) {
        return LazyOptionalReader.delegateReadIfAbsent((LazyOptionalReader) this.receiver, descriptor, index);
    }
}
