/*
 * Maps classes to reference-counted holders of registered objects. register wraps an object in a
 * holder and files it under its class, each superclass below Object, and every interface reached
 * from those. getInstance can then find the object by any of those types.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectRegistry {
    public HashMap<Class, RefCountedHolder<?>> byClass = new HashMap<>();
    public HashMap<String, RefCountedHolder<?>> byName = new HashMap<>();

    public <T> RefCountedHolder<T> getRegistered(Class<T> cls) {
        return (RefCountedHolder<T>) this.byClass.get(cls);
    }

    public final <T> T unwrap(RefCountedHolder<T> refCountedHolder) {
        if (refCountedHolder == null) {
            return null;
        }
        return refCountedHolder.value;
    }

    public <T> T getInstance(Class<T> cls) {
        return unwrap(getRegistered(cls));
    }

    public final void registerHierarchy(Class<?> cls, Object instance, RefCountedHolder<?> holder) {
        while (true) {
            if (cls != null && cls != Object.class) {
                // A later registration that shares a type overwrites this entry, so a lookup
                // returns the last object registered for that type.
                this.byClass.put(cls, holder);
                holder.addType(cls);
                for (Class<?> iface : cls.getInterfaces()) {
                    // hasType skips interfaces already recorded in this holder, so an interface
                    // reached by two paths is walked only once.
                    if (!holder.hasType(iface)) {
                        registerHierarchy(iface, instance, holder);
                    }
                }
                Class superCls = cls.getSuperclass();
                cls = superCls;
            } else {
                return;
            }
        }
    }

    public <T> RefCountedHolder<T> register(T t, Callback5 callback) {
        if (t != null) {
            RefCountedHolder holder = new RefCountedHolder(t, callback, this);
            registerHierarchy(t.getClass(), t, holder);
            return holder;
        }
        // A null object is reported through throwNullPointer.
        Checks2.throwNullPointer("o is null");
        return null;
    }

    public <T> RefCountedHolder<T> register(T t) {
        return register(t, null);
    }

}
