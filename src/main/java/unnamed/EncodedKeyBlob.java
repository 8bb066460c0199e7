/*
 * Packs five byte arrays into one buffer and reads fixed-offset regions back out of it. The
 * constructor concatenates header, counter, payload, body and trailer in that order. The getters
 * assume a 32-byte header, an 8-byte counter at offsets 32–40, a payload of twice the settings
 * count, and a 32-byte trailer, with the body filling the space between payload and trailer.
 * getDecryptedKey passes the whole buffer, not one region, to the settings' cipher.
 */
package unnamed;

@Deprecated
public class EncodedKeyBlob extends SettingsHolder {
    public final byte[] data;

    public EncodedKeyBlob(KeyFormat keyFormat, byte[] header, byte[] counter, byte[] payload, byte[] body, byte[] trailer) {
        super(true, keyFormat);
        // Each arraycopy offset below is the sum of the lengths of the arrays written before it,
        // so the parts sit back to back with no gaps.
        byte[] combined = new byte[header.length + counter.length + payload.length + body.length + trailer.length];
        this.data = combined;
        System.arraycopy(header, 0, combined, 0, header.length);
        System.arraycopy(counter, 0, combined, header.length, counter.length);
        System.arraycopy(payload, 0, combined, header.length + counter.length, payload.length);
        System.arraycopy(body, 0, combined, header.length + counter.length + payload.length, body.length);
        System.arraycopy(trailer, 0, combined, header.length + counter.length + payload.length + body.length, trailer.length);
    }

    public byte[] getEncoded() {
        return ByteStrings.copy(this.data);
    }

    public byte[] getDecryptedKey() {
        return getSettings().getCipher().decrypt(this.data);
    }

    public byte[] getCounter() {
        return ByteStrings.slice(this.data, 32, 40);
    }

    public byte[] getBody() {
        byte[] bytes = this.data;
        // The body starts where the payload ends and stops before the 32-byte trailer; for
        // example, with count 4 and a 100-byte buffer, it spans offsets 48 to 68.
        return ByteStrings.slice(bytes, (getSettings().getCount() << 1) + 40, bytes.length - 32);
    }

    public byte[] getTrailer() {
        byte[] bytes = this.data;
        return ByteStrings.slice(bytes, bytes.length - 32, bytes.length);
    }

    public byte[] getPayload() {
        // The payload is count * 2 bytes long, so count 4 gives offsets 40 to 48.
        return ByteStrings.slice(this.data, 40, (getSettings().getCount() << 1) + 40);
    }

    public byte[] getHeader() {
        return ByteStrings.slice(this.data, 0, 32);
    }
}
