/*
 * Finds an object of a requested class by walking from a starting object up through delegate
 * owners and fragment activities. requireInstance starts the walk from the resolver itself and
 * reports a failure when nothing matches.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface ContextResolver {

    default <T> T requireInstance(Class<T> type) {
        type.getClass();
        T value = findInstance(type, this);
        if (value != null) {
            return value;
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    default <T> T findInstance(Class<T> cls, Object candidate) {
        cls.getClass();
        // A match on the candidate wins before any unwrapping, so a fragment of the requested type
        // is returned rather than its activity.
        if (cls.isInstance(candidate)) {
            return cls.cast(candidate);
        }
        if (candidate instanceof FragmentLifecycleDelegate) {
            return findInstance(cls, ((FragmentLifecycleDelegate) candidate).getOwner());
        }
        // A null activity ends the walk with null, since null passes none of the checks.
        return candidate instanceof Fragment ? findInstance(cls, ((Fragment) candidate).getActivity()) : null;
    }

    public static Object findInstanceDefault(ContextResolver resolver, Class cls, Object candidate, int mask, Object marker) {
        if (marker == null) {
            // Bit 2 marks candidate as omitted, so the search starts from the resolver.
            if ((mask & 2) != 0) {
                candidate = resolver;
            }
            return resolver.findInstance(cls, candidate);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: find");
    }
}
