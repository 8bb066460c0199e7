/*
 * Parses a content-type header value into a type, a subtype, a charset and named parameters, and
 * rebuilds a header string from them. setText hands the text over; onTextSet strips whitespace
 * outside quotes and resets all state, then onTextParsed reads the parts in order using the shared
 * position cursor into buffer. For example, "text/html; a=1; charset=utf-8" parses to type "text",
 * subtype "html", parameter a=1 and charset "utf-8".
 */
package unnamed;

public class MimeTypeParser extends MapBase implements ContentType {
    public ListableMap<String> parameters;
    public StringBuilderLite subtype = new StringBuilderLite();
    public StringBuilderLite charset = new StringBuilderLite();
    /**
     * nameBuffer and valueBuffer are scratch buffers for one parameter at a time; storeParameter
     * empties them after each one.
     */
    public StringBuilderLite valueBuffer = new StringBuilderLite();
    public StringBuilderLite nameBuffer = new StringBuilderLite();
    public StringBuilderLite type = new StringBuilderLite();

    public MimeTypeParser() {
        this.parameters = new ListableMap<>();
    }

    public MimeTypeParser(String text) {
        this();
        setText(text);
    }

    private void clear() {
        this.type.reset();
        this.subtype.reset();
        this.charset.reset();
        this.nameBuffer.reset();
        this.valueBuffer.reset();
        this.parameters.clear();
        // Resetting position is needed so that the next parse starts reading at the beginning of
        // the new text.
        this.position = 0;
    }

    @Override
    public void onTextSet() {
        // The length check keeps stripWhitespace from reading buffer[0] when the text is empty.
        if (this.length > 0) {
            stripWhitespace();
        }
        clear();
    }

    // Compacts the buffer in place, dropping whitespace outside of quoted sections.
    private void stripWhitespace() {
        int read = 0;
        char previous = this.buffer[0];
        int end = this.length;
        int write = 0;

        // For example, text/plain; x = "a b" becomes text/plain;x="a b": spaces outside the quotes
        // are dropped and the quoted text is copied unchanged.
        outer:
        while (read < end) {
            int next = read + 1;
            char current = this.buffer[read];
            if (current == '\"' && previous != '\\') {
                int quoted = write + 1;
                this.buffer[write] = current;
                while (next < end) {
                    previous = this.buffer[next - 1];
                    read = next + 1;
                    char inner = this.buffer[next];
                    write = quoted + 1;
                    this.buffer[quoted] = inner;
                    if (inner == '\"' && previous != '\\') {
                        continue outer;
                    }
                    next = read;
                    quoted = write;
                }
                write = quoted;
            } else if (!isWhitespace(current)) {
                previous = this.buffer[read];
                this.buffer[write] = previous;
                write++;
            }
            read = next;
        }
        this.length = write;
    }

    @Override
    public void onTextParsed() {
        parseType();
        // Skips the '/' at which parseType stopped. If the text has no '/', this moves past the
        // end and the subtype stays empty.
        this.position++;
        parseSubtype();
        parseParameters();
    }

    private void parseParameters() {
        // Parsing stops at the charset parameter, so anything written after it is not read.
        while (consumeIgnoreCase(";")) {
            if (consumeIgnoreCase("charset=")) {
                parseCharset();
                return;
            } else {
                parseParameter();
                storeParameter();
            }
        }
    }

    private void parseParameter() {
        parseParameterName();
        // Skips the '=' at which parseParameterName stopped.
        this.position++;
        parseParameterValue();
    }

    private void parseParameterName() {
        while (true) {
            int i = this.position;
            if (i >= this.length || this.buffer[i] == '=') {
                return;
            }
            this.nameBuffer.append(this.buffer[i]);
            this.position++;
        }
    }

    private void parseParameterValue() {
        // The value may be in single or double quotes; the quotes themselves are not kept in
        // valueBuffer.
        if (isQuote(this.buffer[this.position])) {
            this.position++;
            while (true) {
                int j = this.position;
                if (j >= this.length
                        || isQuote(this.buffer[j]) && this.buffer[this.position++ - 1] != '\\') {
                    return;
                }
                this.valueBuffer.append(this.buffer[this.position++]);
            }
        } else {
            while (true) {
                int pos = this.position;
                if (pos < this.length && this.buffer[pos] != ';') {
                    this.valueBuffer.append(this.buffer[pos]);
                    this.position++;
                } else {
                    return;
                }
            }
        }
    }

    private boolean isQuote(char c) {
        return c == '\'' || c == '\"';
    }

    private void storeParameter() {
        putParameter(this.nameBuffer, this.valueBuffer);
        this.nameBuffer.reset();
        this.valueBuffer.reset();
    }

    /**
     * A quoted charset keeps both of its quotes, so charset="utf-8" is stored as "utf-8" with the
     * quote marks. An unquoted charset is read up to the next ';' or the end of the text.
     */
    public final void parseCharset() {
        if (this.buffer[this.position] == '\"') {
            this.charset.append('\"');
            this.position++;
            while (true) {
                int j = this.position;
                if (j >= this.length) {
                    return;
                }
                this.charset.append(this.buffer[j]);
                char[] chars = this.buffer;
                int current = this.position;
                this.position = current + 1;
                if (chars[current] == '\"' && chars[current - 1] != '\\') {
                    return;
                }
            }
        } else {
            while (true) {
                int pos = this.position;
                if (pos >= this.length || this.buffer[pos] == ';') {
                    return;
                }
                this.charset.append(this.buffer[pos]);
                this.position++;
            }
        }
    }

    private void parseType() {
        while (true) {
            int i = this.position;
            if (i >= this.length) {
                return;
            }
            char c = this.buffer[i];
            if (c != '/') {
                this.type.append(c);
                this.position++;
            } else {
                return;
            }
        }
    }

    public final void parseSubtype() {
        while (true) {
            int i = this.position;
            if (i >= this.length) {
                return;
            }
            char c = this.buffer[i];
            if (c != ';') {
                this.subtype.append(c);
                this.position++;
            } else {
                return;
            }
        }
    }

    /**
     * The charset is always written before the other parameters, whatever its place in the input,
     * so "text/html;a=1;charset=utf-8" is rebuilt as "text/html; charset=utf-8; a=1".
     */
    public final String buildHeaderValue() {
        StringBuilder result = new StringBuilder();
        StringBuilderLite type = this.type;
        if (type != null) {
            result.append(type);
            result.append("/");
            result.append(this.subtype);
        }
        if (this.charset.length() > 0) {
            result.append("; charset=");
            result.append(this.charset);
        }
        return appendParameters(result);
    }

    public final String appendParameters(StringBuilder sb) {
        for (String s : this.parameters) {
            String keyValue = this.parameters.get(s);
            sb.append("; ");
            sb.append(s);
            // A parameter with a null value is written as its name alone, with no '='.
            if (keyValue != null) {
                sb.append("=");
                sb.append(keyValue);
            }
        }
        return sb.toString();
    }

    @Override
    public String getMainType() {
        return this.type.toString();
    }

    @Override
    public String getSubtype() {
        return this.subtype.toString();
    }

    @Override
    public String getParameter(String key) {
        return this.parameters.get(key);
    }

    public final void putParameter(StringBuilderLite name, StringBuilderLite builderLite) {
        this.parameters.put(name.toString(), builderLite.toString());
    }

    /**
     * Returns the charset text exactly as it was parsed, including any quotes.
     */
    @Override
    public String getDisplayName() {
        return this.charset.toString();
    }

    @Override
    public String toString() {
        return buildHeaderValue();
    }
}
