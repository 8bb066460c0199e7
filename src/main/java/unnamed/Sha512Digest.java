/*
 * SHA-512 digest over DigestBase, working on the eight 64-bit chaining words h0 to h7. Every
 * constructor registers the digest's parameters with ServiceRegistry. The purpose constructor also
 * resets to the initial words, while the copy constructor takes its state from the source through
 * super. copy and restoreFrom let a mid-message state be saved and resumed. writeStateTo finishes
 * the hash, writes the eight words as 64 bytes from offset on, and then resets for a new message.
 */
package unnamed;

public class Sha512Digest extends DigestBase {

    public Sha512Digest() {
        this(CryptoServicePurpose.ANY);
    }

    public Sha512Digest(final Sha512Digest sha512Digest) {
        // No reset is called here, so the copied partial state is kept.
        super(sha512Digest);
        ServiceRegistry.init(this.createParams());
    }

    public Sha512Digest(final CryptoServicePurpose cryptoServicePurpose) {
        super(cryptoServicePurpose);
        ServiceRegistry.init(this.createParams());
        this.reset();
    }

    @Override
    public Chainable2 copy() {
        return new Sha512Digest(this);
    }

    @Override
    public void restoreFrom(final Chainable2 chainable2) {
        // Passing anything other than a Sha512Digest throws ClassCastException.
        this.restoreState((Sha512Digest)chainable2);
    }

    @Override
    public int writeStateTo(final byte[] array, final int offset) {
        // finish runs before the words are written, so they hold the final hash rather than a
        // partial state.
        this.finish();
        ByteUtil.writeLong(this.h0, array, offset);
        ByteUtil.writeLong(this.h1, array, offset + 8);
        ByteUtil.writeLong(this.h2, array, offset + 16);
        ByteUtil.writeLong(this.h3, array, offset + 24);
        ByteUtil.writeLong(this.h4, array, offset + 32);
        ByteUtil.writeLong(this.h5, array, offset + 40);
        ByteUtil.writeLong(this.h6, array, offset + 48);
        ByteUtil.writeLong(this.h7, array, offset + 56);
        // The reset lets the same object start hashing a new message at once.
        this.reset();
        // The eight words of 8 bytes each fill 64 bytes, which matches getDigestLength.
        return 64;
    }

    @Override
    public int getDigestLength() {
        return 64;
    }

    public ClickedItem createParams() {
        return ItemFactory2.createIndexed(this, 256, this.purpose);
    }

    @Override
    public void reset() {
        super.reset();
        // SHA-512 initial hash values
        this.h0 = 7640891576956012808L;
        this.h1 = -4942790177534073029L;
        this.h2 = 4354685564936845355L;
        this.h3 = -6534734903238641935L;
        this.h4 = 5840696475078001361L;
        this.h5 = -7276294671716946913L;
        this.h6 = 2270897969802886507L;
        this.h7 = 6620516959819538809L;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }
}
