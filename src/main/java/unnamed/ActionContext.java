/*
 * Manages an ordered list of FragmentLifecycleDelegate components, inherited from ComponentHost,
 * and ties them to one Host. The code expects this order: addItem while not active, attach(host)
 * to give each existing component its owner, startAll to set the started flag and register each
 * component, and detach only once the list is empty. isActive needs both the started flag and a
 * non-null host. of caches one reflectively built object per class, and get returns a proxy that
 * passes interface calls on to every matching component.
 */
package unnamed;

public class ActionContext extends ComponentHost {
    public Host host = null;
    public boolean attached = false;
    /** The events of this host's parts (PrintDocumentEvent), one of each type. */
    public final java.util.Map<Class<?>, Object> events = new java.util.HashMap<>();

    /** The host's event of the given type, made on the first ask with this host. */
    public final <T> T of(Class<T> type) {
        Object event = events.get(type);
        if (event == null) {
            // The class needs a public constructor that takes a ComponentHost. A missing
            // constructor or a failing construction surfaces as IllegalArgumentException carrying
            // the class name. The result is cached, so later asks for the same class return the
            // same object.
            try {
                event = type.getConstructor(ComponentHost.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            events.put(type, event);
        }
        return type.cast(event);
    }

    /** A call on the returned interface reaches every part of this host that implements it. */
    public final <T> T get(Class<T> type) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods such as equals, hashCode and toString run on this context itself,
            // because there is no single part to answer them.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // The target list comes from filterComponents on each call. Values returned by the
            // parts are discarded and the proxy call yields null.
            for (T part : filterComponents(type, false)) {
                method.invoke(part, args);
            }
            return null;
        }));
    }

    // Applies the default (no index) when bit 2 of the mask is set.
    public static ActionContext addItemDefault(ActionContext context, FragmentLifecycleDelegate item, Integer addIndex, int mask, Object handler) {
        // Any non-null handler is rejected with UnsupportedOperationException, so callers must
        // pass null.
        if (handler == null) {
            return context.addItem(item, (mask & 2) != 0 ? null : addIndex);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: add");
    }

    public void startAll() {
        // A host must already be attached, otherwise ArgumentChecks.fail is called. Components are
        // registered in list order.
        if (isAttached()) {
            this.attached = true;
            for (FragmentLifecycleDelegate component : getComponents()) {
                component.register();
            }
            return;
        } else {
            ArgumentChecks.fail("Failed requirement.");
            return;
        }
    }

    public final void detach() {
        // Detaching is refused while any component remains. On success the host, the started flag
        // and the list are all reset.
        if (!isEmpty()) {
            Errors3.fail("Only empty manager can be detached");
            return;
        } else {
            this.host = null;
            this.attached = false;
            getComponents().clear();
        }
    }

    public final Host getHost() {
        return this.host;
    }

    public final boolean isActive() {
        return (this.attached) && isAttached();
    }

    public final boolean isEmpty() {
        return getComponents().isEmpty();
    }

    public ActionContext addItem(FragmentLifecycleDelegate item, Integer addIndex) {
        // Adding is only allowed before the context is both started and attached. An index inserts
        // at that position and shifts later items; it must lie within 0..size.
        if (!isActive()) {
            if (addIndex != null) {
                getComponents().add(addIndex.intValue(), item);
                return this;
            }
            getComponents().add(item);
            return this;
        } else {
            Errors3.fail("Setup must be called before setup");
            return null;
        }
    }

    public final boolean isAttached() {
        return this.host != null;
    }

    public void attach(Host host) {
        // A second attach while a host is set fails. Components added after attach are not given
        // the owner here.
        if (!isAttached()) {
            this.host = host;
            for (FragmentLifecycleDelegate component : getComponents()) {
                component.setOwner(host);
            }
            return;
        } else {
            ArgumentChecks.fail("Failed requirement.");
            return;
        }
    }

    public ActionContext() {
        super();
    }
}
