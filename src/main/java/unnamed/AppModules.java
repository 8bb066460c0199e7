package unnamed;

public final class AppModules extends ModuleHost2 {
    /**
     * Registers the three list fragments with default options when constructed.
     */
    public AppModules() {
        ModuleHost2.register$default(this, new MessageListFragment(), null, 2, null);
        ModuleHost2.register$default(this, new ImportListFragment(), null, 2, null);
        ModuleHost2.register$default(this, new ExportListFragment(), null, 2, null);
    }
}
