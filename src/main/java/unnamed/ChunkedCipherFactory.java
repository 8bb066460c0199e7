/*
 * Builds the response object for a file part: a chunked response built from a nonce derived from
 * the part, or a plain response built from the caller's key.
 */
package unnamed;

public class ChunkedCipherFactory extends CipherFactory {
    public ChunkedCipherFactory(BufferSource2 source, FilePart part) {
        super(source, part);
    }

    public BaseResponse createCipher(CompletionQueue queue, byte[] key) {
        byte[] nonce = deriveNonce(part);
        boolean chunked = isChunked(part);
        if (chunked) {
            return new ChunkedCipherResponse(
                    source,
                    queue,
                    nonce
            );
        }
        return new PlainCipherResponse(source, part, queue, key);
    }
}
