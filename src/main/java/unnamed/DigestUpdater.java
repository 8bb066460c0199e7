package unnamed;

/// Utility class to update a [Digest] with bytes and integers.
public class DigestUpdater {

    /// Updates [digest] adding [bytes] to it
    public static void updateWithBytes(byte[] bytes, Digest digest) {
        // Feeds the whole array.
        digest.update(bytes, 0, bytes.length);
    }

    /// Updates [digest] adding a [Short] to it, high byte first
    public static void updateWithShort(short value, Digest digest) {
        // High byte first: 0x1234 feeds 0x12, then 0x34. The cast keeps the low 8 bits.
        byte b1 = (byte) (value >>> 8);
        byte b2 = (byte) (value);

        digest.update(b1);
        digest.update(b2);
    }

    /// Updates [digest] adding an [Int] to it, high byte first
    public static void updateWithInt(int value, Digest digest) {
        // 0x0A0B0C0D feeds 0x0A, 0x0B, 0x0C, 0x0D in that order. A different order gives a
        // different digest.
        byte b1 = (byte) (value >>> 24);
        byte b2 = (byte) (value >>> 16);
        byte b3 = (byte) (value >>> 8);
        byte b4 = (byte) (value);

        digest.update(b1);
        digest.update(b2);
        digest.update(b3);
        digest.update(b4);
    }
}
