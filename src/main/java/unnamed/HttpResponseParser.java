/*
 * Parses an HTTP header block held in the inherited buffer. pendingCount finds the CR LF CR LF
 * terminator, cuts count to it, rewinds position to 0 and returns how many buffered bytes lie past
 * it. parseHeaders then walks that block line by line: parseLine splits each line into a name and
 * an unfolded value, and handleHeader records recognised headers into typed fields before adding
 * every header to headers. position, count and crlfIndex are the shared cursor state; parseHeaders
 * reads from wherever position stands, which pendingCount leaves at the block start. The
 * AssetMetadata getters read the resulting fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public class HttpResponseParser extends BufferedSource implements AssetMetadata {
    /**
     * Blank-line terminator: CR LF followed by CR LF, matched byte by byte in pendingCount.
     */
    public static final byte[] DOUBLE_CRLF = {13, 10, 13, 10};
    public LocaleParser acceptLanguage = new LocaleParser();
    public CookieHeaderParser cookies = new CookieHeaderParser();
    /**
     * Counts how many bytes of DOUBLE_CRLF have matched so far; it is kept across pendingCount
     * calls, so a terminator split between reads still completes.
     */
    public int crlfIndex;
    /**
     * Read cursor into buffer; every parsing method advances it past what it consumed.
     */
    public int position;
    public NamedFile disposition;
    public boolean expectContinue;
    public String headerName;
    public String headerValue;
    public MultiValueStore headers = new MultiValueStore();
    public Body contentType;
    public String transferEncoding;
    /**
     * Stays -1 when no Content-Length header was seen or its value did not parse as an int.
     */
    public int contentLength = -1;

    /**
     * A start and length window over the enclosing parser's buffer, decoded only on demand.
     */
    public class ByteSlice {
        public int length;
        public int start;

        public ByteSlice(int start, int length) {
            this.start = start;
            this.length = length;
        }

        public String decodeUtf8() {
            return decodeWith("UTF-8");
        }

        /**
         * An unsupported charset name makes the String constructor throw
         * UnsupportedEncodingException, an IOException, and null is returned.
         */
        public String decodeWith(String charsetName) {
            try {
                return new String(HttpResponseParser.this.buffer, this.start, this.length, charsetName);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * Returns the raw Transfer-Encoding value, or null if no such header was handled.
     */
    @Override
    public String getTitle() {
        return this.transferEncoding;
    }

    public boolean isSpaceOrTab(byte b) {
        return b == 32 || b == 9;
    }

    /**
     * Names match case-insensitively, and every header reaches headers.addValue after any typed
     * handling, so recognised headers end up both in a field and as a raw value.
     */
    public void handleHeader(String name, String value) {
        if (nameEquals("Accept-Language", name)) {
            setAcceptLanguage(value);
        } else if (nameEquals("Content-Length", name)) {
            setContentLength(value);
        } else if (nameEquals("Content-Type", name)) {
            setContentType(value);
        } else if (nameEquals("Content-Disposition", name)) {
            setDisposition(value);
        } else if (nameEquals("Transfer-Encoding", name)) {
            setTransferEncoding(value);
        } else if (nameEquals("Expect", name)) {
            markExpectContinue(value);
        } else if (nameEquals("Cookie", name)) {
            addCookies(value);
        }
        this.headers.addValue(name, value);
    }

    public boolean isCrOrLf(byte b) {
        return b == 13 || b == 10;
    }

    public boolean nameEquals(String expected, String name) {
        return expected.equalsIgnoreCase(name);
    }

    /**
     * Any Expect header sets the flag; its value is never inspected.
     */
    public void markExpectContinue(String value) {
        this.expectContinue = true;
    }

    /**
     * Reads up to the first colon and leaves position just past it, without trimming blanks before
     * the colon; with no colon, the name runs to count.
     */
    public final void parseHeaderName() {
        ByteSlice byteSlice = new ByteSlice(this.position, 0);
        int nameLength = 0;
        while (true) {
            int pos = this.position;
            if (pos >= this.count) {
                break;
            }
            if (this.buffer[pos] == 58) {
                this.position = pos + 1;
                break;
            }
            nameLength++;
            this.position = pos + 1;
            byteSlice.length = nameLength;
        }
        this.headerName = byteSlice.decodeUtf8();
    }

    // Reads the header value; a line break followed by a space or tab continues the value.
    public final void unfoldHeaderLines() {
        ByteSlice byteSlice = new ByteSlice(this.position, 0);
        int valueLength = 0;
        outer:
        while (true) {
            int pos = this.position;
            if (pos >= this.count) {
                break;
            }
            // Each CR before the LF adds to breakLength; if the buffer ends mid-break, the outer
            // loop exits and decodes what it has so far.
            if (isCrOrLf(this.buffer[pos])) {
                int breakLength = 0;
                while (true) {
                    int breakPos = this.position;
                    if (breakPos >= this.count) {
                        continue outer;
                    }
                    byte[] bytes = this.buffer;
                    int next = this.position = breakPos + 1;
                    // Example "a\r\n b\r\nX": after a, the CR and LF see a space next, so
                    // valueLength jumps from 1 to 3; the space makes 4, and b makes 5 and sets the
                    // length to 5. The next LF is followed by X, giving the value "a\r\n b" with
                    // the raw break kept, and position is left at X.
                    if (bytes[breakPos] == 10) {
                        if (isSpaceOrTab(bytes[next])) {
                            breakLength++;
                            valueLength += breakLength;
                            continue outer;
                        }
                        // The value ends at a break not followed by a blank, and position already
                        // points at the next line's first byte.
                        this.headerValue = byteSlice.decodeUtf8();
                        return;
                    }
                    breakLength++;
                }
            }
            // The slice only grows on non-blank bytes, so trailing spaces and tabs are dropped
            // while inner ones stay.
            boolean isBlank = isSpaceOrTab(this.buffer[this.position]);
            valueLength++;
            if (!isBlank) {
                byteSlice.length = valueLength;
            }
            this.position++;
        }
        // Reached only when the buffer runs out before a terminating line break.
        this.headerValue = byteSlice.decodeUtf8();
    }

    /**
     * Blanks are skipped before the name and before the value; blanks before the colon stay in the
     * name.
     */
    public final void parseLine() {
        skipSpaces();
        parseHeaderName();
        skipSpaces();
        unfoldHeaderLines();
    }

    /**
     * Stops at count or at the first line starting with CR or LF, which is the blank line ending
     * the block.
     */
    public void parseHeaders() {
        while (this.position < this.count && !isCrOrLf(this.buffer[this.position])) {
            parseLine();
            handleHeader(this.headerName, this.headerValue);
        }
    }

    public void setAcceptLanguage(String value) {
        this.acceptLanguage = new LocaleParser(value);
    }

    /**
     * Every cookie the parser holds after this parse is also stored into headers.
     */
    public void addCookies(String value) {
        this.cookies.parse(value);
        Iterator<Cookie> it = this.cookies.iterator();
        while (it.hasNext()) {
            this.headers.store(it.next());
        }
    }

    public void setContentType(String value) {
        this.contentType = new MimeHeaderParser(value);
    }

    public void setDisposition(String value) {
        this.disposition = new ContentDispositionParser(value);
    }

    public void setTransferEncoding(String value) {
        this.transferEncoding = value;
    }

    /**
     * A null value also throws from parseInt, which likewise yields -1.
     */
    public void setContentLength(String value) {
        try {
            this.contentLength = Integer.parseInt(value);
        } catch (Exception e) {
            this.contentLength = -1;
        }
    }

    // Scans for the blank line ending the headers and returns how many buffered bytes follow it.
    @Override // unnamed.BufferedSource
    public int pendingCount() {
        // Captured before count is cut, so the return value covers the bytes past the terminator.
        int originalCount = this.count;
        while (true) {
            int pos = this.position;
            if (pos >= this.count) {
                // Out of bytes before the terminator: 0 is returned, and position and crlfIndex
                // keep their progress for the next call.
                return 0;
            }
            byte[] bytes = this.buffer;
            this.position = pos + 1;
            byte b = bytes[pos];
            byte[] terminator = DOUBLE_CRLF;
            int matched = this.crlfIndex;
            this.crlfIndex = matched + 1;
            // A mismatching byte resets the match count to zero.
            if (b != terminator[matched]) {
                this.crlfIndex = 0;
            }
            // Example: with count 10 and the terminator in bytes 3 to 6, position becomes 7, count
            // is cut to 7, position rewinds to 0, and 3 is returned for the bytes after the header
            // block.
            if (this.crlfIndex == terminator.length) {
                this.eof = true;
                int end = this.position;
                this.count = end;
                this.position = 0;
                return originalCount - end;
            }
        }
    }

    @Override // unnamed.AssetMetadata
    public Body getConfig() {
        return this.contentType;
    }

    /**
     * True only when a Content-Disposition was parsed and its result reports isDirectory.
     */
    @Override
    public boolean isSkipped() {
        NamedFile namedFile = this.disposition;
        if (namedFile == null) {
            return false;
        }
        return namedFile.isDirectory();
    }

    @Override // unnamed.AssetMetadata
    public String getFileName() {
        // Null until a Content-Disposition header has been handled.
        NamedFile namedFile = this.disposition;
        if (namedFile == null) {
            return null;
        }
        return namedFile.getFileName();
    }

    @Override // unnamed.AssetMetadata
    public String getName() {
        // Null until a Content-Disposition header has been handled.
        NamedFile namedFile = this.disposition;
        if (namedFile == null) {
            return null;
        }
        return namedFile.getName();
    }

    @Override
    public String getValue(String name) {
        return this.headers.getValue(name);
    }

    public void skipSpaces() {
        while (true) {
            int pos = this.position;
            if (pos < this.count && isSpaceOrTab(this.buffer[pos])) {
                this.position++;
            } else {
                return;
            }
        }
    }

    public boolean isExpectContinue() {
        return this.expectContinue;
    }

    @Override
    public String toString() {
        // Decodes buffer up to count with the platform default charset; once pendingCount has
        // matched, that is only the header block.
        return new String(this.buffer, 0, this.count);
    }

    @Override // unnamed.AssetMetadata
    public int getDuration() {
        // Returns contentLength, which is -1 when unknown.
        return this.contentLength;
    }
}
