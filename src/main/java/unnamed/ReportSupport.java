/*
 * Config accessor that handles only EntryList values and writes them as a d:supported-report-set
 * element through Result4. Each ResourcePath in the list becomes a d:supported-report holding a
 * d:report, whose content is either a prefixed name as text or an element carrying the namespace
 * key. fetchValue is not supported and throws.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Map;

public class ReportSupport implements ConfigAccessor {

    @Override
    public boolean hasMethod(String collection, String group, Class type) {
        // Matches EntryList and any subclass of it; collection and group are ignored.
        return EntryList.class.isAssignableFrom(type);
    }

    @Override
    public Object fetchValue(String collection, String group, String resolution) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void recordCall(Result4 result, String collection, String group, String resolution, Object data, String format, Map<String, String> nsResolver) {
        AbstractCollection reportList = (EntryList) data;
        Result4.Node supportedSet = result.openNode("d:supported-report-set")
                .beginChild();
        // A null list still writes an empty supported-report-set.
        if (reportList != null) {
            for (ResourcePath name : (AbstractCollection<ResourcePath>) reportList) {
                Result4.Node supported = result.openNode("d:supported-report")
                        .beginChild();
                Result4.Node reportTarget = result.openNode("d:report")
                        .beginChild();
                // With a known prefix, e.g. "d" for name "sync-collection", the text
                // "d:sync-collection" is written; without one, an element named by the local name
                // is opened with an empty-named attribute holding the key.
                String prefix = nsResolver.get(name.getKey());
                if (prefix != null) {
                    result.writeText(new StringBuilder(prefix).append(":").append(name.getValue()).toString());
                } else {
                    Result4.Node n = result.openNode(name.getValue());
                    n.attribute("", name.getKey());
                    n.end();
                }
                // Closes the inner node before the outer one so nesting follows the order of
                // opening.
                reportTarget.close();
                supported.close();
            }
        }
        supportedSet.close();
    }

}
