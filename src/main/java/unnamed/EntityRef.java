package unnamed;

import org.jdom2.IllegalDataException;
import org.jdom2.IllegalNameException;

/**
 * A reference to an Entity used in an XML document.
 *
 */
public class EntityRef extends ContentNode {

    /**
     * Changing this value breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 200L;

    public String systemID;
    public String name;
    public String publicID;


    /**
     * This will create a new <code>{@link EntityRef}</code>
     *  with the supplied name, with no public or system ID.
     *
     * @param name <code>String</code> name of reference.
     */
    public EntityRef(final String name) {
        // Both IDs go through the checking setters as null.
        this(name, null, null);
    }

    /**
     * This will create a new <code>{@link EntityRef}</code>
     *  with the supplied data.
     *
     * @param name <code>String</code> name of reference.
     * @param publicID <code>String</code> public ID of reference.
     * @param systemID <code>String</code> system ID of reference.
     */
    public EntityRef(final String name,
                     final String publicID,
                     final String systemID) {
        super(ContentNode.Kind.EntityRef);
        setName(name);
        setPublicID(publicID);
        setSystemID(systemID);
    }

    /**
     * This will create a new <code>{@link EntityRef}</code>
     *  without a name or IDs.
     */
    public EntityRef() {
        // This constructor skips all name checks, so the name stays null and toString gives
        // "[EntityRef: &null;]".
        super(ContentNode.Kind.EntityRef);
    }

    /**
     * This sets the entity reference name.
     *
     * @param name <code>String</code> name of reference.
     * @return <code>EntityRef</code> - this entityRef is returned.
     * @throws IllegalNameException when the given <code>name</code> is
     *         illegal as an XML entity reference name.
     */
    public EntityRef setName(final String name) {
        // The verifier returns null for a legal name and a reason otherwise. On a throw, the field
        // keeps its old value.
        final String reason = XmlVerifier.checkEntityReferenceName(name);
        if (reason != null) {
            throw new IllegalNameException(name, "EntityRef", reason);
        }

        this.name = name;
        return this;
    }

    @Override
    public EntityRef setParent(final TreeNode4 parent) {
        // Narrows the return type so calls can be chained on an EntityRef.
        return (EntityRef)super.setParent(parent);
    }

    /**
     * This sets the public ID of the <code>EntityRef</code>.
     *
     * @param publicID <code>String</code> public ID to set.
     * @throws IllegalDataException if the given public id
     *         is not legal as an XML public id.
     *
     * @return <code>EntityRef</code> - this EntityRef is returned.
     */
    public EntityRef setPublicID(final String publicID) {
        // Check public id for illegal characters
        String reason =  XmlVerifier.checkPublicID(publicID);
        if (reason != null) {
            throw new IllegalDataException(publicID, "EntityRef", reason);
        }

        // The field is assigned only after the check has passed.
        this.publicID = publicID;
        return this;

    }

    /**
     * This sets the system ID of the <code>EntityRef</code>.
     *
     * @param systemID <code>String</code> system ID
     * @return <code>EntityRef</code> - this EntityRef is returned.
     * @throws IllegalDataException if the given systemID
     *         is not legal as an XML system ID.
     */
    public EntityRef setSystemID(final String systemID) {
        String reason =  XmlVerifier.checkSystemLiteral(systemID);
        if (reason != null) {
            throw new IllegalDataException(systemID, "EntityRef", reason);
        }

        this.systemID = systemID;
        return this;
    }

    @Override
    public EntityRef clone() {
        // The fields are immutable strings, so sharing them between clones is harmless.
        return (EntityRef) super.clone();
    }

    /**
     * Returns the parent container, or null if there is none.
     *
     * @return <code>ContainerNode</code> parent, or null if no parent
     */
    @Override
    public ContainerNode getParent() {
        // If the parent is any TreeNode4 that is not a ContainerNode, this cast throws
        // ClassCastException.
        return (ContainerNode)super.getParent();
    }

    /**
     * Returns a <code>String</code> representation of the
     * <code>{@link EntityRef}</code>.
     *
     * @return <code>String</code> - information about this EntityRef
     */
    @Override
    public String toString() {
        // A name of "amp" gives "[EntityRef: &amp;]". The public and system IDs are not included.
        return new StringBuffer()
            .append("[EntityRef: &").append(name).append(";]").toString();
    }

}
