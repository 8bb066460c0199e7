/*
 * Wraps a value together with an optional release callback, child holders, and the names and types
 * under which it is entered in an ObjectRegistry that is held only through a weak reference.
 * release runs at most once. It releases the children first, then passes the value to the
 * callback, and then removes each recorded name and type from the owner's byName and byClass maps.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RefCountedHolder<T> {
    public final T value;
    public List<RefCountedHolder> children;
    public boolean disposed;
    public WeakReference<ObjectRegistry> owner;
    public final Callback5<T> onRelease;
    public List<String> registeredNames;
    public List<Class> registeredTypes;

    public RefCountedHolder(
            T value, Callback5<T> onRelease, ObjectRegistry owner) {
        this.value = value;
        this.onRelease = onRelease;
        this.owner = new WeakReference<>(owner);
    }

    public void release() {
        if (!disposed) {
            // disposed is set before any other step, so a child or callback that calls release on
            // this holder again returns at once.
            disposed = true;
            if (children != null) {
                for (RefCountedHolder child : children) {
                    child.release();
                }
                children = null;
            }
            if (onRelease != null) {
                onRelease.onResult(value);
            }
            if (registeredNames != null) {
                for (String name : registeredNames) {
                    getOwner().byName.remove(name);
                }
                registeredNames = null;
            }
            if (registeredTypes != null) {
                for (Class type : registeredTypes) {
                    getOwner().byClass.remove(type);
                }
                registeredTypes = null;
            }
        }
    }

    /**
     * The list is created on first use and duplicates are kept; hasType treats a list that was
     * never created as holding no types.
     */
    public void addType(Class type) {
        if (registeredTypes == null) {
            registeredTypes = new ArrayList<>();
        }
        registeredTypes.add(type);
    }

    public boolean hasType(Class type) {
        return registeredTypes == null ? false : registeredTypes.contains(type);
    }

    public final ObjectRegistry getOwner() {
        return owner.get();
    }
}
