/*
 * Models an XML DOCTYPE node holding a root name, public and system ids, and an optional internal
 * subset. The setters for the name and both ids ask XmlVerifier for a reason to reject the value,
 * throw with that reason, and otherwise store the value and return this for chaining. The
 * three-argument constructor runs the same setters, so bad input fails at construction. Parent
 * access and clone narrow the inherited results to the document and doctype types.
 */
package unnamed;

import org.jdom2.IllegalDataException;
import org.jdom2.IllegalNameException;

public class DocumentType extends XmlContent {
    private static final long serialVersionUID = 200L;
    public String publicID;
    public String systemID;
    public String internalSubset;
    public String name;

    /**
     * Runs no checks, and leaves the name and both ids null.
     */
    public DocumentType() {
        super(XmlContent.CType.DocType);
    }

    public DocumentType(String name, String publicId, String systemId) {
        super(XmlContent.CType.DocType);
        this.setName(name);
        this.setPublicId(publicId);
        this.setSystemId(systemId);
    }

    public String getName() {
        return this.name;
    }

    public String getInternalSubset() {
        return this.internalSubset;
    }

    /**
     * Unlike the other setters, this one stores the value with no verifier check.
     */
    public void setInternalSubset(String internalSubset) {
        this.internalSubset = internalSubset;
    }

    @Override
    public XmlDocument getParent() {
        return (XmlDocument)super.getParent();
    }

    public String getPublicId() {
        return this.publicID;
    }

    public String getSystemId() {
        return this.systemID;
    }

    public DocumentType setName(String name) {
        String reason;
        // checkName returns null for an acceptable name. On failure the exception carries its
        // reason and the field keeps its old value.
        if ((reason = XmlVerifier.checkName(name)) != null) {
            throw new IllegalNameException(name, "DocType", reason);
        } else {
            this.name = name;
            return this;
        }
    }

    public DocumentType setPublicId(String publicId) {
        String reason;
        // Same pattern as setName. The public id gets its own verifier check and is reported as
        // illegal data rather than an illegal name.
        if ((reason = XmlVerifier.checkPublicId(publicId)) != null) {
            throw new IllegalDataException(publicId, "DocType", reason);
        } else {
            this.publicID = publicId;
            return this;
        }
    }

    public DocumentType setSystemId(String systemId) {
        String reason;
        if ((reason = XmlVerifier.checkSystemId(systemId)) != null) {
            throw new IllegalDataException(systemId, "DocType", reason);
        } else {
            this.systemID = systemId;
            return this;
        }
    }

    @Override
    public DocumentType clone() {
        return (DocumentType)super.clone();
    }

    @Override
    public String toString() {
        // The text comes from XmlOutputter.elementToString, wrapped in a DocType label.
        return "[DocType: " + (new XmlOutputter()).elementToString(this) + "]";
    }

    @Override
    public DocumentType setParent(ParentNode parent) {
        return (DocumentType)super.setParent(parent);
    }
}
