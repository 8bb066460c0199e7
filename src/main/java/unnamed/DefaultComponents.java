/*
 * Singleton ComponentDefaults. Its binder comes from Constants.getDefaultBehavior, and its
 * renderer is always null, even though the interface's default getRenderer is still called first.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultComponents implements ComponentDefaults {
    @NotNull
    public static final DefaultComponents INSTANCE2 = new DefaultComponents();

    @Override
    public Renderer getRenderer() {
        ComponentDefaults.super.getRenderer();
        return null;
    }

    @Override
    @NotNull
    public TaskDispatcher2 getBinder() {
        return Constants.getDefaultBehavior();
    }
}
