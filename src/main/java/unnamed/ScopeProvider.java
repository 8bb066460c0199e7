package unnamed;

/**
 * Source of a Scope; create() returns the default implementation.
 */
public abstract class ScopeProvider {

    public static final class DefaultImpl extends ScopeProvider {

        public final Scope scope;

        public DefaultImpl() {
            // The Scope is fetched once, here, and the same reference is returned by every
            // getScope call.
            this.scope = Scope.getInstance();
        }

        @Override
        public Scope getScope() {
            return this.scope;
        }
    }

    public abstract Scope getScope();

    public static ScopeProvider create() {
        return new DefaultImpl();
    }
}
