package unnamed;

public final class DefaultSetup2 extends ModuleHost2 {
    public DefaultSetup2() {
        // Installs a TabsFragment; mask 2 leaves the second parameter at its default.
        ModuleHost2.install$default(this, new TabsFragment(), null, 2, null);
    }
}
