/*
 * Passes a builder's component data and the shared TRUE_VALUE resolvable to ResolverKt.resolve,
 * then unboxes the Boolean it returns.
 */
package unnamed;

public final class TruthCheckKt {
    public static final LookupNode.Resolvable<Boolean> TRUE_VALUE = new LookupNode.Resolvable<>(Boolean.TRUE);

    public static final boolean evaluate(ComponentRegistry.ComponentBuilder componentBuilder) {
        return ResolverKt.resolve(componentBuilder.getComponent().getData(), TRUE_VALUE).booleanValue();
    }
}
