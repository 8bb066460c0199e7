/*
 * Holds an ordered array of sections plus a metadata map, with lookup by position or by section
 * type. It also defines two section names as character arrays.
 */
package unnamed;

import java.util.Map;

public class SectionTable extends TaggedName {

  public static final char[] TEXT_SECTION_NAME = {'.', 'T', 'E', 'X', 'T'};
  public static final char[] HEADER_SECTION_NAME = {'.', 'H', 'E', 'A', 'D', 'E', 'R'};

  public Keyed[] sections;

  public Map<String, Object> metadata;

  /**
   * The index is not checked here; an out-of-range value throws ArrayIndexOutOfBoundsException.
   */
  public Keyed getSection(int i) {
    return sections[i];
  }

  /**
   * Scans the sections in array order and returns the first one of the requested type, or null if
   * none match.
   */
  public <T extends Keyed> T findSection(Class<T> type) {
    for (int i = 0; i < sections.length; i++) {
      if (type.isInstance(sections[i])) {
        return type.cast(sections[i]);
      }
    }
    return null;
  }

  public int sectionCount() {
    return sections.length;
  }

  public Map<String, Object> getMetadata() {
    return metadata;
  }
}
