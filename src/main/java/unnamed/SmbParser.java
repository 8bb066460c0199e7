/*
 * Recognizes a response by its four-byte signature and passes the whole byte array to
 * Smb2ResponsePacket for decoding.
 */
package unnamed;

public class SmbParser implements ResponseParser<Smb2ResponsePacket> {
    // Header starts with 0xFE 'S' 'M' 'B'
    @Override
    public boolean accepts(byte[] bytes) {
        // The length check runs first, so shorter arrays are rejected without an index error; the
        // cast turns 254 into the signed byte -2, which is how Java stores 0xFE.
        return bytes.length >= 4 && bytes[0] == ((byte) 254) && bytes[1] == 83 && bytes[2] == 77 && bytes[3] == 66;
    }

    @Override
    public Smb2ResponsePacket read(byte[] bytes) {
        return new Smb2ResponsePacket(bytes);
    }
}
