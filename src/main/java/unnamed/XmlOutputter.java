/*
 * Writes XML nodes to a Writer or a String through a pluggable content writer, using a format held
 * by the instance. The constructor fills in defaults for a null format or processor. Each output
 * method hands the node, the writer and the format to the processor and then flushes. The string
 * variants run the same path into a StringWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class XmlOutputter implements Cloneable {
    
    public static final DefaultProcessor DEFAULT_PROCESSOR = new DefaultProcessor();
    public Document format = null;
    public ContentWriter processor = null;
    public XmlOutputter() {
        this(null, null);
    }

    public XmlOutputter(final Document newFormat, final ContentWriter newProcessor) {
        // A given format is cloned, so later changes to the caller's object do not reach this
        // outputter. A null format falls back to the default format.
        format = (newFormat == null ? Document.defaultFormat() : newFormat.clone());
        // A null processor falls back to one shared DefaultProcessor instance.
        processor = (newProcessor == null ? DEFAULT_PROCESSOR : newProcessor);
    }


    /** overrides Object.clone */
    @Override
    public XmlOutputter clone() {
        try {
            // Object.clone copies field references, so the copy shares the same format and
            // processor objects with the original.
            return (XmlOutputter) super.clone();
        } catch (CloneNotSupportedException e) {
            // Should never happen since we are Cloneable
            throw new RuntimeException(e.toString());
        }
    }
    public static final class DefaultProcessor extends AbstractContentWriter {
        public DefaultProcessor() { }
    }
    public final void outputElement(final DocumentType element, final Writer out) throws IOException {
        // The flush happens after the processor writes, so buffered output reaches the target
        // before the method returns.
        processor.writeDocumentType(out, format, element);
        out.flush();
    }
    public final void outputDocument(final ProcessingInstruction doc, final Writer out) throws IOException {
        processor.writeProcessingInstruction(out, format, doc);
        out.flush();
    }
    public final String elementToString(final DocumentType element) {

        final StringWriter out = new StringWriter();

        try {
            // StringWriter writes to memory, so the IOException is swallowed and the buffered text
            // is returned.
            outputElement(element, out);
        } catch (IOException e) {} // can't happen
        return out.toString();
    }

    
    public final String documentToString(final ProcessingInstruction doc) {

        final StringWriter out = new StringWriter();

        try {
            outputDocument(doc, out);
        } catch (IOException e) {} // can't happen
        return out.toString();
    }

    public final void outputContent(final Comment lastNode, final Writer out) throws IOException {
        processor.writeComment(out, format, lastNode);
        out.flush();
    }
    public final String contentToString(final Comment lastNode) {

        final StringWriter out = new StringWriter();

        try {
            outputContent(lastNode, out);
        } catch (IOException e) {} // can't happen
        return out.toString();
    }
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("XMLOutputter").append("[");
        buffer.append("omitDeclaration = ")
                .append(format.omitDeclaration);
        buffer.append(", ");
        buffer.append("encoding = ")
                .append(format.encoding);
        buffer.append(", ");
        buffer.append("omitEncoding = ")
                .append(format.omitEncoding);
        buffer.append(", ");
        buffer.append("indent = '")
                .append(format.indent).append("'");
        buffer.append(", ");
        buffer.append("expandEmptyElements = ")
                .append(format.expandEmptyElements);
        buffer.append(", ");
        buffer.append("lineSeparator = '");
        // Line separator characters are shown escaped so they stay readable. Carriage return,
        // newline and tab become \r, \n and \t.
        for (final char ch : format.lineSeparator.toCharArray()) {
            switch (ch) {
                case '\r':
                    buffer.append("\\r");
                    break;
                case '\n':
                    buffer.append("\\n");
                    break;
                case '\t':
                    buffer.append("\\t");
                    break;
                default:
                    // Any other character prints as its numeric code in brackets; a space, for
                    // example, prints as [32].
                    buffer.append("["+(int)ch+"]");
                    break;
            }
        }
        buffer.append("'");
        buffer.append(", ");
        buffer.append("textMode = ")
                .append(format.textMode + "]");
        return buffer.toString();
    }
}
