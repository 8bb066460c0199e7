/*
 * Holds a name with a set of Category values; the constructor's varargs become a set, so repeated
 * categories are kept once.
 */
package unnamed;

import java.util.Set;

public final class PermissionGroup {

    public final String name;
    public final Set<Category> permissions;

    public PermissionGroup(String name, Category... permissions) {
        this.name = name;
        this.permissions = kotlin.collections.ArraysKt.toSet(permissions);
    }

    public final String getName() {
        return this.name;
    }

    public final Set<Category> getPermissions() {
        return this.permissions;
    }
}
