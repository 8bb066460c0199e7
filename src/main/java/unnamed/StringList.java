/*
 * An ArrayList of strings with a fixed serialVersionUID for serialization.
 */
package unnamed;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {

    private static final long serialVersionUID = 1L;

}
