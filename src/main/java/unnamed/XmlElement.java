package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.jdom2.IllegalAddException;
import org.jdom2.IllegalNameException;

/**
 * Despite the names, attributes holds added namespaces and mixedContent holds the attribute list.
 */
public class XmlElement extends XmlContent implements Filter {
    private static final long serialVersionUID = 200L;

	/** This element's name */
	public String name;
	
	/** This element's namespace */
	public XmlNamespace namespace;

    /** Namespaces added to this element, if there are any */
    public transient List<XmlNamespace> attributes = null;

    /** This element's attribute list, created on first use */
    public transient XmlAttributeList mixedContent = null;

    /** This element's content */
    public transient XmlContentList content = new XmlContentList(this);

	/**
     * This creates an XmlElement without a name or namespace.
     */
	public XmlElement() {
		super(XmlContent.ContentType.Element);
	}
	
    /**
     * This creates a new XmlElement with the supplied (local) name and namespace.
     *
     * <p>
     * The name must be legal as defined by {@link XmlVerifier#checkElementName}.
     *
     * @param name The (local) name of the element
     */
    public XmlElement( String name, XmlNamespace namespace ) {
        super(XmlContent.ContentType.Element);
        setName(name);
        setNamespace(namespace);
    }
    
    /**
     * Used for de/serialization.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {

        // Transient fields are not restored by defaultReadObject, so content must be recreated
        // before children are re-added.
        in.defaultReadObject();
        this.content = new XmlContentList(this);

        int i, size;

        // Reads in the order writeObject wrote: added namespaces, then attributes, then children,
        // each preceded by its count. Changing one side without the other corrupts the stream.
        i = in.readInt();
        while (--i >= 0) {
            // Each namespace is re-verified against this element. A stream holding a conflicting
            // namespace fails here with IllegalAddException.
            addAttribute((XmlNamespace) in.readObject());
        }

        size = in.readInt();
        for (i = size; --i >= 0;) {
            addMixedContent((XmlAttribute)in.readObject());
        }

        size = in.readInt();
        for (i = size; --i >= 0;) {
            addContent((XmlContent)in.readObject());
        }
    }

    /**
     * Used for de/serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        int i, size;

        // An empty or absent list both write a count of 0, so a null list comes back as null or
        // empty after reading.
        if (hasAttributes()) {
            size = attributes.size();
            out.writeInt(size);
            for (i = 0; i < size; i++) {
                out.writeObject(attributes.get(i));
            }
        }
        else {
            out.writeInt(0);
        }

        if (hasMixedContent()) {
            size = mixedContent.size();
            out.writeInt(size);
            for (i = 0; i < size; i++) {
                out.writeObject(mixedContent.get(i));
            }
        }
        else {
            out.writeInt(0);
        }

        size = content.size();
        out.writeInt(size);
        for (i = 0; i < size; i++) {
            out.writeObject(content.get(i));
        }
    }

    /**
     * This adds the supplied namespace to this element's namespace list.
     *
     * @param attribute namespace to add to the list
     * @return <code>true</code> if the namespace was added,
     *         <code>false</code> if not.
     * @throws IllegalAddException
     *        if the namespace has a conflict.
     */
    public boolean addAttribute(XmlNamespace attribute) {
        // Lazy create the list
        if (attributes == null) {
            attributes = new ArrayList<XmlNamespace>(5);
        }
        // Lets check that the namespace does not yet exist in the
        // list before adding it again.  If it exists, return false
        for(XmlNamespace attr : attributes) {
            // Duplicates are detected by identity only. An equal but distinct namespace object
            // goes on to the verifier check.
            if (attr == attribute) return false;
        }

        // Throws an exception if there is a namespace conflict
        String reason = XmlVerifier.checkNamespaceAgainstElement(attribute, this);
        if (reason != null) {
            throw new IllegalAddException(this, attribute, reason);
        }
        return attributes.add(attribute);
    }

    /**
     * Returns a deep copy of this element, copying its attribute list,
     * its namespace list and cloning each child.
     *
     * @return a deep copy of this element
     */
    @Override
    public XmlElement clone() {
        // super.clone copies field references, so every list must be replaced. Otherwise the clone
        // and the original would share and mutate the same lists.
        XmlElement element = (XmlElement) super.clone();

        element.content = new XmlContentList(element);
        element.mixedContent = (mixedContent == null) ?
            null :
            new XmlAttributeList(element);

        if (mixedContent != null) {
            for (int i = 0; i < mixedContent.size(); i++) {
                XmlAttribute ns1 = mixedContent.get(i);
                // Attributes are cloned individually, while the added-namespace list below is
                // copied shallowly and shares its namespace objects.
                element.mixedContent.add(ns1.clone());
            }
        }

        if (attributes != null) {
            element.attributes = new ArrayList<XmlNamespace>(attributes);
        }

        for (int i = 0; i < content.size(); i++) {
            XmlContent child = content.get(i);
            element.content.add(child.clone());
        }

        return element;
    }

