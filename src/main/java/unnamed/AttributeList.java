/*
 * An ArrayList of PermissionType.Permission2 entries that adds no behavior of its own.
 */
package unnamed;

import java.util.ArrayList;

public class AttributeList extends ArrayList<PermissionType.Permission2> {

    private static final long serialVersionUID = 1;
}
