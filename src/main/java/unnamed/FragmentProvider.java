package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Looks up fragments by a tag derived from their class and creates, adds or replaces them
 * through the wrapped fragment manager when needed.
 */
public final class FragmentProvider {
  public final FragmentManager fragmentManager;

  public FragmentFactory factory;

  /**
   * When set and it returns non-null, its result replaces the canonical class name as the fragment
   * tag.
   */
  public Function1<? super Class<?>, String> classNameResolver;
  /**
   * Defaults to true. When true, transactions finish with commitAllowingStateLoss; otherwise they finish with
   * commit.
   */
  public boolean allowStateLoss;

  public FragmentProvider(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    allowStateLoss = true;
  }

  /**
   * Sets the FragmentFactory for this FragmentProvider. This will be used when
   * a new Fragment instance needs to be created.
   *
   * @param factory The factory to set.
   */
  public final void setFactory(FragmentFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns the fragment tagged with the name of {@code clazz}. When there is none, a new
   * instance is created and added to {@code container} under that tag.
   *
   * @param container The resource id of the container for this fragment.
   * @return The existing or newly added fragment.
   */
  public final <T extends Fragment> T getOrAddFragment(int container, Class<T> clazz) {
    // The tag depends only on the class, so the same instance is found again on later calls.
    String tag = this.resolveName((Class) clazz);
    Fragment it = this.findFragmentByTag(tag);
    if (it == null) {
      it = this.createFragment(clazz);
      FragmentManager manager = this.fragmentManager;
      boolean allowLoss = this.allowStateLoss;
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(container, it, tag);
      if (allowLoss) {
        transaction.commitAllowingStateLoss();
      } else {
        transaction.commit();
      }
    }

    return (T) it;
  }

  /**
   * The resolver's result wins; otherwise the canonical name is used. Local and anonymous classes
   * have no canonical name and end in Errors.fail.
   */
  public final String resolveName(Class<?> clazz) {
    Function1 resolver = this.classNameResolver;
    if (resolver != null) {
      String it = (String) resolver.invoke(clazz);
      if (it != null) {
        return it;
      }
    }

    String canonicalName = clazz.getCanonicalName();
    if (canonicalName != null) {
      return canonicalName;
    }
    Errors.fail("Required value was null.");
    return null;
  }

  /**
   * Finds an existing {@link Fragment} using the [tag] provided.
   *
   * @param tag The tag to match against.
   * @return An existing fragment instance or `null`.
   */
  public final Fragment findFragmentByTag(String tag) {
    return this.fragmentManager.findFragmentByTag(tag);
  }

  /**
   * Replaces [previous] in the given [container] with the fragment tagged with the name of
   * {@code clazz}, creating it when none is found.
   *
   * @param container The container for the fragment.
   * @param previous The fragment to take out of the container, or `null`.
   * @return The previous fragment if it already has the requested class, else the fragment that
   * now is in the container.
   */
  public final <T extends Fragment> T replaceFragment(int container, Fragment previous, Class<T> clazz) {
    // Only an exact class match counts; a subclass of clazz is still replaced.
    if (previous != null && kotlin.jvm.internal.Intrinsics.areEqual(previous.getClass(), clazz)) {
      return (T) previous;
    } else {
      String tag = this.resolveName((Class) clazz);
      Fragment current = this.findFragmentByTag(tag);
      Fragment next = current != null ? current : this.createFragment(clazz);
      FragmentManager manager = this.fragmentManager;
      boolean allowLoss = this.allowStateLoss;
      FragmentTransaction transaction = manager.beginTransaction();
      // previous is hidden, not taken down, so its view and its parts stay bound for its next
      // turn.
      if (previous != null) {
        transaction.hide(previous);
      }

      // A fragment already in the manager is shown again instead of being added a second time
      // under the same tag.
      if (next.isAdded()) {
        transaction.show(next);
      } else {
        transaction.add(container, next, tag);
      }

      if (allowLoss) {
        transaction.commitAllowingStateLoss();
      } else {
        transaction.commit();
      }

      return (T) next;
    }
  }

  /**
   * The factory is asked first. A null from it falls back to ClassNames.createInstance, and a null
   * from that ends in Errors.fail.
   */
  public final <T extends Fragment> T createFragment(Class<T> clazz) {
    FragmentFactory currentFactory = this.factory;
    if (currentFactory != null) {
      Fragment fragment = currentFactory.create(clazz);
      if (fragment != null) {
        return (T) fragment;
      }
    }

    Object instance = ClassNames.createInstance(clazz);
    if (instance != null) {
      return (T) instance;
    }
    Errors.fail("Required value was null.");
    return null;
  }

  /** Creates and configures [Fragment] instances supplied by a [FragmentProvider]. */
  public interface FragmentFactory {
    /**
     * Returns a new [T] instance. Should not return `null`, but can.
     *
     * @param clazz The class to use to create a new instance.
     * @return A new instance of the given class.
     */
    <T extends Fragment> T create(Class<T> clazz);
  }
}
