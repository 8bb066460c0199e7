/*
 * Wraps any observer object in a LifecycleEventObserver. Objects that already implement
 * EventVisitor or LifecycleEventObserver are adapted or returned directly. Any other object's
 * class is classified by getAdapterKind as reflective (1) or generated-adapter (2), and the result
 * is memoized in kindCache. Classification finds a generated adapter class by naming convention,
 * or checks for lifecycle methods, or else merges the adapters of its observer superclass and
 * interfaces. For kind 2, computeAdapterKind also fills constructorCache, so createObserver must
 * classify a class before it reads that cache.
 */
package unnamed;

import androidx.lifecycle.ClassesInfoCache;
import androidx.lifecycle.DefaultLifecycleObserverAdapter;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ReflectiveGenericLifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.CompositeGeneratedAdaptersObserver;

public final class LifecycleObserverFactory {

  public static final LifecycleObserverFactory INSTANCE = new LifecycleObserverFactory();

  // Adapter kind per class: 1 = reflective callbacks, 2 = generated adapters.
  public static final Map<Class<?>, Integer> kindCache = new HashMap<Class<?>, Integer>();

  public static final Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> constructorCache =
        new HashMap<Class<?>, List<Constructor<? extends GeneratedAdapter>>>();

  /**
   * The checks run in order, so an object implementing both interfaces takes the first branch and
   * is never wrapped as a plain EventVisitor.
   */
  public static LifecycleEventObserver createObserver(final Object value) {
    final Class<?> lifecycleObserverClass = value.getClass();

    final LifecycleEventObserver lifecycleEventObserver;
    if (value instanceof LifecycleEventObserver && value instanceof EventVisitor) {
      lifecycleEventObserver = new DefaultLifecycleObserverAdapter(
              (EventVisitor) value,
              (LifecycleEventObserver) value);

      return lifecycleEventObserver;
    }

    if (value instanceof EventVisitor) {
      lifecycleEventObserver = new DefaultLifecycleObserverAdapter((EventVisitor) value, null);

      return lifecycleEventObserver;
    }

    // An existing event observer is returned unwrapped.
    if (value instanceof LifecycleEventObserver) {
      return (LifecycleEventObserver) value;
    }

    // Otherwise, try reflection based approach
    int adapterKind = INSTANCE.getAdapterKind(lifecycleObserverClass);
    if (adapterKind == 2) {
      // A kind of 2 is only produced after computeAdapterKind has stored this class's
      // constructors, so this lookup finds a list.
      List<Constructor<? extends GeneratedAdapter>> constructors =
            constructorCache.get(lifecycleObserverClass);

      // One constructor yields a single-adapter observer; for example, a superclass and an
      // interface each contributing an adapter give two, and a composite.
      if (constructors.size() == 1) {
        GeneratedAdapter generatedAdapter = INSTANCE.newGeneratedAdapter(
              constructors.get(0), value);
        return new SingleGeneratedAdapterObserver(generatedAdapter);
      }
      GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
      for (int i = 0; i < constructors.size(); i++) {
        adapters[i] = INSTANCE.newGeneratedAdapter(constructors.get(i), value);
      }
      return new CompositeGeneratedAdaptersObserver(adapters);
    }

    return new ReflectiveGenericLifecycleObserver(value);
  }

  /**
   * computeAdapterKind's recursive calls for superclasses and interfaces also go through here, so
   * each class in a hierarchy is classified once.
   */
  public final int getAdapterKind(final Class<?> klass) {
    final Integer cachedKind = kindCache.get(klass);
    if (cachedKind != null) {
      return cachedKind;
    }

    int kind = computeAdapterKind(klass);

    kindCache.put(klass, kind);

    return kind;
  }

