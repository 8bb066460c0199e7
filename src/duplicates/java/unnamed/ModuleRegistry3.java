/*
 * Registers five UI fragment modules on this ModuleHost2 host during construction, then passes the
 * populated host to the shared module installer from AppServices.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModuleRegistry3 extends ModuleHost2 {

    /**
     * Companion holds no state, and the marker passed here is null because that constructor never
     * reads it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Modules are registered in this order. install runs last, so it sees every module.
     */
    public ModuleRegistry3() {
        ModuleHost2.register(this, new ColumnFragment(), null, 2, null);
        ModuleHost2.register(this, new RecentFilesFragment(), null, 2, null);
        ModuleHost2.register(this, new MainToolbarFragment(), null, 2, null);
        ModuleHost2.register(this, new BookListFragment(), null, 2, null);

        // The recycler's ids are set before registration.
        RecyclerFragment recycler = new RecyclerFragment();
        recycler.setRecyclerId(ResourceIds12.recyclerView);
        recycler.setViewGroupId(ResourceIds12.recyclerContainer);
        ModuleHost2.register(this, recycler, null, 2, null);
        AppServices.INSTANCE.getModules().install(this);
    }

    public static final class Companion {

        /**
         * Exists only for its distinct signature and simply forwards to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
