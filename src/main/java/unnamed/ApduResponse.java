/*
 * Wraps an APDU response of at least two bytes and keeps its own copy of it. The last two bytes
 * form the status word and all bytes before them form the payload.
 */
package unnamed;

import java.util.Arrays;

public class ApduResponse {
    public final byte[] data;

    public ApduResponse(byte[] apduResponse) {
        if(apduResponse.length < 2) {
            ArgumentChecks.fail("Invalid APDU response data");
            throw null;
        }
        this.data = Arrays.copyOf(apduResponse, apduResponse.length);
    }

    public byte[] getPayload() {
        return Arrays.copyOfRange(data, 0, data.length - 2);
    }

    public short getStatusWord() {
        // The & 0xFF masks stop sign extension before the bytes are joined high byte first. For
        // example, the trailing bytes 0x90 0x00 give 0x9000, which is -28672 as a short.
        return (short)((data[data.length - 2] & 0xFF) << 8 | data[data.length - 1] & 0xFF);
    }
}
