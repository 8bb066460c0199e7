/*
 * Throws an IllegalStateException whose message joins the given prefix directly to the fragment's
 * toString(), with no separator, followed by a fixed already-attached suffix.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachUtils {

    /** Always throws. */
    public static void throwIfAlreadyAttached(String exceptionMessage, Fragment fragment) {
        throw new IllegalStateException(new StringBuilder(exceptionMessage).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }
}
