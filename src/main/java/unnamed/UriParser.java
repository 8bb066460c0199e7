/*
 * Parses a URI held in the inherited character buffer up to limit, advancing the inherited
 * position as it reads. Each part is a StringSegment, an offset and length into the buffer turned
 * into a String on first toString. onTextSet clears the state; onTextParsed then reads a path and
 * query when the text starts with '/', otherwise a scheme, host, optional port, path and query.
 * Path segments and matrix parameters are decoded by copying characters back into the buffer in
 * place.
 */
package unnamed;

import java.io.Serializable;

public class UriParser extends MapBase implements DomainInfo {

    public ParamMap parsedQuery;
    public PathProcessor parsedPath;

    public int port;

    public StringSegment host;
    public StringSegment path;
    public StringSegment query;
    public StringSegment scheme;

    public StringSegment paramName;
    public StringSegment paramValue;

    /**
     * flushParam adds a pair here only when both its name and value are non-empty.
     */
    public MatrixParameters matrixParams;

    public class MatrixParameters extends ListableMap<String> {
        public MatrixParameters() {
            super();
        }

        /**
         * Iterates the outer matrixParams field; entries a=1 and b with a null value give
         * ";a=1;b", in the map's iteration order.
         */
        public final String joinParams() {
            StringBuilder sb = new StringBuilder();
            for (String key : matrixParams) {
                String value = matrixParams.get(key);
                sb.append(";").append(key);
                if (value != null) {
                    sb.append("=").append(value);
                }
            }
            return sb.toString();
        }

        @Override
        public String toString() {
            return joinParams();
        }
    }

    /**
     * Inner class, so toString reads the enclosing parser's buffer; off and len give the range and
     * value caches the built String.
     */
    public class StringSegment implements Serializable {
        public int len;
        public String value;
        public int off;

        public StringSegment() {
        }

        public void clear() {
            value = null;
            len = 0;
        }

        public int length() {
            return this.value != null ? value.length() : len;
        }

        @Override
        public String toString() {
            // Builds the String once and only when len is positive; an empty or cleared segment
            // returns null, which getPayload and getPath treat as absent.
            if (value == null && len > 0) {
                value = new String(buffer, off, len);
            }
            return value;
        }
    }

    public UriParser(String str) {
        matrixParams = new MatrixParameters();
        host = new StringSegment();
        path = new StringSegment();
        query = new StringSegment();
        scheme = new StringSegment();
        paramName = new StringSegment();
        paramValue = new StringSegment();
        setText(str);
    }

    public UriParser() {
        matrixParams = new MatrixParameters();
        host = new StringSegment();
        path = new StringSegment();
        query = new StringSegment();
        scheme = new StringSegment();
        paramName = new StringSegment();
        paramValue = new StringSegment();
    }

    // Decoded characters are written back in place, so the path segment may end up shorter than the input.
    public final void parsePath() {
        boolean escaped;
        // Example "/a;x=1/b": the first pass copies "/a" to indexes 0 and 1 and reads x=1 from
        // indexes 3 to 5, then the second pass writes "/b" over indexes 2 and 3, giving path
        // "/a/b" with offset 0 and length 4.
        int offset = position;
        int i = offset;
        do {
            escaped = consumeIgnoreCase("/");
            if (escaped) {
                // i is the write index and position the read index; i never passes position, so
                // each copy lands on text already read.
                buffer[i++] = '/';
                while (position < limit) {
                    char c = buffer[position];
                    if (c == ';') {
                        while (consumeIgnoreCase(";")) {
                            parseParamPair();
                            // flushParam turns name and value into cached Strings before a later
                            // path copy overwrites the buffer cells they point at.
                            flushParam();
                        }
                        break;
                    }

                    if (c == '%') {
                        scanPercentEncoded();
                    } else if (!isPchar(c)) {
                        break;
                    }
                    // When decoding succeeds, position now points at the cell holding the decoded
                    // character, so this copy takes that character instead of the escape.
                    buffer[i++] = buffer[position++];
                }
            }
        } while (escaped);

        path.len = i - offset;
        path.off = offset;
    }

    /**
     * For "%41", decodeHexAt gives 65, isValidUtf8Lead takes the single-byte route and
     * decodeUtf8Continuation writes 'A' over the final '1' and moves position there;
     * writeDecodedChar runs only when that check returns false.
     */
    public final void scanPercentEncoded() {
        int value = decodeHexAt(position);
        if (!isValidUtf8Lead(value)) {
            writeDecodedChar(value);
        }
    }

    public final boolean isPchar(char c) {
        return c == '&' || c == '=' || c == '+' || c == '@' || c == '$' || c == ',' || c == ':' || isUnreserved(c);
    }

