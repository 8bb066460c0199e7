/*
 * Factory that builds a new Scope2 for each ScopeContext; Scope2 is a BaseScope subclass with no
 * added behavior.
 */
package unnamed;

public final class ScopeFactory implements ViewModelFactory {
    @Override
    public BaseScope create(ScopeContext context) {
        return new ScopeFactory.Scope2(context);
    }

    public static final class Scope2 extends BaseScope {
        public Scope2(ScopeContext context) {
            super(context);
        }
    }

}
