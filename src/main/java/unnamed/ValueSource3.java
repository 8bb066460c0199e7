/*
 * Interface that gives string values by name, lists the names and entries, and exposes a
 * ContentType.
 */
package unnamed;

import java.util.List;

public interface ValueSource3 extends NamedValueSource {
    String getValue(String name);

    ContentType getProvider();

    List<String> getNames();

    List<ValueEntry> getEntries();
}
