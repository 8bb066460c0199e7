/*
 * Lets a pager adapter build each page by passing the page's Class item to
 * ClassNames.createInstance.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public final class FragmentClassFactory extends FragmentItemAdapter<Class<?>> {

    public FragmentClassFactory(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(Class<?> item) {
        // The cast throws ClassCastException when the created object is not a Fragment.
        return (Fragment) ClassNames.createInstance(item);
    }
}