  @SuppressWarnings("unchecked")
  public final int computeAdapterKind(final Class<?> klass) {

    final String canonicalName = klass.getCanonicalName();

    // anonymous or local class
    if (canonicalName == null) {
      return 1;
    }

    // A generated adapter for the class itself wins over every inherited one.
    Constructor<? extends GeneratedAdapter> constructor = findGeneratedConstructor(klass);
    if (constructor != null) {
      constructorCache.put(klass, CollectionHelpers.listOf(constructor));

      return 2;
    }

    // Lifecycle methods declared by the class force reflection, even if ancestors have generated
    // adapters.
    boolean hasLifecycleMethods = ClassesInfoCache.sInstance.hasLifecycleMethods(klass);

    if (hasLifecycleMethods) {
      return 1;
    }

    Class<?> superclass = klass.getSuperclass();
    List<Constructor<? extends GeneratedAdapter>> adapterConstructors = null;
    if (isLifecycleObserver(superclass)) {
      // One reflective observer ancestor makes the whole class reflective.
      if (getAdapterKind(superclass) == 1) {
        return 1;
      }
      // The superclass's cached list is copied, so the addAll below does not change the
      // superclass's entry.
      adapterConstructors = new ArrayList<Constructor<? extends GeneratedAdapter>>(
            (Collection<Constructor<? extends GeneratedAdapter>>) constructorCache.get(superclass));
    }

    // Interface constructors are appended after the superclass's, which sets the order the
    // adapters are built in.
    for (Class<?> intrface : klass.getInterfaces()) {
      if (!isLifecycleObserver(intrface)) {
        continue;
      }
      if (getAdapterKind(intrface) == 1) {
        return 1;
      }
      if (adapterConstructors == null) {
        adapterConstructors = new ArrayList<Constructor<? extends GeneratedAdapter>>();
      }
      adapterConstructors.addAll(constructorCache.get(intrface));
    }
    // A non-null list means at least one observer superclass or interface used generated adapters.
    if (adapterConstructors != null) {
      constructorCache.put(klass, adapterConstructors);
      return 2;
    }

    // With no adapter and no observer supertype, reflection is the fallback.
    return 1;
  }

  public final boolean isLifecycleObserver(final Class<?> klass) {
    // getSuperclass gives null for Object and interfaces, which counts as not an observer.
    return klass != null && ObserverMarker.class.isAssignableFrom(klass);
  }

  public static final String adapterName(String className) {
    // Dots in the name become underscores, so nested name Outer.Inner maps to
    // Outer_Inner_LifecycleAdapter.
    return StringHelpers.replace(className, ".", "_", false, 4, null) + "_LifecycleAdapter";
  }

  public final GeneratedAdapter newGeneratedAdapter(
        final Constructor<? extends GeneratedAdapter> constructor,
        final Object value) {

    // Reflection failures go to ErrorUtils.propagate; null is returned only if that call returns
    // normally.
    try {
      return constructor.newInstance(value);
    } catch (IllegalAccessException e) {
      ErrorUtils.propagate(e);
    } catch (InstantiationException e) {
      ErrorUtils.propagate(e);
    } catch (InvocationTargetException e) {
      ErrorUtils.propagate(e);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public final Constructor<? extends GeneratedAdapter> findGeneratedConstructor(
        final Class<?> klass) {

    try {
      Package aPackage = klass.getPackage();
      // For a class with no package or an empty package name, the whole canonical name is used and
      // no prefix is added.
      String name = aPackage != null ? aPackage.getName() : "";
      String fullPackageCanonicalName = klass.getCanonicalName();
      // Example: com.a.Outer.Inner in package com.a becomes Outer.Inner, then adapter
      // com.a.Outer_Inner_LifecycleAdapter.
      final String canonicalName = name.isEmpty()
            ? fullPackageCanonicalName : fullPackageCanonicalName.substring(name.length() + 1);

      String adapterCanonicalName = adapterName(canonicalName);
      if (!name.isEmpty()) {
        adapterCanonicalName = name + '.' + adapterCanonicalName;
      }

      final Class<?> loadedClass;
      // A missing adapter class throws ClassNotFoundException, which is swallowed so the method
      // returns null and classification moves on.
      loadedClass = Class.forName(adapterCanonicalName);

      // The adapter must declare a constructor taking exactly this observer class; it is made
      // accessible so non-public adapters still work.
      Constructor<?> constructor = loadedClass.getDeclaredConstructor(klass);
      if (!constructor.isAccessible()) {
        constructor.setAccessible(true);
      }
      return (Constructor<? extends GeneratedAdapter>) constructor;
    } catch (ClassNotFoundException e) {
    } catch (NoSuchMethodException e) {
      // An adapter class without the matching constructor is treated as an error rather than as a
      // missing adapter.
      ErrorUtils.propagate(e);
    }
    return null;
  }
}
