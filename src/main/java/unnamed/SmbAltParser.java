/*
 * Recognizes a response by its four-byte signature and passes the whole byte array to
 * BinaryPayload without parsing it.
 */
package unnamed;

public class SmbAltParser implements ResponseParser<BinaryPayload> {
    // Header starts with 0xFC 'S' 'M' 'B'
    @Override
    public boolean accepts(byte[] bytes) {
        // The length check runs first, so shorter arrays are rejected without an index error; the
        // cast turns 252 into the signed byte -4, which is how Java stores 0xFC.
        return bytes.length >= 4 && bytes[0] == ((byte) 252) && bytes[1] == 83 && bytes[2] == 77 && bytes[3] == 66;
    }

    @Override
    public BinaryPayload read(byte[] bytes) {
        return new BinaryPayload(bytes);
    }
}
