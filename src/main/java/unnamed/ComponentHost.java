package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Components are kept in insertion order. Every lookup scans the list in that order, and the first
 * match wins.
 */
public abstract class ComponentHost {
  public final List<FragmentLifecycleBridge> components = (List)(new ArrayList());

  public final List<FragmentLifecycleBridge> getComponents() {
    return this.components;
  }

  /**
   * With strict false, this keeps components whose class is c or a subtype of it. With strict
   * true, it uses di5.try__3 on the component's direct superclass, not on its own class.
   */
  public final <T> List<T> filterComponents(Class<T> c, boolean strict) {

    Iterable components = (Iterable)this.components;

    Collection result = (Collection)(new ArrayList());

    Iterator iterator = components.iterator();

    while(true) {
      while(iterator.hasNext()) {
        Object element = iterator.next();
        FragmentLifecycleBridge it = (FragmentLifecycleBridge)element;

        boolean isAssignable = !strict && c.isAssignableFrom(it.getClass());
        boolean isExactlyOfType = strict && Intrinsics.areEqual(c, it.getClass().getSuperclass());
        if (isAssignable || isExactlyOfType) {
          result.add(element);
        }
      }

      return (List)result;
    }
  }

  /**
   * c must be an interface. For any other type, Logger3.fail is called and action is never
   * invoked.
   */
  public final <T> void forEachComponent(Class<T> c, UnaryFunction<? super T, Unit> action) {

    if (c.isInterface()) {
      Iterator iterator = this.components.iterator();

      while(iterator.hasNext()) {
        FragmentLifecycleBridge element = (FragmentLifecycleBridge)iterator.next();
        if (c.isInstance(element)) {
          action.invoke((T) element);
        }
      }
      return;
    }

    Logger3.fail("Type must be interface, current one is ", c.getCanonicalName());
  }

  /**
   * Returns the first component implementing c, or null if none does. A type that is not an
   * interface goes to Logger3.fail, and null is returned if that call returns.
   */
  public final <T> T findComponent(Class<T> c) {

    if (!c.isInterface()) {
      Logger3.fail("Type must be interface, current one is ", c.getCanonicalName());
      return null;
    }

    Iterator iterator = this.components.iterator();

    Object found;
    do {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Object element = iterator.next();
      FragmentLifecycleBridge it = (FragmentLifecycleBridge)element;
      if (c.isInstance(it)) {
        found = element;
        break;
      }
    } while(true);

    FragmentLifecycleBridge p = (FragmentLifecycleBridge)found;
    return p == null ? null : (T) p;
  }

  /**
   * Same lookup as findComponent, but a miss throws IllegalStateException. The message lists
   * owner, activity, finishing state, size and the components to help diagnose the miss.
   */
  public <T> T requireComponent(Class<T> c) {

    Object found = this.findComponent(c);
    if (found == null) {
      FragmentLifecycleBridge firstFragment = fl1.r((List)this.components);
      LifecycleProvider owner = firstFragment != null ? firstFragment.getOwner() : null;
      FragmentLifecycleBridge fragment = fl1.r((List)this.components);
      Activity activity = fragment != null ? fragment.getActivity() : null;
      // Each value in this chain is null whenever an earlier one is null.
      Boolean isFinishing = activity != null ? activity.isFinishing() : null;
      int size = this.components.size();
      List comps = this.components;

      StringBuilder builder = new StringBuilder();
      String message = builder.append("Mgr ").append(this).append(", event ").append(c).append(", owner ").append(owner).append(", activity ").append(activity).append(", finishing ").append(isFinishing).append(", size ").append(size).append(", comps ").append(comps).toString();
      throw new IllegalStateException(message.toString());
    } else {
      Object component = found;
      return (T) component;
    }
  }

  /**
   * Bit 2 in mask means strict was not given, so it defaults to false. A non-null marker is always
   * rejected.
   */
  public static List filterComponentsDefault(ComponentHost comp, Class c, boolean strict, int mask, Object marker) {
    if (marker == null) {
      return comp.filterComponents(c, (mask & 2) != 0 ? false : strict);
    } else {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: list");
    }
  }
}
