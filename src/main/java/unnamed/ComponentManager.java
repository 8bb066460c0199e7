/*
 * Keeps an ordered list of FragmentLifecycleDelegate components and lets callers look them up by
 * type. findComponents filters by assignability or, in strict mode, by direct superclass.
 * forEachComponent and findFirstComponent accept only interface types and walk the list in
 * insertion order. requireComponent builds on findFirstComponent and throws with diagnostic
 * details when nothing matches. The list is public and mutable, and every lookup reads the same
 * instance.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ComponentManager {

    /**
     * Insertion order decides which match findFirstComponent returns and the order in which
     * forEachComponent visits matches.
     */
    public final List<FragmentLifecycleDelegate> components = new ArrayList<>();

    public final List<FragmentLifecycleDelegate> getComponents() {
        return this.components;
    }

    /**
     * In non-strict mode, a component whose class is type or any subtype matches. In strict mode,
     * only components whose immediate superclass equals type match. With type Base, an instance of
     * A extends Base matches in both modes, while an instance of B extends A matches only in
     * non-strict mode.
     */
    public final <T> List<T> findComponents(Class<T> type, boolean strict) {
        type.getClass();
        Iterable<FragmentLifecycleDelegate> source = components;
        Collection<T> destination = new ArrayList<>();

        for (FragmentLifecycleDelegate it : source) {
            boolean assignable;
            if (!strict) {
                assignable = type.isAssignableFrom(it.getClass());
            } else {
                assignable = false;
            }

            // in strict mode only direct subclasses of the type match
            boolean directSubclass;
            if (strict) {
                Class<?> superclass = it.getClass().getSuperclass();
                directSubclass = KotlinStubsKt.objectsEqual(type, superclass);
            } else {
                directSubclass = false;
            }

            if (assignable || directSubclass) {
                destination.add((T) it);
            }
        }

        // A new list is built on each call, so changing it does not change components.
        return (List<T>) destination;
    }

    public final <T> void forEachComponent(Class<T> type, Function1<? super T, Unit> block) {
        type.getClass();
        block.getClass();
        // Non-interface types are passed to throwIllegalState with their canonical name instead of
        // being searched.
        if (type.isInterface()) {
            Iterator<FragmentLifecycleDelegate> iterator = this.components.iterator();

            while(true) {
                FragmentLifecycleDelegate dependency;
                // The inner loop skips components that are not instances of type, and the outer
                // loop calls block on each match until the iterator runs out. Block must not add
                // or remove components during the walk, or the ArrayList iterator fails.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    dependency = iterator.next();
                } while(!type.isInstance(dependency));

                block.invoke((T) dependency);
            }
        } else {
            ThrowHelper5.throwIllegalState("Type must be interface, current one is ", type.getCanonicalName());
        }
    }

    public final <T> T findFirstComponent(Class<T> type) {
        type.getClass();
        if (type.isInterface()) {
            Iterator<FragmentLifecycleDelegate> iterator = components.iterator();

            Object element;
            // Stops at the first instance of type. If the list has none, element stays null and
            // the method returns null.
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
            } while(!type.isInstance((FragmentLifecycleDelegate)element));

            if (element != null) {
                return (T) element;
            }
        } else {
            ThrowHelper5.throwIllegalState("Type must be interface, current one is ", type.getCanonicalName());
        }

        return null;
    }

    public <T> T requireComponent(Class<T> type) {
        type.getClass();
        T component = findFirstComponent(type);
        // The failure message gathers the last component's owner and activity, whether that
        // activity is finishing, the list size and the list itself. Owner, activity and finishing
        // are null when the list is empty or the last component has none.
        if (component == null) {
            FragmentLifecycleDelegate last = CollectionsKt.lastOrNull(components);
            LifecycleOwner owner = last != null ? last.getOwner() : null;
            last = CollectionsKt.lastOrNull(components);
            Activity activity = null;
            if (last != null) {
                activity = last.getActivity();
            }

            Boolean finishing = null;
            if (activity != null) {
                finishing = activity.isFinishing();
            }

            int size = components.size();
            List<FragmentLifecycleDelegate> comps = components;
            throw new IllegalStateException("Mgr " + this + ", event " + type + ", owner " + owner + ", activity " + activity + ", finishing " + finishing + ", size " + size + ", comps " + comps);
        }
        return component;
    }
}
