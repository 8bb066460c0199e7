/*
 * Names three parameter sets and gives each its public key, secret key and signature sizes in
 * bytes, exposed as shared constants.
 */
package unnamed;

public class SqisignLevel {
    public final String name;
    public final int publicKeyBytes;
    public final int secretKeyBytes;
    public final int signatureBytes;
    /**
     * Sizes grow with level: LEVEL_1 uses 65, 353 and 148 bytes and LEVEL_5 uses 129, 701 and 292
     * for public key, secret key and signature.
     */
    public static final SqisignLevel LEVEL_1 = new SqisignLevel("sqisign_lvl1", 65, 353, 148);
    public static final SqisignLevel LEVEL_3 = new SqisignLevel("sqisign_lvl3", 97, 529, 224);
    public static final SqisignLevel LEVEL_5 = new SqisignLevel("sqisign_lvl5", 129, 701, 292);

    public SqisignLevel(String name, int publicKeyBytes, int secretKeyBytes, int signatureBytes) {
        this.name = name;
        this.publicKeyBytes = publicKeyBytes;
        this.secretKeyBytes = secretKeyBytes;
        this.signatureBytes = signatureBytes;
    }

    public String getName() {
        return this.name;
    }

    public int getSecretKeyBytes() {
        return this.secretKeyBytes;
    }

    public int getPublicKeyBytes() {
        return this.publicKeyBytes;
    }
}
