/*
 * Adds three fragments as items of this ActionContext, in a fixed order, each time one is
 * constructed. It also exposes a static companion instance that has only constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppModuleHost extends ActionContext {
    public static final AppModuleHostCompanion INSTANCE = new AppModuleHostCompanion(null);

    public AppModuleHost() {
        ActionContext.addItemDefault(this, new ExportFragment2(), null, 2, null);
        ActionContext.addItemDefault(this, new ExportFragment3(), null, 2, null);
        ActionContext.addItemDefault(this, new VolumeMenuFragment(), null, 2, null);
    }

    public static final class AppModuleHostCompanion {
        public AppModuleHostCompanion(DefaultConstructorMarker cy) {
            this();
        }

        public AppModuleHostCompanion() {
        }
    }
}
