/*
 * Supplies one shared list of crash handlers through a single instance; each getModules call
 * builds eight new handler objects from an array in the order written.
 */
package unnamed;

import java.util.List;

public final class ModuleRegistry2 {
    public static final ModuleRegistry2 INSTANCE = new ModuleRegistry2();

    public final List<CrashHandler> getModules() {
        return Lists.asList(new CrashHandler[] {
                new CrashFilterHandler(),
                new LayoutCrashHandler(),
                new SecurityExceptionHandler(),
                new BadTokenCrashHandler(),
                new UncaughtExceptionFilter(),
                new LayoutRtlCrashHandler(),
                new InflateExceptionHandler(),
                new OutOfMemoryHandler()
        });
    }
}
