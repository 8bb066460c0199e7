/*
 * Writes a list of email addresses as an XML property element with one empty child per address.
 * Each child uses the address domain as its namespace and its local part as its name. supportsType
 * accepts only the name resourcetype. recordEntry reuses a prefix from usedPrefixes when the
 * domain has one and otherwise gets a numeric prefix from assignNumericId, whose prefixIds map
 * persists across calls on the same instance. Reading values back is not supported.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DavPropertySerializer implements ConfigStore {

    public static final org.slf4j.Logger LOG = LoggerFactory.getLogger(DavPropertySerializer.class);

    /**
     * Maps each id given to assignNumericId to the prefix string it was given.
     */
    public final Map<String, String> prefixIds = new HashMap<>();

    @Override
    public boolean supportsType(String namespace, String name, Class type) {
        // Matches on name only; namespace and type are ignored.
        return name.equals("resourcetype");
    }

    @Override
    public void recordEntry(XmlWriter writer, String key, String namespace, String localName, Object value, String countTag, Map<String, String> usedPrefixes) {
        // Unchecked cast: value must be a List of EmailAddress or null, and a null or empty list
        // writes a single empty element.
        List<EmailAddress> emailAddresses = (List<EmailAddress>) value;
        if (emailAddresses != null && emailAddresses.size() > 0) {
            XmlWriter.Element2 elem = writer.startPrefixedElement(namespace, localName);
            for (EmailAddress emailAddress : emailAddresses) {
                String domain = emailAddress.getDomain();
                String prefixDomain = usedPrefixes.get(domain);
                if (prefixDomain == null) {
                    // With no known prefix, the child is written with a newly assigned numeric
                    // one.
                    elem.startChildWithPrefix(domain, assignNumericId(domain), emailAddress.getLocalPart()).closeEmptyElementWithNewline(false);
                } else {
                    elem.startChild(prefixDomain, emailAddress.getLocalPart()).closeEmptyElementWithNewline(false);
                }
            }
            elem.end();
        } else {
            writer.emptyPrefixedTag(namespace, localName);
        }
    }

    /**
     * Returns the prefix already stored for id. Otherwise it stores and returns the smallest n
     * from 1 upward for which the string n isn't a key in prefixIds.
     */
    public final String assignNumericId(String id) {
        String numeric = prefixIds.get(id);
        if (numeric != null) {
            return numeric;
        }
        int n = 1;
        while (prefixIds.containsKey("" + n)) {
            n++;
        }
        numeric = "" + n;
        prefixIds.put(id, numeric);
        return numeric;
    }

    @Override
    public Object lookupValue(String namespace, String localName, String value) {
        // Always throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
