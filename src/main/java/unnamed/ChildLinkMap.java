/*
 * Holds a named item with properties keyed by EmailAddress and lists of PropertyEntry grouped by
 * Response.Status, all exposed through getters. The name is passed through
 * StringNormalizer.normalize. ownerType is always null because the only constructor sets it so.
 * Both maps are stored as the given references, so later changes by the caller show through.
 */
package unnamed;

import io.milton.http.Response;

import java.util.List;
import java.util.Map;

public class ChildLinkMap {
    public final Response.Status ownerType;
    public final String name;
    public Map<EmailAddress, TypedValue2> properties;
    public Map<Response.Status, List<PropertyEntry>> childLinks;

    /**
     * Pairs a qualified name with its string value; both are fixed at construction.
     */
    public static class PropertyEntry {
        public final EmailAddress qualifiedName;
        public final String value;

        public PropertyEntry(EmailAddress qn, String value) {
            super();
            this.qualifiedName = qn;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public EmailAddress getQualifiedName() {
            return qualifiedName;
        }
    }

    public ChildLinkMap(String name, Map<EmailAddress, TypedValue2> properties, Map<Response.Status, List<PropertyEntry>> childLinks) {
        this.name = StringNormalizer.normalize(name);
        this.ownerType = null;
        this.properties = properties;
        this.childLinks = childLinks;
    }

    public Response.Status getOwnerType() {
        return ownerType;
    }

    public Map<Response.Status, List<PropertyEntry>> getChildLinks() {
        return childLinks;
    }

    public String getName() {
        return name;
    }

    public Map<EmailAddress, TypedValue2> getProperties() {
        return properties;
    }
}
