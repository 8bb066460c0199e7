/*
 * Parses an HTTP request line and headers from the inherited byte buffer. parse reads the method
 * and target as separator-delimited tokens, skips five bytes for the HTTP/ prefix, reads the
 * version numbers, then skips spaces and parses headers. The order is fixed because every step
 * advances the shared position from where the previous one stopped. The target is turned into a
 * UrlTarget only on first request.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class HttpRequestParser extends AbstractSource {

    public int majorVersion;
    public int minorVersion;
    public String method;
    public String target;
    public UrlTarget cachedParser;

    public boolean isDigit(byte b) {
        return b >= '0' && b <= '9';
    }

    @Override public int getMinorVersion() {return minorVersion;}
    @Override public Connection getConnection() {return getUrl().getConfig();}
    /**
     * Parsed once and cached; getConnection also goes through here.
     */
    @Override public RequestTarget getUrl() {
        if(cachedParser != null) {
            return cachedParser;
        }
        return cachedParser = new UrlTarget(target);
    }
    @Override public int getMajorVersion() {return majorVersion;}
    @Override public String getTarget() {return target;}
    @Override public List<String> getNames() {return headers.keys();}
    @Override public String getMethod() {return method;}

    @Override
    public boolean isSpace(byte b) {
        switch(b) {
            case ' ':
            case '\n':
            case '\t':
            case '\r':
                return true;
            default:
                return false;
        }
    }

    public final void parseMethod() {
        MutableSpan span;
        {
            int start = position;
            span = new MutableSpan(start, 0);
            // The first separator is consumed but not counted: "GET /a" leaves position at '/'
            // with a 3-byte span. Reaching limit ends the token without one.
            while(position < limit) {
                if(isSpace(buffer[position])) {
                    ++position;
                    break;
                }
                ++span.length;
                ++position;
            }
        }


        method = span.decodeUtf8();
    }
    public void parseHttpVersion() {
        // Five bytes cover "HTTP/", and the single step between the two numbers skips the dot, so
        // "HTTP/1.1" yields 1 and 1.
        position += 5;
        parseMajorVersion();
        ++position;
        parseMinorVersion();
    }
    public final void parseMajorVersion() {

        while(position < limit && isDigit(buffer[position])) {
            // Accumulates decimal digits onto the field, so it must start at 0; "11" gives 1, then
            // 11.
            majorVersion *= 10;
            majorVersion += buffer[position] - '0';
            ++position;
        }

    }
    public final void parseMinorVersion() {
        while(position < limit && isDigit(buffer[position])) {
            minorVersion *= 10;
            minorVersion += buffer[position] - '0';
            ++position;
        }
    }
    public final void parseTarget() {
        MutableSpan span;
        {
            int start = position;
            span = new MutableSpan(start, 0);
            // Same scan as parseMethod: the span ends at the first separator, which is consumed.
            while(position < limit) {
                if(isSpace(buffer[position])) {
                    ++position;
                    break;
                }
                ++span.length;
                ++position;
            }
        }


        target = span.decodeUtf8();
    }

    @Override public void parse() {
        parseMethod();
        parseTarget();
        parseHttpVersion();
        skipSpaces();
        parseHeaders();
    }



    public class MutableSpan {
        public MutableSpan(int start, int length) {
            this.start = start;
            this.length = length;
        }
        public int start;
        public int length;

        public String decodeUtf8() {
            return decode("UTF-8");
        }

        /**
         * Returns null for an unsupported charset name instead of throwing.
         */
        public String decode(String charsetName) {
            try {
                return new String(buffer, start, length, charsetName);
            } catch(IOException e) {
                return null;
            }
        }
    }
}