    /**
     * Reads the count of continuation bytes from the lead byte's high bits and keeps only its
     * payload bits: 0xxxxxxx has none, 110xxxxx one, up to 1111110x with five; any other pattern
     * returns false.
     */
    public final boolean isValidUtf8Lead(int value) {
        if ((value & 0x80) == 0) {
            return checkUtf8Bytes(value, 0);
        } else if ((value & 0xe0) == 0xc0) {
            return checkUtf8Bytes(value & 0x1f, 1);
        } else if ((value & 0xf0) == 0xe0) {
            return checkUtf8Bytes(value & 0x0f, 2);
        } else if ((value & 0xf8) == 0xf0) {
            return checkUtf8Bytes(value & 0x07, 3);
        } else if ((value & 0xfc) == 0xf8) {
            return checkUtf8Bytes(value & 0x03, 4);
        } else if ((value & 0xfe) == 0xfc) {
            return checkUtf8Bytes(value & 0x01, 5);
        } else {
            return false;
        }
    }

    public final boolean checkUtf8Bytes(int leadBits, int remaining) {
        // Each continuation byte takes three characters, so a lead with one continuation needs
        // position + 3 below limit.
        if ((position + (remaining * 3)) >= limit) {
            return false;
        }
        return decodeUtf8Continuation(leadBits, remaining, position);
    }

    public final boolean writeDecodedChar(int value) {
        if (position + 2 < limit) {
            buffer[position += 2] = intToChar(value);
        }
        return true;
    }

    public final char intToChar(int value) {
        return (char) value;
    }

    // Each continuation byte is expected as a further "%XX" triplet.
    public final boolean decodeUtf8Continuation(int result, int remaining, int pos) {
        while (remaining-- > 0) {
            if (buffer[pos] != '%') {
                return false;
            }
            pos += 3;
            int v = decodeHexAt(pos);
            if ((v & 0xc0) != 0x80) {
                return false;
            }
            // Example "%C3%A9": lead 0xC3 leaves 3 with one continuation 0xA9, and (3 << 6) | 0x29
            // gives 233, written at the final '9' of the second escape.
            result = (result << 6) | (v & 0x3f);
        }
        pos += 2;

        if (pos < limit) {
            buffer[position = pos] = intToChar(result);
        }
        return true;
    }

