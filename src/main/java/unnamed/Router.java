/*
 * Base for states that move through a machine held in a LazyInstance: navigate hands the target
 * class, data and until flag to the machine's replace. The flags and classes are volatile, so a
 * write on one thread is seen by readers on others.
 */
package unnamed;

public abstract class Router {

    public volatile Class<?> fallbackClass;
    public volatile Class<?> targetClass;
    public volatile boolean enabled;
    public volatile int state;
    public LazyInstance<Router> machine;

    /**
     * Default-argument bridge: mask bit 2 resets data to null and bit 4 resets until to false, so
     * mask 6 calls navigate(clazz, null, false). A non-null obj throws.
     */
    public static void navigateDefault(Router router, Class clazz, Object data, boolean until, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveTo");
        }
        if ((mask & 2) != 0) {
            data = null;
        }
        if ((mask & 4) != 0) {
            until = false;
        }
        router.navigate(clazz, data, until);
    }

    public void onResult(Object data) {
    }

    public final <T extends Router> void navigate(Class<T> clazz, Object data, boolean until) {
        getMachine().replace(clazz, data, until);
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public final int getState() {
        return this.state;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final LazyInstance<Router> getMachine() {
        LazyInstance<Router> lazyInstance = this.machine;
        // machine has no default, so setMachine must run before navigate. Otherwise
        // Objects2.throwUninitialized is called with the field name.
        if (lazyInstance != null) {
            return lazyInstance;
        }
        Objects2.throwUninitialized("machine");
        return null;
    }

    public final Class<?> getTargetClass() {
        return this.targetClass;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setMachine(LazyInstance<Router> lazyInstance) {
        this.machine = lazyInstance;
    }

    public final void setTargetClass(Class<?> cls) {
        this.targetClass = cls;
    }

    public final void setFallbackClass(Class<?> cls) {
        this.fallbackClass = cls;
    }
}
