/*
 * Throws an IllegalStateException whose message is the given prefix, then the fragment's toString,
 * then a fixed already-attached suffix.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachGuard {
    public static void throwAlreadyAttached(String message, Fragment fragment) {
        throw new IllegalStateException(new StringBuilder(message).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }
}
