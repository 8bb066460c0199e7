package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppModuleHost extends ModuleHost2 {
    public static final AppModuleHostCompanion INSTANCE = new AppModuleHostCompanion(null);

    public AppModuleHost() {
        // Fragments are registered in this order. Mask 2 leaves register's third argument at its
        // default.
        ModuleHost2.register(this, new ExportFragment2(), null, 2, null);
        ModuleHost2.register(this, new ExportFragment3(), null, 2, null);
        ModuleHost2.register(this, new VolumeMenuFragment(), null, 2, null);
    }

    public static final class AppModuleHostCompanion {
        public AppModuleHostCompanion(DefaultConstructorMarker cy) {
            this();
        }

        public AppModuleHostCompanion() {
        }
    }
}
