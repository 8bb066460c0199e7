/*
 * Writes a list of ResourcePath name and value pairs as one entry of properties. Each property
 * goes under its namespace prefix from the caller's map, or else under a generated numeric prefix.
 * Generated prefixes are kept in uniqueNames, so a name keeps the same prefix across calls on this
 * writer.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DavPropertyWriter implements ConfigAccessor {
  public static final LogSink LOG = c96.final__2(DavPropertyWriter.class);

  /** Numbered prefixes assigned to names that have no known prefix. */
  public final Map<String, String> uniqueNames = new HashMap<>();

  /**
   * Returns the stored prefix, or assigns the smallest positive number not yet used: with a mapped
   * to 1 and b mapped to 3, a new name gets 2.
   */
  public final String uniqueName(final String uri) {
    final String name = uniqueNames.get(uri);
    if (name == null) {
      int i = 1;
      while (uniqueNames.containsValue("" + i)) {
        i++;
      }
      final String prefix = "" + i;
      uniqueNames.put(uri, prefix);
      return prefix;
    } else {
      return name;
    }
  }

  /** {@inheritDoc} */
  @Override
  public Object fetchValue(final String name, final String nmpsc, final String uri) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  /** {@inheritDoc} */
  @Override
  public boolean hasMethod(final String name, final String nmpsc, final Class o) {
    // True only when the second argument equals resourcetype; the name and the class are ignored.
    return nmpsc.equals("resourcetype");
  }

  /** {@inheritDoc} */
  @Override
  public void recordCall(
      final Result4 s,
      final String methodName,
      final String methodNS,
      final String methodPrefix,
      final Object data,
      final String returnedPrefix,
      final Map<String, String> nameSpaces) {

    final List<ResourcePath> respath = (List<ResourcePath>) data;
    // A null or empty list writes an empty element instead of an entry.
    if (respath != null && respath.size() > 0) {
      final Result4.Entry entry = s.startEntry(methodNS, methodPrefix);
      for (final ResourcePath path : respath) {

        final String localName = path.getName();
        final String prefix = nameSpaces.get(localName);
        if (prefix == null) {
          final String uName = uniqueName(localName);
          entry.addProperty(localName, uName, path.getValue()).setEscapeValue(false);
        } else {
          entry.addPrefixedProperty(prefix, path.getValue()).setEscapeValue(false);
        }
      }
      entry.endEntry();
    } else {
      s.writeEmpty(methodNS, methodPrefix);
    }
  }
}
