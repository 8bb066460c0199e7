/*
 * Contract for joining a string list with a given string, and for splitting a string into a list.
 */
package unnamed;

import java.util.List;

public interface StringSplitter {
    String join(String str, List<String> list);

    List<String> split2(String str);
}
