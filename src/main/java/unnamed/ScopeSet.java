/*
 * Builds a title from scopes. The constructor joins the injected Scope set once into
 * space-separated name/value pairs, and getTitle appends the registry's current listeners joined
 * the same way. createFactory registers the class as a Titled2 source that requires the set of all
 * Scope bindings.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class ScopeSet implements Titled2 {
    public final String scopeString;
    public final ListenerRegistry scopeSource;

    public ScopeSet(Set<Scope> set, ListenerRegistry scopeSource) {
        this.scopeString = joinScopes(set);
        this.scopeSource = scopeSource;
    }

    /**
     * Pairs follow the set's iteration order. For example, scopes a=1 and b=2 give "a/1 b/2", with
     * no trailing space; an empty set gives an empty string.
     */
    public static String joinScopes(Set<Scope> scopes) {
        StringBuilder sb = new StringBuilder();
        Iterator<Scope> it = scopes.iterator();
        while (it.hasNext()) {
            Scope scope = it.next();
            sb.append(scope.getName());
            sb.append('/');
            sb.append(scope.getValue());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public static FactoryBuilder<Titled2> createFactory() {
        return FactoryBuilder.of(Titled2.class)
                .requires(Dependency.setOf(Scope.class))
                .withFactory(resolver -> new ScopeSet(
                        resolver.getAll(Scope.class),
                        ListenerRegistry.getInstance()
                ))
                .build();
    }

    @Override
    public String getTitle() {
        // With no listeners, the stored string is returned without a trailing space.
        if (this.scopeSource.getListeners().isEmpty()) {
            return this.scopeString;
        }
        // The registry is read on every call, so listeners added after construction still appear
        // in the title.
        return this.scopeString + " " + joinScopes(this.scopeSource.getListeners());
    }
}
