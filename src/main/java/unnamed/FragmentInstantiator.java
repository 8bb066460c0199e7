/*
 * Always throws Fragment.InstantiationException, keeping ex as the cause; name and detail are
 * joined in the message with no separator.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentInstantiator {
    public static void throwInstantiationError(Object name, Object detail, Exception ex) {
        throw new Fragment.InstantiationException("Unable to instantiate fragment " + name + detail, ex);
    }
}