    public final boolean isHexDigit(char ch) {
        return (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f') || (ch >= 'A' && ch <= 'F');
    }

    public final boolean isSchemeChar(char ch) {
        return isAlnum(ch) || ch == '-' || ch == '+' || ch == '.';
    }

    public final void parseSchemeAndAuthority() {
        parseScheme();
        parseAuthority();
    }

    public final void parseAuthority() {
        parseHost();
        if (consumeIgnoreCase(":")) {
            parsePort();
        }
        parseQuery();
    }

    public final void parsePort() {
        while (position < limit && isDigit(buffer[position])) {
            // port is zeroed in onTextSet because digits are added onto its current value; "80"
            // gives 0 * 10 + 8, then 8 * 10 + 0 = 80.
            port = port * 10 + buffer[position] - '0';
            position++;
        }
    }

    public final void parseHost() {
        int offset = position;
        while (position < limit) {
            char c = buffer[position];
            // Anything else, including '@', stays in the host; "a.b:80/x" gives host "a.b" and
            // leaves position on ':'.
            if (c == '/' || c == ':' || c == '?') {
                break;
            }
            position++;
        }

        host.len = position - offset;
        host.off = offset;
    }

    public final void parseQuery() {
        parsePath();
        if (consumeIgnoreCase("?")) {
            setQueryRange();
        }
    }

    public final void setQueryRange() {
        // The query is the rest of the buffer, with no decoding and no stop character.
        query.len = limit - position;
        query.off = position;
    }

    // A scheme is only taken when it is followed by "://"; otherwise the position is rewound.
    public final void parseScheme() {
        int offset = position;
        if (isAlpha(buffer[offset])) {
            int i = offset;
            while (position < limit) {
                char c = buffer[position++];
                if (isSchemeChar(c)) {
                    i++;
                    continue;
                }
                if (c == ':') {
                    if (consumeIgnoreCase("//")) {
                        break;
                    }
                    position = offset;
                } else {
                    position = offset;
                }
                i = offset;
                break;
            }

            scheme.len = i - offset;
            scheme.off = offset;
        }
    }

    public final void parseParamPair() {
        parseParamName();
        if (consumeIgnoreCase("=")) {
            parseParamValue();
        }
    }

    public final void parseParamValue() {
        int offset = position;
        // Unlike parseParamName this keeps '=' in the value, so ";k=a=b" stores k with "a=b".
        int valueOffset = offset;
        while (position < limit) {
            char c = buffer[position];
            if (c == '%') {
                scanPercentEncoded();
            } else {
                if (!isPchar(c)) {
                    break;
                }
            }
            buffer[valueOffset++] = buffer[position++];
        }

        paramValue.len = valueOffset - offset;
        paramValue.off = offset;
    }

    public final int decodeHexAt(int i) {
        if (buffer[i] == '%' && limit > i + 2) {
            return decodeHexPair(buffer[i+1], buffer[i+2]);
        }
        return -1;
    }

    public final int decodeHexPair(char high, char low) {
        if (isHexDigit(high) && isHexDigit(low)) {
            char lowBase = '0';
            // Uppercase A to F (codes 65 to 70) are shifted up by 32 to lowercase; letters then
            // subtract 'W' (87), so 'a' gives 10, and digits subtract '0'.
            if (65 <= high && high <= 70) {
                high = (char) (high + ' ');
            }
            int highValue = high - (high >= 'a' ? 'W' : '0');
            if (65 <= low && low <= 70) {
                low = (char) (low + ' ');
            }
            if (low >= 'a') {
                lowBase = 'W';
            }
            // The low four bits of highValue << 4 are zero, so XOR acts as OR. For example, "2F" gives 32
            // ^ 15 = 47.
            return (highValue << 4) ^ (low - lowBase);
        }
        return -1;
    }

    private void parseParamName() {
        int offset = position;
        int nameOffset = offset;
        while (position < limit) {
            char c = buffer[position];
            if (c == '%') {
                scanPercentEncoded();
            } else {
                if (c == '=' || !isPchar(c)) {
                    break;
                }
            }
            buffer[nameOffset++] = buffer[position++];
        }

        paramName.len = nameOffset - offset;
        paramName.off = offset;
    }

    public final void flushParam() {
        // Both segments are cleared afterwards so the next pair starts empty; a name with no
        // value, as in ";k", is dropped.
        if (paramValue.length() > 0 && paramName.length() > 0) {
            putParam(paramName, paramValue);
        }
        paramName.clear();
        paramValue.clear();
    }

    public final void putParam(StringSegment key, StringSegment value) {
        putMatrixParam(key.toString(), value.toString());
    }

    @Override
    public void onTextSet() {
        matrixParams.clear();
        host.clear();
        path.clear();
        query.clear();
        scheme.clear();
        parsedPath = null;
        parsedQuery = null;
        position = 0;
        port = 0;
    }

    @Override
    public void onTextParsed() {
        if (limit > 0) {
            if (buffer[0] == '/') {
                parseQuery();
            } else {
                parseSchemeAndAuthority();
            }
        }
    }

    @Override
    public String getDomain() {
        return host.toString();
    }

    @Override
    public int getCount() {
        // A port of 0, as when ':' has no digits after it, is reported as -1.
        return port > 0 ? port : -1;
    }

    @Override
    public ParamMap getPayload() {
        // Without query text a new empty QueryParamMap replaces the cache on every call; otherwise
        // the map from the first call is reused until onTextSet.
        String query = this.query.toString();
        if (query == null) {
            parsedQuery = new QueryParamMap();
        }
        if (parsedQuery == null) {
            parsedQuery = new QueryParamMap(query);
        }
        return parsedQuery;
    }

    public PathProcessor getPath() {
        // A missing path gives a PathNormalizer over "/", rebuilt on each call in that case;
        // otherwise the first one built is cached.
        String path = this.path.toString();
        if (path == null) {
            parsedPath = new PathNormalizer("/");
        }
        if (parsedPath == null) {
            parsedPath = new PathNormalizer(path);
        }
        return parsedPath;
    }

    public final void putMatrixParam(String key, String value) {
        matrixParams.put(key, value);
    }

    public static MatrixParameters matrixParamsOf(UriParser uriParser) {
        return uriParser.matrixParams;
    }

    public static char[] bufferOf(UriParser uriParser) {
        return uriParser.buffer;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (scheme.length() > 0) {
            sb.append(scheme).append("://");
        }
        if (host.length() > 0) {
            sb.append(host).append(port > 0 ? ":" + port : "");
        }
        sb.append(getPath());
        if (matrixParams.size() > 0) {
            // Matrix parameters all follow the whole path, so "/a;x=1/b" prints as the getPath()
            // text followed by ";x=1".
            sb.append(matrixParams);
        }
        if (query.length() > 0) {
            sb.append("?" + query);
        }
        return sb.toString();
    }

    public final boolean isUnreserved(char c) {
        return isUnreservedMark(c) || isAlnum(c);
    }

    public final boolean isUnreservedMark(char c) {
        return c == '_' || c == '!' || c == '~' || c == '*' || c == '\'' || c == '(' || c == ')' || c == '-' || c == '.';
    }

    public final boolean isAlnum(char c) {
        return isDigit(c) || isAlpha(c);
    }

    public final boolean isAlpha(char c) {
        return ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z');
    }
}
