package unnamed;

/**
 * Reads a Content-Disposition style header: first the field type, then its filename and name
 * parameters.
 */
public class ContentDispositionParser extends CharScanner implements NamedFile {
    public StringBuf filename = new StringBuf();
    public StringBuf name = new StringBuf();
    public StringBuf value = new StringBuf();
    public boolean isFormData;

    public ContentDispositionParser() {}

    public ContentDispositionParser(String header) {
        this();
        parse(header);
    }

    @Override
    public void onReady() {
        // The field type is read before the parameters, since both read from the same position.
        parseFieldType();
        parseParameters();
    }

    @Override
    public boolean isDirectory() {
        // True unless the header is form-data without a filename.
        return !isFormData || filename.length() > 0;
    }

    @Override
    public String getFileName() {
        return filename.toString();
    }

    @Override
    public String getName() {
        return name.toString();
    }

    public final void parseFieldType() {
        // If neither prefix is present, isFormData keeps its value.
        if (startsWithIgnoreCase("form-data")) {
            isFormData = true;
        } else if (startsWithIgnoreCase("file")) {
            isFormData = false;
        }
    }

    public final void parseParameters() {
        StringBuf parameterValue;
        // Every parameter starts with ';'. Parameters other than filename and name are read into
        // value and discarded.
        while (startsWithIgnoreCase(";")) {
            if (startsWithIgnoreCase("filename=")) {
                parameterValue = filename;
            } else if (startsWithIgnoreCase("name=")) {
                parameterValue = name;
            } else {
                readValue();
                continue;
            }
            readToken(parameterValue);
        }
    }

    @Override
    public void prepare() {
        // Whitespace is stripped only when there is input. Clear then rewinds position to 0 for
        // parsing.
        if (limit > 0) {
            unescapeQuotes();
        }
        clear();
    }

    /**
     * Values may be quoted with single or double quotes. Unquoted values run until the next ';' or
     * limit.
     */
    public final void readToken(StringBuf cp) {
        // Detect the value surrounded by quotes
        if (isQuote(buffer[position])) {
            // jump over the quote
            position++;
            while (position < limit) {
                // Collect until the end quote
                if (isQuote(buffer[position])) {
                    // Check for escaped quotes
                    if (buffer[position - 1] != '\\') {
                        position++;
                        break;
                    }
                } else if (buffer[position] == '\\' && position + 1 < limit && isQuote(buffer[position + 1])) {
                    // drop the backslash of an escaped quote
                    position++;
                    continue;
                }
                cp.append(buffer[position++]);
            }
        } else {
            while (position < limit) {
                // stop at the end of parameter
                if (buffer[position] == ';') {
                    break;
                }
                cp.append(buffer[position]);
                position++;
            }
        }
    }

    public void clear() {
        filename.reset();
        name.reset();
        isFormData = false;
        position = 0;
    }

    public final void readValue() {
        skipUntilEquals();
        if (position < limit && buffer[position] == '=') {
            //  skip the equals char
            position++;
            readToken(value);
        }
    }

    public final void skipUntilEquals() {
        while (position < limit && buffer[position] != '=' && buffer[position] != ';') {
            position++;
        }
    }

    public final boolean isQuote(char c) {
        return c == '\'' || c == '"';
    }

    /**
     * Compacts the buffer in place and shrinks limit. Whitespace outside quoted runs is dropped; a
     * run opens at a double quote, or at a single quote right after '=', and closes at the same
     * quote. Quoted runs are kept with their quotes. A quote after a backslash neither opens nor
     * closes a run. For example, `a; n="x y"` becomes `a;n="x y"`. The write index never passes
     * read, so copying in place is sound.
     */
    public final void unescapeQuotes() {
        int read = 0;
        // Reads buffer[0], so limit must be positive; prepare checks this before calling.
        char previous = buffer[0];
        int end = this.limit;
        int write = 0;
        outer:
        while (read < end) {
            int next = read + 1;
            char current = buffer[read];
            if ((current == '"' || current == '\'' && previous == '=') && previous != '\\') {
                // Copy the quoted token as it is, up to its closing quote
                int out = write + 1;
                buffer[write] = current;
                while (next < end) {
                    previous = buffer[next - 1];
                    read = next + 1;
                    char quoted = buffer[next];
                    write = out + 1;
                    buffer[out] = quoted;
                    if (quoted == current && previous != '\\') {
                        continue outer;
                    }
                    next = read;
                    out = write;
                }
                write = out;
            } else if (!isWhitespace(current)) {
                // Outside quotes only non-whitespace chars are kept
                previous = buffer[read];
                buffer[write] = previous;
                write++;
            }
            read = next;
        }
        this.limit = write;
    }
}
