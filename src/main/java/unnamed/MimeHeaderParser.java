/*
 * Parses a content-type style value, type/subtype followed by ;name=value parameters and an
 * optional charset, out of the CharScanner buffer, and rebuilds a header string from the parts.
 * prepare must run before onReady: it strips whitespace outside quotes, empties the previous
 * results and sets position back to 0. onReady then reads the type up to '/', the subtype up to
 * ';', and the parameters. Results live in the StringBuilderLite fields and the parameters map,
 * which clear resets for each parse.
 */
package unnamed;

public class MimeHeaderParser extends CharScanner implements Body {

    public StringBuilderLite subtype = new StringBuilderLite();
    public StringBuilderLite charset = new StringBuilderLite();
    public StringBuilderLite parameterValue = new StringBuilderLite();
    public StringBuilderLite parameterName = new StringBuilderLite();
    public StringBuilderLite type = new StringBuilderLite();
    public KeyedValueMap<String> parameters = new KeyedValueMap<>();

    private boolean isQuote(char input) {
        return input == '\'' || input == '"';
    }

    public MimeHeaderParser() {
    }

    // Compacts the buffer by dropping whitespace outside of quoted sections.
    private void unescape() {
        // curChar holds the previous kept character, so a quote that follows a backslash does not
        // open or close a quoted section.
        char curChar = buffer[0];
        int writeIndex = 0;

        // writeIndex never passes curIndex, so the buffer can be compacted in place; for example,
        // text / html; a="x y" becomes text/html;a="x y".
        for(int curIndex = 0, buffLength = length; curIndex < buffLength;) {
            char nextChar = buffer[curIndex++];

            if(nextChar == '"' && curChar != '\\') {
                buffer[writeIndex++] = nextChar;

                while(curIndex < buffLength) {
                    curChar = buffer[curIndex-1];
                    nextChar = buffer[curIndex++];
                    buffer[writeIndex++] = nextChar;

                    if(nextChar == '"' && curChar != '\\')
                        break;
                }
            }
            else if(!isWhitespace(nextChar)) {
                curChar = nextChar;
                buffer[writeIndex++] = nextChar;
            }
        }

        // Shrinking length hides the leftover characters at the end of the buffer from all later
        // reads.
        length = writeIndex;
    }

    private void clear() {
        type.reset();
        subtype.reset();
        charset.reset();
        parameterName.reset();
        parameterValue.reset();
        parameters.clear();
        // Rewinding position here is what lets onReady read from the start of the compacted
        // buffer.
        position = 0;
    }

    public MimeHeaderParser(String value) {
        this();
        setInput(value);
    }

    private void storeParameter() {
        putParameter(parameterName, parameterValue);
        parameterName.reset();
        parameterValue.reset();
    }

    private void parseParameter() {
        readName();
        // Skips the '=' on which readName stopped.
        position++;
        readValue();
    }

    private void readName() {
        while(position < length) {
            
            char lastChar = buffer[position];
            if (lastChar == '=')
                break;
            parameterName.append(lastChar);
            position++;
        }
    }
    
    private void readType() {
        while(position < length) {

            char lastChar = buffer[position];
            if(lastChar == '/')
                return;
            type.append(lastChar);
            position++;
        }
    }

    /**
     * Because unescape removed the spaces, "; charset=" in the input is matched here as ";"
     * followed by "charset=".
     */
    private void parseParameters() {
        final String SEMICOLON = ";";
        
        while(startsWithIgnoreCase(SEMICOLON)) {
            // Reading a charset ends parameter parsing, so any parameters after charset are not
            // read.
            if (startsWithIgnoreCase("charset=")) {
                readQuotedOrToken();
                return;
            }
            
            parseParameter();
            storeParameter();
        }
    }

    /**
     * A quoted charset keeps its quotes, so charset="utf-8" stores "utf-8" with both quote marks;
     * an unquoted one runs up to the next ';' or the end.
     */
    public final void readQuotedOrToken() {
        if (buffer[position] == '"') {
            charset.append('"');
            position++;
            
            while (position < length) {
                charset.append(buffer[position]);
                if (buffer[position++] == '"' 
                        && buffer[position -2] != '\\')
                    return;
            }
        }
        else {
            while (position < length) {
                if (buffer[position] == ';')
                    break;
                charset.append(buffer[position]);
                position++;
            }
        }
    }

    /**
     * Stops on ';' without consuming it, so parseParameters can match the separator.
     */
    public final void readSubtype() {
        while(position < length) {
            char lastChar = buffer[position];
            if(lastChar == ';')
                return;
            subtype.append(lastChar);
            position++;
        }
    }

    public final void putParameter(StringBuilderLite name, StringBuilderLite value) {
        parameters.put(name.toString(), value.toString());
    }

    /**
     * Quote marks are not stored, and either ' or " can open or close a quoted value; an unquoted
     * value stops before ';'.
     */
    private void readValue() {
        if(isQuote(buffer[position])) {
            position++;
            // stops at an unescaped closing quote
            while(true) {
                if(position >= length || isQuote(buffer[position]) && buffer[position++ - 1] != '\\')
                    return;
                parameterValue.append(buffer[position++]);
            }
        }
        else {
            while(position < length) {
                char lastChar = buffer[position];
                if(lastChar == ';')
                    break;
                parameterValue.append(lastChar);
                position++;
            }
        }
    }

    @Override
    public String getCharset() {
        return charset.toString();
    }
    
    /**
     * Each parameter is written as "; name", with "=value" only when its value is non-null; the
     * returned string includes whatever the builder already held.
     */
    public final String appendParameters(final StringBuilder builder) {
        for(String name : parameters) {
            String value = parameters.get(name);
            builder.append("; ");
            builder.append(name);
            if(value != null) {
                builder.append("=");
                builder.append(value);
            }
        }

        return builder.toString();
    }

    @Override
    public String getParameter(String name) {
        return parameters.get(name);
    }

    @Override
    public void onReady() {
        readType();     
        // Skips the '/' that ended the type.
        position++;
        readSubtype();       
        parseParameters();
    }

    /**
     * unescape reads buffer[0], so it runs only on non-empty input.
     */
    @Override
    public void prepare() {
        if(length > 0)
            unescape();

        clear();
    }

    /**
     * For type text, subtype html, charset utf-8 and a parameter a=b, this builds "text/html;
     * charset=utf-8; a=b".
     */
    public final String buildHeader() {
        StringBuilder builder = new StringBuilder();
        if(type != null)
            builder.append(type).append("/").append(subtype);
        if(charset.length() > 0)
            builder.append("; charset=").append(charset);

        return appendParameters(builder);
    }

    @Override
    public String toString() {
        return buildHeader();
    }

    @Override
    public String getType() {
        return type.toString();
    }

    @Override
    public String getSubtype() {
        return subtype.toString();
    }
}
