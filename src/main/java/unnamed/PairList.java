/*
 * A mutable ArrayList of string pairs under a type name of its own.
 */
package unnamed;

import java.util.ArrayList;

public class PairList extends ArrayList<Pair2<String, String>> {
}
