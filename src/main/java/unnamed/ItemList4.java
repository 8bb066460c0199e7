/*
 * A serializable ArrayList type that holds EmailAddress entries.
 */
package unnamed;

import java.util.ArrayList;

public class ItemList4 extends ArrayList<EmailAddress> {
    private static final long serialVersionUID = 1;
}
