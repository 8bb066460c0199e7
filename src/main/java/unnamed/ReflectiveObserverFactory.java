/*
 * Turns any observer object into a LifecycleEventObserver. create first checks for the
 * DefaultLifecycleObserver and LifecycleEventObserver interfaces. Other observers are classified
 * per class by getObserverKind, which caches the kind in observerKinds. computeObserverKind
 * decides the kind: it first tries a generated adapter for the class itself, then uses reflection
 * when the class has its own lifecycle methods. Otherwise it merges the adapter constructors of
 * its observer superclass and interfaces. Adapter constructors for kind-2 classes are stored in
 * observerConstructors, which create reads to build one adapter per constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.collections.CollectionsKt;

/**
 * Decides how lifecycle events reach an observer. Kind 1 wraps the observer in
 * ReflectiveGenericLifecycleObserver. Kind 2 uses generated adapter constructors cached in
 * observerConstructors.
 */
public final class ReflectiveObserverFactory {

    /**
     * Shared instance that create uses for classification and adapter creation.
     */
    public static final ReflectiveObserverFactory instance = new ReflectiveObserverFactory();

    //要使用生成的adapter
    private static final int USE_GENERATED_ADAPTER = 2;

    /**
     * Maps each class to kind 1 or 2. Filled lazily by getObserverKind.
     */
    public static final Map<Class<?>, Integer> observerKinds = new HashMap<>();

    /**
     * Entries exist only for kind-2 classes. That is why readers look a class up only after
     * getObserverKind returned 2, and treat the list as non-null.
     */
    public static final Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> observerConstructors = new HashMap<>();

    /**
     * Builds the adapter's simple name from xfa.g applied to className with "." and "_", followed
     * by _LifecycleAdapter. className must be non-null.
     */
    public static final String adapterClassName(String className) {
        className.getClass();
        return xfa.g(className, ".", "_", false, 4, null) + "_" + "LifecycleAdapter";
    }

    public final int getObserverKind(Class<?> klass) {
        Integer result = observerKinds.get(klass);

        if (result != null) {
            return result.intValue();
        } else {
            // Computed on a miss and stored, so the recursion over superclasses and interfaces
            // reuses results already found.
            int kind = this.computeObserverKind(klass);
            observerKinds.put(klass, kind);
            return kind;
        }
    }

    public final int computeObserverKind(Class<?> klass) {
        // Classes without a canonical name, such as anonymous or local ones, skip the adapter
        // lookup and use reflection.
        if (klass.getCanonicalName() == null) {
            return 1;
        } else {
            Constructor<? extends GeneratedAdapter> fullClassConstructor = this.generatedConstructor(klass);
            if (fullClassConstructor != null) {
                observerConstructors.put(klass, CollectionsKt.listOf(fullClassConstructor));
                return 2;
            } else if (androidx.lifecycle.ClassesInfoCache.sInstance.hasLifecycleMethods(klass)) {
                return 1;
            } else {
                Class<?> superclass = klass.getSuperclass();
                List<Constructor<? extends GeneratedAdapter>> additionalConstructors = null;
                List<Constructor<? extends GeneratedAdapter>> adapterConstructors;
                if (this.isLifecycleObserver(superclass)) {
                    superclass.getClass();
                    // One reflective parent makes the whole class reflective, since generated
                    // adapters and reflection are not combined here.
                    if (this.getObserverKind(superclass) == 1) {
                        return 1;
                    }

                    adapterConstructors = observerConstructors.get(superclass);
                    adapterConstructors.getClass();
                    // The superclass's cached list is copied, so adding interface constructors
                    // later leaves that list unchanged.
                    additionalConstructors = new ArrayList<>(adapterConstructors);
                }

                Class<?>[] interfaces = klass.getInterfaces();
                interfaces.getClass();

                for (Class<?> anInterface : interfaces) {
                    if (this.isLifecycleObserver(anInterface)) {
                        anInterface.getClass();
                        if (this.getObserverKind(anInterface) == 1) {
                            return 1;
                        }

                        // For example, a superclass with adapter A plus an observer interface with
                        // adapter B gives [A, B]. With no superclass adapters, the list starts
                        // empty here.
                        if (additionalConstructors == null) {
                            additionalConstructors = new ArrayList<>();
                        }

                        adapterConstructors = observerConstructors.get(anInterface);
                        adapterConstructors.getClass();
                        additionalConstructors.addAll(adapterConstructors);
                    }
                }

                if (additionalConstructors != null) {
                    observerConstructors.put(klass, additionalConstructors);
                    return 2;
                } else {
                    // No generated adapter and no observer parent, so reflection handles the
                    // class.
                    return 1;
                }
            }
        }
    }

