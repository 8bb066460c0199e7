/*
 * A pager adapter whose entries are classes. Each fragment is made by reflective instantiation of
 * its entry class and cast to Fragment. A null result stays null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public final class FragmentCreator extends FragmentPagerBase<Class<?>> {
    public FragmentCreator(final FragmentManager fm, final Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public Fragment createFragment(final Class<?> entry) {
        return (Fragment) ReflectUtils.newInstanceOrNull(entry);
    }
}
