/*
 * Represents a document type declaration node with a root element name, public and system
 * identifiers, and an internal subset. Each identifier setter runs a qg9 check that returns a
 * reason string or null. On a reason it throws the matching JDOM exception; otherwise it stores
 * the value and returns this for chaining. The three-argument constructor runs the setters in
 * element, public, system order, so one invalid value aborts construction.
 */
package unnamed;

import org.jdom2.IllegalDataException;
import org.jdom2.IllegalNameException;

public class DocTypeNode extends ContentBase {

    private static final long serialVersionUID = 200;

    public String internalSubset;

    public String elementName;

    public String publicID;

    public String systemID;

    /**
     * Leaves every field null and skips validation.
     */
    public DocTypeNode() {
        super(ContentType.DocType);
    }

    public DocTypeNode(String rootElementName, String publicID, String systemID) {
        super(ContentType.DocType);
        setElementName(rootElementName);
        setPublicID(publicID);
        setSystemID(systemID);
    }

    public String getInternalSubset() {
        return internalSubset;
    }

    @Override
    public DocTypeNode clone() {
        return (DocTypeNode) super.clone();
    }

    @Override
    public ParentNode getParent() {
        return (ParentNode) super.getParent();

    }

    public String getPublicID() {
        return publicID;
    }

    public String getSystemID() {
        return systemID;
    }

    @Override
    public DocTypeNode setParent(TreeNode4 t) {
        return (DocTypeNode) super.setParent(t);
    }

    public DocTypeNode setPublicID(String publicID) {
        // On rejection the exception is thrown before assignment, so the previous ID stays in
        // place.
        String reason = qg9.while__2(publicID);
        if (reason != null) {
            throw new IllegalDataException(publicID, "DocType", reason);
        }
        this.publicID = publicID;

        return this;
    }

    public DocTypeNode setSystemID(String systemID) {
        String reason = qg9.import__2(systemID);
        if (reason != null) {
            throw new IllegalDataException(systemID, "DocType", reason);
        }
        this.systemID = systemID;

        return this;
    }

    public DocTypeNode setElementName(String elementName) {
        String reason = qg9.native__2(elementName);
        if (reason != null) {
            throw new IllegalNameException(elementName, "DocType", reason);
        }
        this.elementName = elementName;
        return this;
    }

    public String getElementName() {
        return elementName;
    }

    /**
     * Unlike the identifier setters, the internal subset is stored without any check and nothing
     * is returned.
     */
    public void setInternalSubset(String internalSubset) {
        this.internalSubset = internalSubset;
    }

    @Override
    public String toString() {
        return "[DocType: " + new XmlOutputter().outputElementString(this) + "]";
    }


}
