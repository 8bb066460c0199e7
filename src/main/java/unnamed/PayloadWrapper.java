/*
 * Holds a buffer source, a completion queue and payload bytes; build passes all three to a new
 * CombinedStreamWriter on each call.
 */
package unnamed;

public class PayloadWrapper {
    public CompletionQueue header;
    public BufferSource2 source;
    public byte[] payload;

    public PayloadWrapper(BufferSource2 source, CompletionQueue header, byte[] payload)
    {
        this.source = source;
        this.payload = payload;
        this.header = header;
    }
    public CombinedStreamWriter build()
    {
        return new CombinedStreamWriter(source, header, payload);
    }
    
}
