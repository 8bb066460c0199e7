/*
 * Request body that sends a slice of a byte array: byteCount bytes starting at offset go to the
 * sink, and byteCount is also the reported content length.
 */
package unnamed;

public final class ByteArrayRequestBody extends RequestBody {
    public final int byteCount;

    public final byte[] content;

    public final int offset;

    public final MediaType contentType;

    public ByteArrayRequestBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        // The array is kept by reference, so changes to it before writeTo change what is sent.
        this.content = content;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(BufferedByteSink sink) {
        sink.write(content, offset, byteCount);
    }
}
