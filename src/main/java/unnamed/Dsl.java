/*
 * Builds a ServiceRegistry2 by letting a caller-supplied block configure a fresh instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Dsl {
    public static final ServiceRegistry2 build(Function1<? super ServiceRegistry2, Unit> block) {
        // getClass() throws NullPointerException on a null block before any registry is created.
        block.getClass();
        ServiceRegistry2 registry = new ServiceRegistry2();
        block.invoke(registry);
        return registry;
    }
}
