/*
 * Encodes a holder by letting its fill method write into a new SmbWriteBuffer, which is then
 * returned.
 */
package unnamed;

public class ParamsConverter implements PacketEncoder<BaseHolder<?, ?>, SmbWriteBuffer> {
    @Override
    public SmbWriteBuffer convert(BaseHolder<?, ?> event) {
        SmbWriteBuffer writeBuffer = new SmbWriteBuffer();
        event.fill(writeBuffer);
        return writeBuffer;
    }
}
