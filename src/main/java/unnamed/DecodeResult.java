/*
 * Immutable value pairing a decoded Image with a flag for whether it was sampled, with equality
 * and hashing over both fields.
 */
package unnamed;

public final class DecodeResult {
    public final Image image;
    public final boolean sampled;

    public DecodeResult(Image image, boolean sampled) {
        this.image = image;
        this.sampled = sampled;
    }

    public final Image getImage() {
        return this.image;
    }

    public final boolean isSampled() {
        return this.sampled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also makes a null argument unequal.
        if (!(other instanceof DecodeResult)) return false;
        DecodeResult that = (DecodeResult) other;
        return Objects2.equal(image, that.image) && sampled == that.sampled;
    }

    @Override
    public int hashCode() {
        int res = image.hashCode();
        // Because the flag is added after multiplying, results with the same image but different
        // flags always get different hashes.
        res = 31 * res + Boolean.hashCode(sampled);
        return res;
    }

    @Override
    public String toString() {
        return "DecodeResult(image=" + image + ", isSampled=" + sampled + ")";
    }
}
