/*
 * Function object that checks whether a service is enabled by calling
 * ComponentEnabledUtilsKt.isServiceEnabled. setServiceEnabled passes the shared INSTANCE to
 * setComponentEnabled as its current-state check.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import kotlin.jvm.functions.Function2;

public final class ServiceEnabledFunction extends ReflectionReference implements Function2<PackageManager, ComponentName, Boolean> {
    public static final ServiceEnabledFunction INSTANCE = new ServiceEnabledFunction();

    public ServiceEnabledFunction() {
        // Describes the referenced function: arity two, its owner class, its name and its JVM
        // signature.
        super(2, ComponentEnabledUtilsKt.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);
    }

    @Override
    public final Boolean invoke(PackageManager packageManager, ComponentName componentName) {
        return ComponentEnabledUtilsKt.isServiceEnabled(packageManager, componentName);
    }
}