    /**
     * Looks up the generated "<Name>_LifecycleAdapter" class next to the observer class; null when there is none.
     */
    public final Constructor<? extends GeneratedAdapter> generatedConstructor(Class<?> klass) {
        try {
            Package p = klass.getPackage();
            String name = klass.getCanonicalName();
            String fullPackage = p != null ? p.getName() : "";
            fullPackage.getClass();

            // Strips the package and its dot. For example, canonical name a.b.Outer.Inner in
            // package a.b becomes Outer.Inner before adapterClassName.
            if (fullPackage.length() != 0) {
                name.getClass();
                name = name.substring(fullPackage.length() + 1);
            }
            name.getClass();
            String adapterName = adapterClassName(name);
            // The adapter must sit in the observer's package and declare a constructor taking
            // exactly the observer class.
            Constructor constructor = Class.forName(fullPackage.length() != 0 ? fullPackage + "." + adapterName : adapterName)
                    .getDeclaredConstructor(klass);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }

            return constructor;
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
            ExceptionPropagator.propagate(e);
        }
        // Reached when no adapter class exists, or when ExceptionPropagator.propagate returns
        // after a missing constructor.
        return null;
    }

    public final boolean isLifecycleObserver(Class<?> klass) {
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }

    /**
     * Each reflective failure goes to ExceptionPropagator, and null is returned if that call
     * returns.
     */
    public final GeneratedAdapter newAdapter(Constructor<? extends GeneratedAdapter> constructor, Object observer) {
        try {
            Object adapter = constructor.newInstance(observer);
            adapter.getClass();
            return (GeneratedAdapter) adapter;
        } catch (IllegalAccessException e) {
            ExceptionPropagator.propagate(e);
        } catch (InstantiationException e) {
            ExceptionPropagator.propagate(e);
        } catch (InvocationTargetException e) {
            ExceptionPropagator.propagate(e);
        }
        return null;
    }

    public static final androidx.lifecycle.LifecycleEventObserver create(Object observer) {
        observer.getClass();
        boolean isLifecycleEventObserver = observer instanceof androidx.lifecycle.LifecycleEventObserver;
        boolean isFullLifecycleObserver = observer instanceof DefaultLifecycleObserver;
        // An observer implementing both interfaces gets both roles in one adapter.
        // DefaultLifecycleObserver wins over passing the object through as a plain
        // LifecycleEventObserver.
        if (isLifecycleEventObserver && isFullLifecycleObserver) {
            return new androidx.lifecycle.DefaultLifecycleObserverAdapter((DefaultLifecycleObserver) observer, (androidx.lifecycle.LifecycleEventObserver) observer);
        } else if (isFullLifecycleObserver) {
            return new androidx.lifecycle.DefaultLifecycleObserverAdapter((DefaultLifecycleObserver) observer, null);
        } else if (isLifecycleEventObserver) {
            return (androidx.lifecycle.LifecycleEventObserver) observer;
        } else {
            Class<?> klass = observer.getClass();
            ReflectiveObserverFactory factory = instance;
            // Kind 2 is looked up on the instance, which fills observerConstructors for this class
            // before the get below.
            if (factory.getObserverKind(klass) == USE_GENERATED_ADAPTER) {
                List<Constructor<? extends GeneratedAdapter>> constructors = observerConstructors.get(klass);
                constructors.getClass();
                // A single constructor gets SingleGeneratedAdapterObserver. Several get
                // CompositeGeneratedAdaptersObserver with the adapters in cache order.
                if (constructors.size() == 1) {
                    GeneratedAdapter adapter = factory.newAdapter(constructors.get(0), observer);
                    return new androidx.lifecycle.SingleGeneratedAdapterObserver(adapter);
                }
                int size = constructors.size();
                GeneratedAdapter[] adapters = new GeneratedAdapter[size];
                for (int i = 0; i < size; i++) {
                    adapters[i] = instance.newAdapter(constructors.get(i), observer);
                }
                return new androidx.lifecycle.CompositeGeneratedAdaptersObserver(adapters);
            }
            // Kind 1: events are dispatched reflectively to the observer.
            return new androidx.lifecycle.ReflectiveGenericLifecycleObserver(observer);
        }
    }
}
