/*
 * Sets up the shared digest base for SHA-384. reset loads eight initial 64-bit state words, and
 * writeStateTo finishes hashing, writes the first six words as 48 bytes from offset, then resets
 * so the instance can be reused. Each constructor registers a buffer from createBuffer with
 * BufferRegistry; copy and restoreFrom move state through the copy constructor and copyFrom.
 */
package unnamed;

public class Sha384Digest extends DigestBase {

    public Sha384Digest() {
        this(CryptoServicePurpose.ANY);
    }

    public Sha384Digest(Sha384Digest other) {
        super(other);
        // No reset here, so the state copied by super(other) is kept.
        BufferRegistry.attach(createBuffer());
    }

    public Sha384Digest(CryptoServicePurpose purpose) {
        super(purpose);
        BufferRegistry.attach(createBuffer());
        // reset runs after the buffer is attached, so a new digest starts from the SHA-384 initial
        // values.
        reset();
    }

    @Override
    public Chainable2 copy() {
        return new Sha384Digest(this);
    }

    @Override
    public int writeStateTo(byte[] output, int offset) {
        finish();
        // Each word is a long, so the writes step by 8 bytes and six words fill 48 bytes;
        // stateWord6 and stateWord7 are not written.
        ByteUtil.writeLong(stateWord0, output, offset);
        ByteUtil.writeLong(stateWord1, output, offset + 8);
        ByteUtil.writeLong(stateWord2, output, offset + 16);
        ByteUtil.writeLong(stateWord3, output, offset + 24);
        ByteUtil.writeLong(stateWord4, output, offset + 32);
        ByteUtil.writeLong(stateWord5, output, offset + 40);
        // Resetting after output means a second call without new input returns the digest of empty
        // input, not the same bytes again.
        reset();
        return 48;
    }

    @Override
    public void restoreFrom(Chainable2 other) {
        // The cast means restoring from a digest of another type throws ClassCastException.
        super.copyFrom((Sha384Digest) other);
    }

    @Override
    public void reset() {
        super.reset();
        // SHA-384 initial hash values
        stateWord0 = -3766243637369397544L;
        stateWord1 = 7105036623409894663L;
        stateWord2 = -7973340178411365097L;
        stateWord3 = 1526699215303891257L;
        stateWord4 = 7436329637833083697L;
        stateWord5 = -8163818279084223215L;
        stateWord6 = -2662702644619276377L;
        stateWord7 = 5167115440072839076L;
    }

    public ClickedItem createBuffer() {
        return ItemFactory2.createIndexed(this, 256, purpose);
    }

    @Override
    public int getDigestLength() {
        return 48;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-384";
    }
}
