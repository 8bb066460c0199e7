/*
 * Reads one part of a multipart stream. processBytes scans incoming bytes for CR LF "--" followed
 * by the boundary and passes the part's data on through emit. When the whole delimiter is seen, it
 * marks the part finished and adds it to the shared PartQueue. Bytes that might start a delimiter
 * are held back across calls and emitted later if the match fails. Only getBody reads the body
 * from the source, so getInputStream and the content getters see an empty body until getBody has
 * run.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.simpleframework.transport.TransportException;

public class MultipartPart extends BufferedConsumer implements Part {
    public static final byte[] CRLF_DASHES = {13, 10, 45, 45};
    /**
     * Number of CR LF "--" bytes matched so far, from 0 to 4. Only at 4 does matching move on to
     * the boundary.
     */
    public int delimiterIndex;
    public Buffer3 body;
    /**
     * Number of boundary bytes matched after a full CR LF "--". It stays 0 while that prefix is
     * incomplete.
     */
    public int matchIndex;
    public Context3 source;
    public byte[] boundary;
    public AssetMetadata headers;
    public PartQueue parts;

    public MultipartPart(Context3 source, AssetMetadata headers, PartQueue parts, byte[] boundary) {
        this.source = source;
        this.boundary = boundary;
        this.headers = headers;
        this.parts = parts;
    }

    @Override
    public boolean isFinished2() {
        return this.headers.isSkipped();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        StreamSource streamSource = this.body;
        if (streamSource == null) {
            return new EmptyInputStream();
        } else {
            return streamSource.openStream();
        }
    }

    @Override
    public String getContent() throws IOException {
        // ISO-8859-1 maps each byte to one char, so no byte sequence can fail to decode.
        return getContentAs("ISO-8859-1");
    }

    @Override
    public String getFileName() {
        return this.headers.getFileName();
    }

    @Override
    public String getName() {
        return this.headers.getName();
    }

    @Override
    public String getContentAs(String charset) throws IOException {
        Buffer3 buffer = this.body;
        if (buffer == null) {
            // A body that was never loaded gives an empty string, not null.
            return new String();
        }
        return buffer.readString(charset);
    }

    @Override
    public Buffer3 getBody() throws IOException {
        Buffer3 existingBody = this.body;
        if (existingBody != null) {
            return existingBody;
        }
        Buffer3 newBody = this.source.readBody();
        this.body = newBody;
        return newBody;
    }

    @Override
    public Body getHeaders() {
        return this.headers.getConfig();
    }

    @Override
    public void checkFinished(ByteReader reader) throws TransportException {
        reader.expect(this.boundary);
        // The reader must supply the boundary followed by the four CR LF "--" bytes.
        reader.expect(CRLF_DASHES);
    }

    // Looks for CRLF "--" followed by the boundary, passing on the bytes before it;
    // once the boundary is complete the part is queued and the unread byte count returned.
    @Override
    public int processBytes(byte[] buffer, int offset, int length) throws IOException {
        // Bytes held back by earlier calls as a possible delimiter start. They are not in this
        // buffer, so on a mismatch they are emitted from the constant and boundary arrays instead.
        int initialDelimiterIndex = this.delimiterIndex;
        int delimiterIndex = this.matchIndex + initialDelimiterIndex;
        int end = offset + length;
        int cursor = offset;
        while (true) {
            int delimiterCount = 0;
            if (cursor >= end) {
                break;
            }
            int currentDelimiterIndex = this.delimiterIndex;
            byte[] crLfDashes = CRLF_DASHES;
            int start;
            if (currentDelimiterIndex == crLfDashes.length) {
                start = cursor + 1;
                byte currentByte = buffer[cursor];
                byte[] boundary2 = this.boundary;
                int currentMatchIndex = this.matchIndex;
                int nextMatchIndex = this.matchIndex = currentMatchIndex + 1;
                // The byte that broke the match is not checked again as a new CR, unlike in the
                // prefix branch below.
                if (currentByte != boundary2[currentMatchIndex]) {
                    if (delimiterIndex > 0) {
                        emit(crLfDashes, 0, initialDelimiterIndex);
                        emit(this.boundary, 0, delimiterIndex - initialDelimiterIndex);
                    }
                    this.matchIndex = 0;
                    this.delimiterIndex = 0;
                    delimiterIndex = 0;
                    currentDelimiterIndex = 0;
                } else {
                    delimiterCount = nextMatchIndex;
                }
                if (delimiterCount == this.boundary.length) {
                    int delimiterLength = start - offset;
                    // Data in this call before the delimiter. Example with boundary "AB" and input
                    // x y CR LF - - A B z at offset 0: the match ends after B, so 8 bytes are
                    // consumed, dataOffset is 8-(2+4)=2, "xy" is emitted, and 1 is returned for
                    // the unread z.
                    int dataOffset = delimiterLength - (delimiterCount + currentDelimiterIndex);
                    this.finished = true;
                    this.parts.add(this);
                    if (dataOffset > 0) {
                        emit(buffer, offset, dataOffset);
                    }
                    // Returns the number of bytes after the delimiter that were left unread.
                    return length - delimiterLength;
                }
            } else {
                start = cursor + 1;
                byte currentByte2 = buffer[cursor];
                this.delimiterIndex = currentDelimiterIndex + 1;
                if (currentByte2 != crLfDashes[currentDelimiterIndex]) {
                    if (delimiterIndex > 0) {
                        emit(crLfDashes, 0, initialDelimiterIndex);
                    }
                    this.delimiterIndex = 0;
                    // A CR that breaks the match may itself start a new delimiter, so matching
                    // starts again at 1.
                    if (currentByte2 == crLfDashes[0]) {
                        this.delimiterIndex = 1;
                    }
                    delimiterIndex = 0;
                }
            }
            cursor = start;
        }
        int dataLength = cursor - offset;
        // Leaves out the trailing bytes held as a partial delimiter match. When that match began
        // in an earlier call, the result is not positive and nothing is emitted.
        int delimiterLength2 = dataLength - (this.matchIndex + this.delimiterIndex);
        if (delimiterLength2 > 0) {
            emit(buffer, offset, delimiterLength2);
        }
        // Zero means every byte was taken.
        return 0;
    }

    @Override
    public String toString() {
        return this.headers.toString();
    }
}