    /**
     * This returns a List of the namespaces added to this element.  The returned
     * list is unmodifiable.
     *
     * @return list of namespaces
     */
    public List<XmlNamespace> getAttributes() {
        if (attributes == null) {
            return Collections.emptyList();
        }
        else {
            // A read-only view rather than a copy: later additions to this element show through
            // it.
            return Collections.unmodifiableList(attributes);
        }
    }

	/**
	 * Creates the attribute list on first call. Use hasMixedContent to test for attributes without
	 * allocating.
	 */
	public XmlAttributeList getMixedContentStore() {
        if (mixedContent == null) {
            mixedContent = new XmlAttributeList(this);
        }
        return mixedContent;
    }

	public XmlElement addMixedContent(XmlAttribute mixedContent) {
	    getMixedContentStore().add(mixedContent);
	    return this;
	}
	
	/**
	 * Set the (local) name of this element.
     * <p>
     * The name must be legal as defined by {@link XmlVerifier#checkElementName}
	 * @param name new name for this element
	 * @return This element modified.
     * @throws IllegalNameException if the given name contains illegal characters.
	 */
	public XmlElement setName( String name ) {
        String reason = XmlVerifier.checkElementName(name);
        if (reason != null) {
            throw new IllegalNameException(name, "element", reason);
        }
        this.name = name;
		return this;
	}
	
    /**
     * This returns this element's attribute list, creating it if needed.
     *
     * @return the attribute list
     */
	public List<XmlAttribute> getMixedContent() {
        return getMixedContentStore();
    }
	
	/**
	 * Return the (local) name of this element.
	 */
	public String getName() {
		return name;
	}

    /**
     * This returns the namespace URI of this Element.
     *
     * @return namespace URI
     */
    public String getNamespaceURI() {
        // Needs a namespace to be set. The no-argument constructor leaves it null, so this would
        // throw until setNamespace is called.
        return namespace.getURI();
    }

    /**
     * This returns the namespace prefix of this Element.
     *
     * @return namespace prefix
     */
    public String getNamespacePrefix() {
        return namespace.getPrefix();
    }
    
    /**
     * This sets the namespace of this Element.  If the provided namespace
     * is <code>null</code> then the
     * {@link XmlNamespace#NO_NAMESPACE} namespace
     * is used.
     *
     * @param _namespace new namespace for this element
     * @return This element modified.
     * @throws IllegalAddException
     *        if the namespace causes a conflict with the added namespaces
     *        or the attribute list.
     */
    public XmlElement setNamespace(XmlNamespace _namespace) {
        // null means no namespace. The element's namespace is therefore never null after this
        // method runs.
        if (_namespace == null) {
            _namespace = XmlNamespace.NO_NAMESPACE;
        }

        // Check added namespaces for conflicts
        if (attributes != null) {
            String reason = XmlVerifier.checkNamespaceAgainstList(_namespace, getAttributes());
            if (reason != null) {
            	throw new IllegalAddException(this, _namespace, reason);
            }
        }
 
        // Check attribute list for conflicts
        if (hasMixedContent()) {
            for (XmlAttribute ns : getMixedContent()) {
                String reason = XmlVerifier.checkNamespaceAgainstAttribute(_namespace, ns);
                if (reason != null) {
                    throw new IllegalAddException(this, _namespace, reason);
                }
            }
        }
        
        this.namespace = _namespace;
        return this;
    }
 
