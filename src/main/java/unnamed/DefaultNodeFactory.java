/*
 * Builds the node objects of an XML-like tree for a parser or builder. Each final convenience
 * method forwards to a position-taking overload with -1, -1. Those overloads ignore the line and
 * column and just construct the node, so a subclass that overrides an overload also changes what
 * the matching convenience method returns. The other methods link the created nodes: they attach a
 * fragment to an element, append children to a fragment or an element, and add attribute nodes to
 * elements.
 */
package unnamed;

/**
 * Default implementation of XmlNodeFactory
 */
public class DefaultNodeFactory implements XmlNodeFactory {
    @Override
    public final CommentNode comment(String text) {
        // -1 for line and column marks the position as unknown. The overload receives these values
        // but does not use them.
        return createElement(-1, -1, text);
    }

    @Override
    public CommentNode createElement(int startLine, int startCol, String namespaceUri) {
        return new CommentNode(namespaceUri);
    }

    @Override
    public final CdataNode createDoctype(String content) {
        return createCdata(-1, -1, content);
    }

    @Override
    public CdataNode createCdata(int startLine, int startCol, String content) {
        return new CdataNode(content);
    }

    @Override
    public final TextNode text(String content) {
        return createTextNode(-1, -1, content);
    }

    @Override
    public TextNode createTextNode(int startLine, int startCol, String value) {
        return new TextNode(value);
    }

    @Override
    public final EntityRefNode entityRef(String ref) {
        return createEmptyNode(-1, -1, ref);
    }

    @Override
    public final EntityRefNode createAttributeNode(String name, String namespaceUri, String value) {
        return createAttributeNodeNs(-1, -1, name, namespaceUri, value);
    }

    @Override
    public final ProcessingInstructionNode processingInstruction(String target, String data) {
        return createPi(-1, -1, target, data);
    }

    @Override
    public EntityRefNode createEmptyNode(int startLine, int startCol, String namespaceUri) {
        return new EntityRefNode(namespaceUri);
    }

    @Override
    public ProcessingInstructionNode createPi(int startLine, int startCol, String name, String value) {
        return new ProcessingInstructionNode(name, value);
    }

    @Override
    public DocumentNode createDocumentFragment(ElementNode parent) {
        return new DocumentNode(parent);
    }

    /**
     * The link is made by the fragment's attachTo, not by the parent element.
     */
    @Override
    public void setParentNode(DocumentNode fragment, ElementNode parent) {
        fragment.attachTo(parent);
    }

    /**
     * Any parent that is not a DocumentNode is cast to ElementNode, so another TreeNode4 kind
     * fails with ClassCastException.
     */
    @Override
    public void appendNode(TreeNode4 parent, ContentNode child) {
        if (parent instanceof DocumentNode) {
            ((DocumentNode) parent).addChild(child);
        } else {
            ((ElementNode) parent).addChild(child);
        }
    }

    @Override
    public final ElementNode createRootElement(String namespaceUri, XmlNamespace namespaces) {
// Delegates with an unknown position so that subclass overrides of createElementNs also apply to
// root elements.
return createElementNs(-1, -1, namespaceUri, namespaces);
    }

    @Override
    public void appendChild(ElementNode node, AttributeNode parent) {
        // Adds the AttributeNode to the element's attributes; it is not appended as a child.
        node.addAttribute(parent);
    }

    @Override
    public AttributeNode createDocumentType(String rootName, String publicId, AttributeKind systemId, XmlNamespace namespaces) {
return new AttributeNode(rootName, publicId, systemId, namespaces);
    }

    @Override
    public EntityNode createEntity(int startLine, int startCol, String name, String publicId, String systemId) {
        return new EntityNode(name, publicId, systemId);
    }

    @Override
    public final EntityNode createEntityNode(String publicId, String systemId, String content) {
return createEntity(-1, -1, publicId, systemId, content);
    }

    @Override
    public ElementNode createElementNs(int startLine, int startCol, String namespaceUri, XmlNamespace namespaces) {
        return new ElementNode(namespaceUri, namespaces);
    }

    @Override
    public EntityRefNode createAttributeNodeNs(int startLine, int startCol, String name, String namespaceUri, String value) {
return new EntityRefNode(name, namespaceUri, value);
    }
}
