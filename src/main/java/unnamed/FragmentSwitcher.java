/*
 * Shows fragments in a container by class through one FragmentManager, reusing any instance
 * already registered under the class's tag. resolveTag derives the tag from tagResolver first and
 * otherwise from the canonical class name. findByTag looks the tag up, and instantiateFragment
 * builds a missing fragment through fragmentFactory or by reflection. replaceFragment detaches the
 * current fragment and attaches or adds the target, while addIfAbsent adds a fragment only when
 * none carries the tag. Both choose the commit method from allowStateLoss, which starts true.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentSwitcher {


    public final String resolveTag(final Class<?> clazz) {
        final String tagFromResolver;
        // A resolver that returns null falls back to the canonical name instead of failing.
        if (tagResolver != null && (tagFromResolver = tagResolver.invoke(clazz)) != null) {
            return tagFromResolver;
        }
        final String canonicalName = clazz.getCanonicalName();
        // Anonymous and local classes have no canonical name, so they end in Errors3.fail unless
        // tagResolver supplies a tag.
        if (canonicalName != null) {
            return canonicalName;
        } else {
            Errors3.fail("Required value was null.");
            return null;
        }
    }

    public final <T extends Fragment> T replaceFragment(final int container,
                                                        final Fragment detachIfAttached,
                                                        final Class<T> clazz) {
        // Dereferences clazz so that a null class throws NullPointerException.
        clazz.getClass();
        if (detachIfAttached != null) {
            final Class<? extends Fragment> curCls = detachIfAttached.getClass();
            // When the current fragment already has the requested class, it is returned and no
            // transaction runs.
            if (Objects2.equal(curCls, clazz)) {
                return (T) detachIfAttached;
            }
        }
        final String fragmentTag = resolveTag(clazz);
        Fragment existingFragment = findByTag(fragmentTag);
        if (existingFragment == null) {
            existingFragment = null;
        }
        // Looking up the tag first lets a fragment the manager still holds, for example a detached
        // tab, be reused instead of recreated.
        Fragment fragmentInstance = existingFragment != null ? existingFragment : instantiateFragment(clazz);
        final FragmentManager fragmentManager = this.fragmentManager;
        final boolean commitWithStateAllowed = allowStateLoss;
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.getClass();
        if (detachIfAttached != null) {
            fragmentTransaction.detach(detachIfAttached);
        }
        // A fragment already added or detached (a tab left before) is attached again. A new one is
        // passed with the container and its tag, so findByTag finds it next time.
        if (fragmentInstance.isAdded() || fragmentInstance.isDetached()) {
            fragmentTransaction.attach(fragmentInstance);
        } else {
            fragmentTransaction.add(container, fragmentInstance, fragmentTag);
        }
        if (commitWithStateAllowed) {
            // Both commit methods schedule the transaction, so the returned fragment may not be
            // attached yet when the caller receives it.
            fragmentTransaction.commitAllowingStateLoss();
            return (T) fragmentInstance;
        } else {
            fragmentTransaction.commit();
            return (T) fragmentInstance;
        }
    }

    public final <T extends Fragment> T instantiateFragment(final Class<T> clazz) {
        final FragmentFactory factory = fragmentFactory;
        // A factory that returns null defers to reflection for that class.
        if (factory != null) {
            final Fragment fragmentInstance = factory.instantiate(clazz);
            if (fragmentInstance != null) {
                return (T) fragmentInstance;
            }
        }
        // When reflection also yields null, the failure is reported through Errors3.fail.
        final Object instanceOrNull = ReflectUtils.newInstanceOrNull(clazz);
        if (instanceOrNull != null) {
            return (T) instanceOrNull;
        } else {
            Errors3.fail("Required value was null.");
            return null;
        }
    }

    public final void setFragmentFactory(final FragmentFactory fragmentFactory) {
        this.fragmentFactory = fragmentFactory;
    }

    public final Fragment findByTag(final String tag) {
        // Throws NullPointerException on a null tag before the manager is queried.
        tag.getClass();
        return fragmentManager.findFragmentByTag(tag);
    }

    public final <T extends Fragment> T addIfAbsent(final int parent,
                                                    final Class<T> clazz) {
        clazz.getClass();
        final String fragmentTag = resolveTag(clazz);
        Fragment existingFragment = findByTag(fragmentTag);
        // Only a missing fragment is created and added. An existing one, even a detached one, is
        // returned as it is, with no transaction.
        if (existingFragment == null) {
            existingFragment = instantiateFragment(clazz);
            final FragmentManager fragmentManager = this.fragmentManager;
            final boolean commitWithStateAllowed = allowStateLoss;
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.getClass();
            fragmentTransaction.add(parent, existingFragment, fragmentTag);
            if (commitWithStateAllowed) {
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.commit();
            }
        }
        existingFragment.getClass();
        return (T) existingFragment;
    }

    public FragmentSwitcher(final FragmentManager fragmentManager) {
        fragmentManager.getClass();
        this.fragmentManager = fragmentManager;

        // State loss is tolerated by default, so commits made after the state is saved do not
        // throw.
        allowStateLoss = true;
    }


    public interface FragmentFactory {
        <T extends Fragment> T instantiate(final Class<T> clazz);
    }

    public final FragmentManager fragmentManager;
    public boolean allowStateLoss;
    /**
     * Optional. When it is null, or it returns null, the canonical class name becomes the tag.
     */
    public UnaryFunction<? super Class<?>, String> tagResolver;
    /**
     * Optional. When it is null, or it returns null, instantiateFragment uses reflection.
     */
    public FragmentFactory fragmentFactory;
}
