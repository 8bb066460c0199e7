/*
 * Negotiate context carrying a list of compression algorithms; decode appends algorithms read from
 * a buffer, and write emits the same layout. The body is a 16-bit count, two reserved bytes, four
 * more reserved bytes, then one 16-bit value per algorithm.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SMB2CompressionCapabilities extends NegotiateContext {
    public List<CompressionAlgorithm> compressionAlgorithms = new ArrayList<>();
    
    public SMB2CompressionCapabilities() {
        super(NegotiateContextType.SMB2_COMPRESSION_CAPABILITIES);
    }
    
    @Override
    public void decode(PacketBuffer packetBuffer, int dataLength) {
        int alogirthmCount = packetBuffer.readUInt16();
        // Skips the 2 bytes after the count and then a 4-byte field, matching writeReserved16 and
        // writeReserved32 in write.
        packetBuffer.skip(2);
        packetBuffer.skip(4);
        for (int i = 0; i < alogirthmCount; ++i) {
            int type = packetBuffer.readUInt16();
            CompressionAlgorithm algorithm = EnumWithValueUtils.Lookup.fromValue(type, CompressionAlgorithm.class, null);
            // A value with no matching enum constant stops decoding with an IllegalStateException;
            // algorithms read before it stay in the list.
            if(algorithm == null) {
                throw new IllegalStateException(String.format("Unknown SMB3CompressionAlgorithm with value '%d'", type));
            }
            else {
                compressionAlgorithms.add(algorithm);
            }
        }
    }
    
    public List<CompressionAlgorithm> getCompressionAlgorithms() {
        return compressionAlgorithms;
    }
    
    @Override
    public int write(PacketBuffer packetBuffer) {
        if(compressionAlgorithms != null) {
            packetBuffer.writeUInt16(compressionAlgorithms.size());
            packetBuffer.writeReserved16();
            packetBuffer.writeReserved32();
            for(CompressionAlgorithm algorithm : compressionAlgorithms) {
                packetBuffer.writeUInt16((int) algorithm.getValue());
            }
            // Bytes written are 8 header bytes plus 2 per algorithm; three algorithms give 3 * 2 +
            // 8 = 14.
            return compressionAlgorithms.size() * 2 + 8;
        }
        else {
            Errors3.fail("Cannot write a null compressionAlgorithms array");
            return 0;
        }
    }
    
}
