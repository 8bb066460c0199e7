/*
 * Registry module that contributes a single ModuleEntries entry to the builder it is given.
 */
package unnamed;

public class Registrar implements ModuleRegistry.Contributor, RegistryModule {
    public static RegistryModule create() {
        return new Registrar();
    }

    @Override
    public void register(ModuleRegistry.Builder builder) {
        builder.add(new ModuleEntries.Entry());
    }
}
