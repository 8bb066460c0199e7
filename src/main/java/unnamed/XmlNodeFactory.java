/*
 * Creates XML nodes and attaches them to documents and elements. Each convenience method passes
 * line and column -1 to its positional overload. The positional overloads build the node without
 * using line or column. The convenience methods are final, so a subclass that overrides a
 * positional overload changes both paths.
 */
package unnamed;

public class XmlNodeFactory implements NodeFactory {

	@Override
	public void addContent(Filter container, Content c) {
		// Only Document and XmlElement containers are handled; any other Filter fails the
		// XmlElement cast with ClassCastException.
		if (container instanceof Document) {
			((Document) container).addContent(c);
		} else {
			((XmlElement) container).addContent(c);
		}
	}

	@Override
	public final TextNode text(String text) {
		return createText(-1, -1, text);
	}

	@Override
	public final Comment comment(String text) {
		return createComment(-1, -1, text);
	}

	@Override
	public final DocumentType createDocumentType(String elementName, String publicID, String systemID) {
		return createDocumentType(-1, -1, elementName, publicID, systemID);
	}

	@Override
	public TextNode createText(int line, int col, String text) {
		// line and col are accepted but not passed to the node.
		return new TextNode(text);
	}

	@Override
	public final EntityReference createEntityReference(String name, String publicID, String systemID) {
		// Routes to the five-argument positional overload, which keeps both IDs.
		return createEntityReference(-1, -1, name, publicID, systemID);
	}

	@Override
	public final EntityReference entityRef(String name) {
		// Goes to the name-only positional overload, not to the one that takes public and system
		// IDs.
		return createEntityReference(-1, -1, name);
	}

	@Override
	public EntityReference createEntityReference(int line, int col, String name) {
		// Builds a reference that carries only a name.
		return new EntityReference(name);
	}

	@Override
    	public void addMixedContent(XmlElement element, MixedContent c) {
		element.addMixedContent(c);
	}

	@Override
	public MixedContent createMixedContent(String name, String value, ContentType type, Attribute attribute) {
		// MixedContent is built from all four arguments exactly as given.
		return new MixedContent(name, value, type, attribute);
	}

	@Override
	public final XmlElement createElement(String name, Attribute attribute) {
		return createElement(-1, -1, name, attribute);
	}

	@Override
	public XmlElement createElement(int line, int col, String name, Attribute attribute) {
		return new XmlElement(name, attribute);
	}

	@Override
	public void setRootElement(Document doc, XmlElement element) {
		// The root is set through the Document itself.
		doc.setRootElement(element);
	}

	@Override
    public Document createDocument(XmlElement element) {
		return new Document(element);
	}

	@Override
	public DocumentType createDocumentType(int line, int col, String elementName,
	                                               String publicID, String systemID) {
		return new DocumentType(elementName, publicID, systemID);
	}

	@Override
	public final CDataSection createCDATA(String text) {
		// Delegates to the positional createCDATA, which a subclass may override in order to use
		// the position.
		return createCDATA(-1, -1, text);
	}

	@Override
	public Comment createComment(int line, int col, String text) {
		return new Comment(text);
	}

	@Override
	public final ProcessingInstruction processingInstruction(String target, String rawData) {
		return createProcessingInstruction(-1, -1, target, rawData);
	}

	@Override
	public CDataSection createCDATA(int line, int col, String text) {
		// As with the other positional overloads, line and col are ignored here.
		return new CDataSection(text);
	}

	@Override
	public EntityReference createEntityReference(int line, int col, String name, String publicID, String systemID) {
		return new EntityReference(name, publicID, systemID);
	}

	@Override
	public ProcessingInstruction createProcessingInstruction(int line, int col, String target, String rawData) {
		return new ProcessingInstruction(target, rawData);
	}

}
