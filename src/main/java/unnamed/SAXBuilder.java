/*
 * Builds XML documents through a SAX reader and keeps the configured parser for reuse. getBuilder
 * lazily calls createBuilder, which makes a handler from the two factories, copies the text,
 * comment and entity flags onto it, and obtains a reader, possibly wrapped in the filter chain.
 * configureReader then attaches handlers, user features and properties, and fixed entity settings.
 * parse delegates to that parser and drops it afterwards unless cacheBuilder is set. setFeature
 * also drops it, so the next parse rebuilds with the new feature.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jdom2.JDOMException;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLFilter;
import org.xml.sax.XMLReader;

public class SAXBuilder implements DocumentParser {
    /**
     * There is no locking here, so two threads calling this on an empty cache can each build a
     * parser, and the later one is the one kept.
     */
    public final DocumentParser getBuilder() throws JDOMException {
        if (this.cachedBuilder != null) {
            return this.cachedBuilder;
        }
        else {
            DocumentParser newBuilder = this.createBuilder();
            this.cachedBuilder = newBuilder;
            return newBuilder;
        }
    }

    public DocumentParser createBuilder() throws JDOMException {
        SaxHandler builder = this.handlerFactory.create(this.validatorFactory);
        builder.setExpandEntities(this.expandEntities);
        builder.setIgnoringText(this.ignoringText);
        builder.setIgnoringComments(this.ignoringComments);
        XMLReader parser = this.createReader();
        this.configureReader(parser, builder);
        return new ReaderDocumentParser(parser, builder, this.validationMode.isAvailable());
    }

    /**
     * For a chain A whose parent is filter B with no further filter parent, B gets the new reader
     * as parent and A is returned, so events pass through every filter.
     */
    public XMLReader createReader() throws JDOMException {
        XMLReader parser = this.validationMode.createReader();
        XMLFilter filter = this.xmlFilter;
        if (filter != null) {
            // Attach the reader beneath the innermost filter of the chain
            while (filter.getParent() instanceof XMLFilter) {
                filter = (XMLFilter)filter.getParent();
            }
            filter.setParent(parser);
            parser = this.xmlFilter;
        }

        return parser;

    }

    /**
     * The content handler doubles as DTD handler unless one is set, and a ParserErrorHandler is
     * used when no error handler is set.
     */
    public void configureReader(XMLReader parser, SaxHandler contentHandler) throws JDOMException {
        parser.setContentHandler(contentHandler);
        if (this.entityResolver != null) {
            parser.setEntityResolver(this.entityResolver);
        }

        if (this.dtdHandler != null) {
            parser.setDTDHandler(this.dtdHandler);
        }
        else {
            parser.setDTDHandler(contentHandler);
        }

        if (this.errorHandler != null) {
            parser.setErrorHandler(this.errorHandler);
        }
        else {
            parser.setErrorHandler(new ParserErrorHandler());
        }

        // The standard lexical-handler property is tried first, then the older name. If the reader
        // accepts neither, no lexical handler is installed and no error is raised.
        try {
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", contentHandler);
        }
        catch (SAXNotSupportedException | SAXNotRecognizedException e) {
            try {
                parser.setProperty("http://xml.org/sax/handlers/LexicalHandler", contentHandler);
            }
            catch (SAXNotSupportedException | SAXNotRecognizedException ignored) {
            }
        }

        // User features and properties go through the apply methods, so an unsupported name aborts
        // configuration with a JDOMException naming it.
        for (Map.Entry<String, Boolean> entry : this.features.entrySet()) {
            this.applyFeature(parser, entry.getKey(), entry.getValue(), entry.getKey());
        }

        for (Map.Entry<String, Object> entry : this.properties.entrySet()) {
            this.applyProperty(parser, entry.getKey(), entry.getValue(), entry.getKey());
        }

        // These three settings are applied after the user features, so they override any user
        // value for the same names. Readers that lack them are left as they are.
        try {
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        }
        catch (SAXException ignored) {
        }

        try {
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException ignored) {
        }

        try {
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (SAXException ignored) {
        }

        // The declaration handler is only installed when entities are not expanded.
        if (!this.expandEntities) {
            try {
                parser.setProperty("http://xml.org/sax/properties/declaration-handler", contentHandler);
            }
            catch (SAXNotSupportedException | SAXNotRecognizedException ignored) {
            }
        }

    }

    /**
     * Both SAX rejection types become a JDOMException that begins with errorStart and names the
     * reader class.
     */
    public final void applyProperty(XMLReader reader, String property, Object value, String errorStart) throws JDOMException {
        try {
            reader.setProperty(property, value);
        }
        catch (SAXNotSupportedException e) {
            throw new JDOMException(errorStart + " property not supported for SAX driver " + reader.getClass().getName());
        }
        catch (SAXNotRecognizedException e) {
            throw new JDOMException(errorStart + " property not recognized for SAX driver " + reader.getClass().getName());
        }
    }

    public final void applyFeature(XMLReader reader, String feature, boolean value, String errorStart) throws JDOMException {
        try {
            reader.setFeature(feature, value);
        }
        catch (SAXNotSupportedException e) {
            throw new JDOMException(errorStart + " feature not supported for SAX driver " + reader.getClass().getName());
        }
        catch (SAXNotRecognizedException e) {
            throw new JDOMException(errorStart + " feature not recognized for SAX driver " + reader.getClass().getName());
        }
    }
    @Override
    public XmlDocument parse(InputStream in) throws IOException, JDOMException {
        XmlDocument document;
        try {
            document = this.getBuilder().parse(in);
        }
        finally {
            // This runs in finally, so with caching off the parser is dropped even when parsing
            // throws.
            if (!this.cacheBuilder) {
                this.cachedBuilder = null;
            }
        }

        return document;
    }
    public static final ViewModelFactory DEFAULT_HANDLER_FACTORY = new ScopeFactory();
    public static final NodeFactory DEFAULT_VALIDATOR_FACTORY = new XmlNodeFactory();
    /**
     * The constructor replaces null factories with defaults, so these are non-null after
     * construction unless reassigned.
     */
    public XmlReaderFactory validationMode = null;
    public ViewModelFactory handlerFactory = null;
    public NodeFactory validatorFactory = null;
    public final HashMap<String, Boolean> features = new HashMap<String, Boolean>(5);
    public final HashMap<String, Object> properties = new HashMap<String, Object>(5);
    public ErrorHandler errorHandler = null;
    public EntityResolver entityResolver = null;
    public DTDHandler dtdHandler = null;
    public XMLFilter xmlFilter = null;
    public boolean expandEntities = true;
    public boolean ignoringText = false;
    public boolean ignoringComments = false;
    public boolean cacheBuilder = true;
    /**
     * Direct writes to the public configuration fields do not clear this, so they only take effect
     * once the cache is dropped.
     */
    public DocumentParser cachedBuilder = null;
    public void setFeature(String name, boolean state) {
        this.features.put(name, state ? Boolean.TRUE : Boolean.FALSE);
        this.cachedBuilder = null;
    }
    public SAXBuilder(XmlReaderFactory factory, ViewModelFactory handler, NodeFactory validator) {
        // Null arguments fall back to NONVALIDATING and the two DEFAULT factories.
        this.validationMode = factory == null ? ValidationMode.NONVALIDATING : factory;
        this.handlerFactory = handler == null ? DEFAULT_HANDLER_FACTORY : handler;
        this.validatorFactory = validator == null ? DEFAULT_VALIDATOR_FACTORY : validator;
    }
    
    public SAXBuilder() {
        this((XmlReaderFactory)null, (ViewModelFactory)null, (NodeFactory)null);
    }

    
}
