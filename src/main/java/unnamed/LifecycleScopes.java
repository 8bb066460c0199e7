package unnamed;

public final class LifecycleScopes {

    /**
     * A null provider throws NullPointerException. The scope is derived from the provider's
     * lifecycle.
     */
    public static final LifecycleScope getLifecycleScope(LifecycleProvider provider) {
        provider.getClass();
        return androidx.lifecycle.const_.for__4(provider.getLifecycle());
    }
}