    /** Return all namespaces currently in scope, with this element's own
     * namespace first.  The returned List is immutable.
     *
     * @return unmodifiable List of Namespace objects
     */
    @SuppressWarnings("unchecked")
    public List<XmlNamespace> getNamespacesInScope() {
        // Keyed by prefix and sorted by it. Where prefixes collide, the earliest put wins, except
        // that this element's own namespace may replace the XML namespace entry.
        TreeMap<String, XmlNamespace> m = new TreeMap<String, XmlNamespace>();

        // Add the XML namespace
        XmlNamespace ns = XmlNamespace.XML_NAMESPACE;
        m.put(ns.getPrefix(), ns);

        // Add this element's own namespace
        ns = getNamespace();
        m.put(ns.getPrefix(), ns);

        // Add on added namespaces, keeping the first one seen for each prefix
        if (attributes != null) {
            Iterator<XmlNamespace> i = getAttributes().iterator();

            while (i.hasNext()) {
                ns = i.next();
                if (!m.containsKey(ns.getPrefix())) {  // need to add in
                    m.put(ns.getPrefix(), ns);
                }
            }
        }
        // Add in the namespaces of the attribute list
        if (mixedContent != null) {
            Iterator<XmlAttribute>it = getMixedContent().iterator();

            while (it.hasNext()) {
                XmlAttribute mns = it.next();
                ns = mns.getNamespace();
                if (!m.containsKey(ns.getPrefix())) {  // need to add in
                    m.put(ns.getPrefix(), ns);
                }
            }
        }
        // Ancestors are visited by recursion, so each call recomputes the whole chain up to the
        // root. Nearer declarations shadow outer ones with the same prefix.
        XmlElement e = getParentElement();
        if (e != null) {
            Iterator<XmlNamespace> i = e.getNamespacesInScope().iterator();
            while (i.hasNext()) {
                ns = i.next();
                if (!m.containsKey(ns.getPrefix())) {  // need to add in
                    m.put(ns.getPrefix(), ns);
                }
            }
        }
        // Only the root supplies a default empty-prefix entry when none is declared. Children
        // inherit it through the parent's scope.
        if (e == null && !m.containsKey("")) {
            ns = XmlNamespace.NO_NAMESPACE;
            m.put(ns.getPrefix(), ns);
        }

        // copy the Namespaces into the List

        // Put this element's namespace first, followed by the rest
        ArrayList<XmlNamespace> nsl = new ArrayList<XmlNamespace>(m.size());
        nsl.add(getNamespace());
        // Removed from the map so the own namespace is not listed twice.
        m.remove(getNamespacePrefix());
        nsl.addAll(m.values());
        return Collections.unmodifiableList(nsl);
    }

    /**
     * This returns the qualified name of this element.
     *
     * @return qualified name
     */
    public String getQualifiedName() {

        // An empty prefix yields the bare name; otherwise the result has the form prefix:name,
        // such as x:item.
        if ("".equals(namespace.getPrefix())) {
            return getName();
        }
        else {
            return namespace.getPrefix() + ':' + name;
        }
    }
    
    /**
     * This determines whether this Element has any added namespaces.
     *
     * @return <code>true</code> if it does, otherwise <code>false</code>
     */
    public boolean hasAttributes() {
        return ((attributes != null) && !attributes.isEmpty());
    }

    /**
     * This returns the Namespace for this Element.
     *
     * @return the element's Namespace
     */
    public XmlNamespace getNamespace() {
        return namespace;
    }

    /**
     * This determines if this <code>Element</code> has a non-empty
     * attribute list.
     *
     * @return <code>true</code> if it does, otherwise <code>false</code>
     */
    public boolean hasMixedContent() {
        return (mixedContent != null && !mixedContent.isEmpty());
    }

    /**
     * This adds the supplied <code>XmlContent</code>
     * to the end of the list of child <code>XmlContent</code> objects.
     *
     * @param child the child <code>XmlContent</code> to add
     * @return this Element modified
     */
    public XmlElement addContent(XmlContent child) {
        content.add(child);
        return this;
    }
	
    /**
     * Determines whether or not this element is an ancestor of another
     * element.
     * 
     * @param element Element we test ancestorship against
     * @return   true  		if this element is an ancestor of the tested element
     *           false       otherwise
     */
    public boolean isAncestorOf(XmlElement element) {

        // The walk starts at the parent, so an element is never its own ancestor. It stops at the
        // first parent that is not an XmlElement, including null.
        Filter xparent = element.getParent();
        while (xparent instanceof XmlElement) {
            if (xparent == this) {
                return true;
            }
            xparent = xparent.getParent();
        }
        return false;
    }

    /**
     * Creates a String representation of this Element, suitable for
     * debugging.
     *
     * @return String representation of the Element
     */
    @Override
    public String toString() {
            StringBuilder sb = new StringBuilder(64);

            sb.append("[Element: <");
            sb.append(getQualifiedName());
            String NSuri = getNamespaceURI();
            // The namespace part is shown only when the URI is non-empty.
            if (!"".equals(NSuri)) {
                sb.append(" [Namespace: ")
                    .append(NSuri)
                    .append("]");
            }
            sb.append("/>]");
            return sb.toString();
    }

    /**
    * Rejects a document type as child content of an element.
    *
    * @param child the content being added
    * @param index the position of the content
    * @param isAdd whether the content is being added
    */
    @Override
    public void validateChild(XmlContent child, int index, boolean isAdd) {

        // A DocumentType is rejected regardless of the index or whether it is an add or a replace.
        if (child instanceof DocumentType) {
            throw new IllegalAddException("A DocType is not allowed except at the document level");
        }
    }
}
