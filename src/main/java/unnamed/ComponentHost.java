/*
 * Keeps an ordered list of FragmentLifecycleDelegate components and looks them up by type.
 * filterComponents selects by class, either by assignability or by the direct superclass.
 * forEachComponent, findComponent and requireComponent accept only interface types and match with
 * isInstance. requireComponent builds on findComponent and fails with a diagnostic message when
 * nothing matches. filterComponentsDefault fills in the default for an omitted strict flag before
 * delegating to filterComponents.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentHost {
  /**
   * Mutable and exposed as is; every lookup reads its current contents in insertion order.
   */
  public final List<FragmentLifecycleDelegate> components = (List)(new ArrayList());

  public final List<FragmentLifecycleDelegate> getComponents() {
    return this.components;
  }

  /**
   * With strict false, this keeps components whose class is c or a subtype of it. With strict
   * true, it uses Intrinsics.areEqual on the component's direct superclass, not on its own class.
   */
  public final <T> List<T> filterComponents(Class<T> c, boolean strict) {

    Iterable components = (Iterable)this.components;

    Collection result = (Collection)(new ArrayList());

    Iterator iterator = components.iterator();

    // The outer loop runs once: the inner loop drains the iterator and the method returns right
    // after.
    while(true) {
      while(iterator.hasNext()) {
        Object element = iterator.next();
        FragmentLifecycleDelegate it = (FragmentLifecycleDelegate)element;

        boolean isAssignable = !strict && c.isAssignableFrom(it.getClass());
        // The strict test compares c with the superclass, so a component whose class is exactly c
        // does not match unless c is also its parent class.
        boolean isExactlyOfType = strict && Intrinsics.areEqual(c, it.getClass().getSuperclass());
        if (isAssignable || isExactlyOfType) {
          result.add(element);
        }
      }

      return (List)result;
    }
  }

  /**
   * c must be an interface. For any other type, an IllegalArgumentException is thrown and action is never
   * invoked.
   */
  public final <T> void forEachComponent(Class<T> c, Function1<? super T, Unit> action) {

    if (c.isInterface()) {
      Iterator iterator = this.components.iterator();

      while(iterator.hasNext()) {
        FragmentLifecycleDelegate element = (FragmentLifecycleDelegate)iterator.next();
        if (c.isInstance(element)) {
          action.invoke((T) element);
        }
      }
      return;
    }

    ArgumentChecks.fail("Type must be interface, current one is " + c.getCanonicalName());
  }

  /**
   * Returns the first component implementing c, or null if none does. A type that is not an
   * interface throws IllegalArgumentException.
   */
  public final <T> T findComponent(Class<T> c) {

    if (!c.isInterface()) {
      ArgumentChecks.fail("Type must be interface, current one is " + c.getCanonicalName());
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
      FragmentLifecycleDelegate it = (FragmentLifecycleDelegate)element;
      // The first match in list order wins, so the order of components decides the result when
      // several implement c.
      if (c.isInstance(it)) {
        found = element;
        break;
      }
    } while(true);

    FragmentLifecycleDelegate p = (FragmentLifecycleDelegate)found;
    return p == null ? null : (T) p;
  }

  /**
   * Like findComponent, but a missing component throws IllegalStateException instead of returning
   * null, and a non-interface c still fails inside findComponent.
   */
  public <T> T requireComponent(Class<T> c) {

    Object found = this.findComponent(c);
    if (found == null) {
      // The message uses the first component's owner and activity, and whether that activity is
      // finishing, to show the host's lifecycle state; each is null when the list is empty.
      FragmentLifecycleDelegate firstFragment = (FragmentLifecycleDelegate) CollectionsKt.firstOrNull((List)this.components);
      LifecycleOwner owner = firstFragment != null ? firstFragment.getOwner() : null;
      FragmentLifecycleDelegate fragment = (FragmentLifecycleDelegate) CollectionsKt.firstOrNull((List)this.components);
      Activity activity = fragment != null ? fragment.getActivity() : null;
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
   * Bit 2 of mask means the strict argument was omitted, so it becomes false: mask 2 gives false
   * whatever strict holds, while mask 0 passes strict through. A non-null marker is rejected.
   */
  public static List filterComponentsDefault(ComponentHost comp, Class c, boolean strict, int mask, Object marker) {
    if (marker == null) {
      return comp.filterComponents(c, (mask & 2) != 0 ? false : strict);
    } else {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: list");
    }
  }
}
