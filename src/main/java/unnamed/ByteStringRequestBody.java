/*
 * Request body backed by a ByteString: it reports the ByteString's size as the content length and
 * writes the whole ByteString to the sink on each writeTo call.
 */
package unnamed;

public final class ByteStringRequestBody extends RequestBody {
    public final ByteString byteString;

    public final MediaType contentType;

    public ByteStringRequestBody(MediaType contentType, ByteString byteString) {
        this.contentType = contentType;
        this.byteString = byteString;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        return this.byteString.size();
    }

    @Override
    public void writeTo(BufferedByteSink sink) {
        sink.writeByteString(this.byteString);
    }
}
