/*
 * Writes XML straight to an OutputStream as UTF-8 bytes, through flat tag calls such as writeTag
 * and writeTextElement or through nested Element2 builders. An Element2 writes its start tag as
 * soon as it is made and leaves it open, so attributes can be appended until the first child or
 * text closes it with '>'. closeElement then writes an end tag or a self-closing '/>' and returns
 * the parent, so calls chain down and back up the tree. IOExceptions from the stream go to
 * ExceptionUtils.rethrow, and nothing is buffered or escaped here.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class XmlWriter {
    public org.slf4j.Logger logger = LoggerFactory.getLogger(XmlWriter.class);
    /**
     * Read by writeNewlineIfPending, which writes a newline only while this is true.
     */
    public boolean pendingNewline = false;
    public final OutputStream out;
    public final Charset utf8;

    public enum TagType {
        OPENING,
        CLOSING,
        NO_CONTENT
    }

    public class Element2 {
        public final Element2 parent;
        public final String prefix;
        public final String localName;
        /**
         * True once this element's start tag has been closed with '>'. It decides between an end
         * tag and '/>' on close, and whether a child or text must first close the start tag.
         */
        public boolean open = false;

        /**
         * Writes '<' and the optionally prefixed name, leaving the tag open for attributes.
         */
        public Element2(Element2 parent, String prefix, String localName) {
            this.parent = parent;
            this.localName = localName;
            this.prefix = prefix;
            XmlWriter.writeString(XmlWriter.this, "<");
            if (prefix != null) {
                XmlWriter.writeString(XmlWriter.this, prefix);
                XmlWriter.writeString(XmlWriter.this, ":");
            }
            XmlWriter.writeString(XmlWriter.this, localName);
        }

        /**
         * Also declares namespaceUrl for prefix inside the start tag, as
         * xmlns:prefix="namespaceUrl".
         */
        public Element2(Element2 parent, String namespaceUrl, String prefix, String localName) {
            this.parent = parent;
            this.localName = localName;
            this.prefix = prefix;
            XmlWriter.writeString(XmlWriter.this, "<");
            if (prefix != null) {
                XmlWriter.writeString(XmlWriter.this, prefix);
                XmlWriter.writeString(XmlWriter.this, ":");
            }
            XmlWriter.writeString(XmlWriter.this, localName);
            XmlWriter.writeString(XmlWriter.this, " ");
            XmlWriter.writeString(XmlWriter.this, "xmlns:" + prefix + "=\"");
            XmlWriter.writeString(XmlWriter.this, namespaceUrl);
            XmlWriter.writeString(XmlWriter.this, "\"");
        }

        public Element2(Element2 parent, String localName) {
            this(parent, null, localName);
        }

        public Element2 startChild(String prefix, String name) {
            return startChildElement(prefix, name, true);
        }

        public Element2 startChildElement(String prefix, String name, boolean newLine) {
            // The first child closes the parent's start tag; later children find it already closed
            // and skip this step.
            if (!this.open) {
                closeOpenTag(newLine);
            }
            return new Element2(this, prefix, name);
        }

        public Element2 startChildWithPrefix(String namespaceUrl, String prefix, String name) {
            if (!this.open) {
                // Always closes with the newline variant, unlike startChildElement, whose newLine
                // flag the caller chooses.
                closeStartTag();
            }
            return new Element2(this, namespaceUrl, prefix, name);
        }

        public Element2 end() {
            return closeElement(false);
        }

        /**
         * Closes this element and returns its parent, which is null for a root. Example:
         * startElement("a"), then startChild(null, "b"), b.end() and a.end() writes <a><b/></a>,
         * because b never closed its start tag while a did.
         */
        public Element2 closeElement(boolean newLine) {
            if (this.open) {
                if (this.prefix != null) {
                    XmlWriter.writeString(XmlWriter.this, "</" + this.prefix + ":" + this.localName + ">");
                    XmlWriter.this.writeNewlineIfPending();
                } else {
                    XmlWriter.writeString(XmlWriter.this, "</" + this.localName + ">");
                    XmlWriter.this.writeNewlineIfPending();
                }
                if (newLine) {
                    XmlWriter.this.writeNewlineIfPending();
                }
                return this.parent;
            }
            if (newLine) {
                XmlWriter.this.writeNewlineIfPending();
            }
            return closeEmptyElement();
        }

        public Element2 closeStartTag() {
            return closeOpenTag(true);
        }

        public Element2 closeOpenTag(boolean newLine) {
            // Set before writing, so later calls see the start tag as closed.
            this.open = true;
            XmlWriter.writeString(XmlWriter.this, ">");
            if (newLine) {
                XmlWriter.this.writeNewlineIfPending();
            }
            return this;
        }

        public Element2 closeEmptyElement() {
            return closeEmptyElementWithNewline(true);
        }

        public Element2 closeEmptyElementWithNewline(boolean newLine) {
            XmlWriter.writeString(XmlWriter.this, "/>");
            if (newLine) {
                XmlWriter.this.writeNewlineIfPending();
            }
            return this.parent;
        }

        /**
         * Must run before any child or text, since it writes into the still-open start tag; a null
         * value becomes name="".
         */
        public Element2 attribute(String name, String value) {
            XmlWriter.writeString(XmlWriter.this, " ");
            XmlWriter.writeString(XmlWriter.this, name);
            XmlWriter.writeString(XmlWriter.this, "=");
            XmlWriter.writeChar(XmlWriter.this, '\"');
            if (value == null) {
                value = "";
            }
            XmlWriter.writeString(XmlWriter.this, value);
            XmlWriter.writeChar(XmlWriter.this, '\"');
            return this;
        }

        public Element2 writeInlineText(String text) {
            return writeInlineText(text, true);
        }

        public Element2 writeInlineText(String text, boolean appendNewline) {
            // Text closes the start tag first if it is still open.
            if (!this.open) {
                closeOpenTag(appendNewline);
            }
            XmlWriter.writeString(XmlWriter.this, text);
            return this;
        }
    }

    public XmlWriter(OutputStream out) {
        this.out = out;
        // Resolved once and reused by writeRaw for every string.
        this.utf8 = utf8Charset();
    }

    public static Charset utf8Charset() {
        return Charset.forName("UTF-8");
    }

    /**
     * Encodes as UTF-8 and writes the bytes unchanged, so markup characters in text pass through;
     * any escaping is up to the caller.
     */
    public final void writeRaw(String text) {
        try {
            byte[] bytes = text.getBytes(this.utf8);
            this.out.write(bytes);
        } catch (IOException e) {
            ExceptionUtils.rethrow(e);
        }
    }

    public final void writeCharacter(char c) {
        try {
            // OutputStream.write(int) keeps only the low eight bits of the char.
            this.out.write(c);
        } catch (IOException e) {
            ExceptionUtils.rethrow(e);
        }
    }

    public void writeXmlDeclaration() {
        // Ends with a newline, so the first element starts on its own line.
        String xmlDecl = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n";
        writeRaw(xmlDecl);
    }

    public void writeTag(String prefix, String tagName, TagType type) {
        writeTagInternal(prefix, null, tagName, type);
    }

    /**
     * A null or empty prefix selects the unprefixed forms, which ignore namespaceUrl. writeTag
     * passes null for namespaceUrl, so the xmlns forms are reached only by calling this method
     * directly. Example: prefix "d", tag "href" and OPENING write <d:href>.
     */
    public void writeTagInternal(String prefix, String namespaceUrl, String tagName, TagType type) {
        if (prefix != null && prefix.length() > 0) {
            switch (type) {
                case OPENING:
                    if (namespaceUrl != null) {
                        writeRaw("<" + prefix + ":" + tagName + " xmlns:" + prefix + "=\"" + namespaceUrl + "\">");
                        return;
                    } else {
                        writeRaw("<" + prefix + ":" + tagName + ">");
                        return;
                    }
                case CLOSING:
                    writeRaw("</" + prefix + ":" + tagName + ">");
                    // A prefixed closing tag gets a newline only when one is pending, while the
                    // unprefixed closing tag below always appends one.
                    writeNewlineIfPending();
                    return;
                default:
                    if (namespaceUrl != null) {
                        writeRaw("<" + prefix + ":" + tagName + " xmlns:" + prefix + "=\"" + namespaceUrl + "\"/>");
                        return;
                    } else {
                        writeRaw("<" + prefix + ":" + tagName + "/>");
                        return;
                    }
            }
        }
        switch (type) {
            case OPENING:
                writeRaw("<" + tagName + ">");
                break;
            case CLOSING:
                writeRaw("</" + tagName + ">\n");
                break;
            default:
                writeRaw("<" + tagName + "/>");
                break;
        }
    }

    public void writeTextElement(String prefix, String tagName, String text) {
        // Null text gives a self-closing tag such as <p:t/> rather than an empty open and close
        // pair.
        if (text == null) {
            emptyPrefixedTag(prefix, tagName);
            return;
        }
        writeTag(prefix, tagName, TagType.OPENING);
        writeRaw(text);
        writeTag(prefix, tagName, TagType.CLOSING);
    }

    public void startTag(String tagName) {
        writeTag(null, tagName, TagType.OPENING);
    }

    public Element2 startElement(String localName) {
        return new Element2((Element2) null, localName);
    }

    public void startPrefixedTag(String prefix, String tagName) {
        writeTag(prefix, tagName, TagType.OPENING);
    }

    public Element2 startPrefixedElement(String prefix, String localName) {
        return new Element2((Element2) null, prefix, localName);
    }

    public void endTag(String tagName) {
        writeTag(null, tagName, TagType.CLOSING);
    }

    public void endPrefixedTag(String prefix, String tagName) {
        writeTag(prefix, tagName, TagType.CLOSING);
    }

    public void emptyTag(String tagName) {
        writeTag(null, tagName, TagType.NO_CONTENT);
    }

    public void emptyPrefixedTag(String prefix, String tagName) {
        writeTag(prefix, tagName, TagType.NO_CONTENT);
    }

    public void writeText(String text) {
        writeRaw(text);
    }

    public void writeNewlineIfPending() {
        if (this.pendingNewline) {
            // Appends a line break only when the pending flag is set; otherwise nothing is
            // written.
            writeRaw("\n");
        }
    }

    public void flush() {
        try {
            this.out.flush();
        } catch (IOException e) {
            ExceptionUtils.rethrow(e);
        }
    }

    /**
     * Static forwarders that Element2 uses to reach the enclosing writer.
     */
    public static void writeString(XmlWriter writer, String value) {
        writer.writeRaw(value);
    }

    public static void writeChar(XmlWriter writer, char value) {
        writer.writeCharacter(value);
    }
}
