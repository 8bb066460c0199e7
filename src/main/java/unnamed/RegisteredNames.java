/*
 * Holds one shared set of names in insertion order; the getter returns that same mutable set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RegisteredNames {
    public static final Set<String> registeredNames = new LinkedHashSet<>();

    public static final Set<String> getRegisteredNames() {
        return registeredNames;
    }
}
