/*
 * Three helpers look up a Resolvable key in a scope or node and return key.getDefault() when the
 * lookup yields null. A stored null is therefore indistinguishable from a missing entry.
 */
package unnamed;

public final class ResolverKt {
    public static final <T> T resolveInLookupScope(LookupScope scope, LookupNode.Resolvable<T> key) {
        Object resolve = scope.getLocal().resolve(key);
        if (resolve != null) {
            return (T) resolve;
        }
        // Reached only on a local miss, so local values shadow the parent scope's lookup.
        Object resolve2 = scope.getParent().getLookup().resolve(key);
        return resolve2 != null ? (T) resolve2 : key.getDefault();
    }

    public static final <T> T resolveInConfigScope(ConfigScope scope, LookupNode.Resolvable<T> key) {
        Object resolve = scope.getLookup().resolve(key);
        return resolve != null ? (T) resolve : key.getDefault();
    }

    public static final <T> T resolveNode(LookupNode node, LookupNode.Resolvable<T> key) {
        Object resolve = node.resolve(key);
        return resolve != null ? (T) resolve : key.getDefault();
    }
}
