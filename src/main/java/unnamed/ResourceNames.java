/*
 * Holds a resource's naming and descriptive strings (namespace, prefix, local name, display name,
 * content type, href, status and label) together with the io.milton resource object they describe.
 * Every field is set once in the constructor and read back unchanged through its getter. Nothing
 * is checked, so any value passed as null stays null.
 */
package unnamed;

public class ResourceNames {
    public final io.milton.http.final_.new_ resource;
    public final String namespace;
    public final String prefix;
    public final String localName;
    public final String displayName;
    public final String contentType;
    public final String href;
    public final String status;
    public final String label;

    /**
     * Arguments are stored in the order given. Since eight of them are Strings, two swapped values
     * still compile, so callers must keep the declared order.
     */
    public ResourceNames(io.milton.http.final_.new_ resource, String namespace, String prefix, String localName, String displayName, String contentType, String href, String status, String label) {
        this.resource = resource;
        this.namespace = namespace;
        this.prefix = prefix;
        this.localName = localName;
        this.displayName = displayName;
        this.contentType = contentType;
        this.href = href;
        this.status = status;
        this.label = label;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getLocalName() {
        return this.localName;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getHref() {
        return this.href;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public io.milton.http.final_.new_ getResource() {
        return this.resource;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getStatus() {
        return this.status;
    }
}
