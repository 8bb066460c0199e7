/*
 * Holds a LifecycleEventObserver and takes its equality, hash code and string form from it. Two
 * wrappers built around the same observer therefore compare equal and hash alike, so a fresh
 * wrapper can find or remove an earlier one in a hash-based collection.
 */
package core.mate.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

/**
 * Wraps another LifecycleEventObserver and forwards every event to it
 * unchanged.
 */
public final class LifecycleListenerWrapper implements LifecycleEventObserver {
    public final LifecycleEventObserver proxy;

    public LifecycleListenerWrapper(@org.jetbrains.annotations.NotNull()
    LifecycleEventObserver proxy) {
        super();
        this.proxy = proxy;
    }

    @java.lang.Override()
    public void onStateChanged(@org.jetbrains.annotations.NotNull()
    LifecycleOwner source, @org.jetbrains.annotations.NotNull()
    Lifecycle.Event event) {
        proxy.onStateChanged(source, event);
    }

    @java.lang.Override()
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LifecycleListenerWrapper)) {
            return false;
        }
        LifecycleListenerWrapper wrapper = (LifecycleListenerWrapper) o;
        return Objects.equals(proxy, wrapper.proxy);
    }

    @java.lang.Override()
    public int hashCode() {
        // Stays consistent with equals, because equal proxies give equal hash codes.
        return proxy.hashCode();
    }

    @java.lang.Override()
    public String toString() {
        return "LifecycleListenerWrapper(proxy=" + proxy + ")";
    }
}
