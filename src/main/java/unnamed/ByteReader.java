/*
 * Holds one parameter set, picked by mode 2, 3 or 5, and the byte lengths derived from it. Helper
 * classes receive `this` and read these fields. generateKeyPair expands a seed through the shared
 * shake buffer into three seeds, then samples a matrix and vectors, and returns eight arrays. sign
 * fills the same vector objects from supplied byte planes and runs the same vector steps,
 * returning one flattened array. Each call creates fresh MatrixSampler, RowMatrix and BlockArray
 * objects; only shake and ring persist between calls.
 */
package unnamed;

import java.security.SecureRandom;

public class ByteReader {
    public final int k;
    public final int l;
    public final int eta;
    public final int beta;
    public final int gamma1;
    public final int gamma2;
    public final int omega;
    public final SecureRandom random;
    public final SpongeDigest ring;
    /**
     * One sponge instance kept for the object's lifetime; every generateKeyPair call on this
     * object feeds and squeezes it.
     */
    public final ByteBuffer2 shake = new ByteBuffer2(256);
    public final int tau;
    public final int polyZSize;
    public final int polyW1Size;
    public final int polyEtaPacked;
    public final int publicKeyLength;
    public final int secretKeyLength;
    public final int cTildeLength;
    public final int gammaRatio;
    public final int omegaPlusK;

    /**
     * type picks the parameter set; any value other than 2, 3 or 5 fails before a field is
     * assigned.
     */
    public ByteReader(int type, SecureRandom random) {
        int k1, l1, eta, tau, beta, gamma1, gamma2, omega,
                polyZSize, polyW1Size, polyEtaPacked, cTildeLength;
        switch (type) {
            case 2: { // Dilithium2
                k1 = 4;
                l1 = 4;
                eta = 2;
                tau = 39;
                beta = 78;
                gamma1 = 1 << 17;
                // (8380417 - 1) / 88 gives 95232; the other two modes divide by 32 instead, giving
                // 261888.
                gamma2 = (8380417 - 1) / 88;
                omega = 80;
                polyZSize = 18 * 32; // 18 * 32 = 576 (576 * 8 = 4608 = 9 * 512)
                polyW1Size = 6 * 32;
                polyEtaPacked = 3 * 32; // 96
                cTildeLength = 32;
                break;
            }
            case 3: { // Dilithium3
                k1 = 6;
                l1 = 5;
                eta = 4;
                tau = 49;
                beta = 196;
                gamma1 = 1 << 19;
                gamma2 = (8380417 - 1) / 32;
                omega = 55;
                polyZSize = 20 * 32;
                polyW1Size = 4 * 32;
                polyEtaPacked = 4 * 32;
                cTildeLength = 48;
                break;
            }
            case 5: { // Dilithium5
                k1 = 8;
                l1 = 7;
                eta = 2;
                tau = 60;
                beta = 120;
                gamma1 = 1 << 19;
                gamma2 = (8380417 - 1) / 32;
                omega = 75;
                polyZSize = 20 * 32; // 640
                polyW1Size = 4 * 32;
                polyEtaPacked = 3 * 32;
                cTildeLength = 2 * 32;
                break;
            }
            default:
                // fail() ends the constructor here; the throw after it lets the compiler treat
                // every local as assigned below the switch.
                Failures.fail("The mode ", type, "is not supported by Crystals Dilithium!");
                // fail() does not return
                throw null;
        }

        this.k = k1;
        this.l = l1;
        this.polyZSize = polyZSize;
        this.eta = eta;
        this.tau = tau;
        this.beta = beta;
        this.gamma1 = gamma1;
        this.gamma2 = gamma2;
        this.omega = omega;
        this.polyW1Size = polyW1Size;
        this.ring = new SpongeDigest.DefaultSpongeDigest();
        this.polyEtaPacked = polyEtaPacked;
        // k blocks of 320 bytes plus 32: 1312 for mode 2, 1952 for mode 3, 2592 for mode 5.
        this.publicKeyLength = k1 * 320 + 32;
        // Mode 2 gives 32 + 4 * 576 + 80 + 4 = 2420; mode 3 gives 3309 and mode 5 gives 4627.
        this.secretKeyLength = cTildeLength + l1 * polyZSize + omega + k1;
        this.cTildeLength = cTildeLength;
        this.random = random;
        this.omegaPlusK = omega + k1;
        int gammaBytes;
        // gammaBytes is one less than polyZSize for the same gamma1 (575 against 576, 639 against
        // 640).
        if (gamma1 == 1 << 17) {
            gammaBytes = 575;
        } else if (gamma1 == 1 << 19) {
            gammaBytes = 639;
        } else {
            ParameterErrors.fail("Wrong Dilithium Gamma1!");
            // fail() does not return
            throw null;
        }
        // Integer division of (outputBytes + gammaBytes) by outputBytes equals the ceiling of
        // (gammaBytes + 1) / outputBytes, so this counts the whole ring output blocks that cover
        // 576 or 640 bytes.
        this.gammaRatio = (ring.outputBytes + gammaBytes) / ring.outputBytes;
    }

    public int getPolyEtaPacked() {
        return polyEtaPacked;
    }

    public int getPublicKeyLength() {
        return publicKeyLength;
    }

    public int getEta() {
        return eta;
    }

    public SpongeDigest getRing() {
        return ring;
    }

    public int getK() {
        return k;
    }

    /**
     * Fills v3, wRow and v1 from one3, one1 and one2, and absorbs row2 into a new sampler. It then
     * produces its result the same way generateKeyPair produces its one2 array.
     */
    public byte[] sign(byte[] row2, byte[] row1,
                       byte[] one0, byte[] one1, byte[] one2, byte[] one3) {
        MatrixSampler ex = new MatrixSampler(this);
        RowMatrix wRow = new RowMatrix(this);
        BlockArray v1 = new BlockArray(this);
        BlockArray v2 = new BlockArray(this);
        BlockArray v3 = new BlockArray(this);
        FrameBuffers.writePlanes(v3, wRow, v1, one3, one1, one2, this);
        ex.absorbSeed(row2);
        // This sequence down to flatten matches generateKeyPair step for step, so a change to one
        // leaves the two computing differently.
        RowMatrix uRow = new RowMatrix(this);
        wRow.copyFrom(uRow);
        uRow.clearRows();
        ex.sample(v2, uRow);
        v2.importAll();
        v2.reset();
        v2.addWith(v1);
        v2.clearAll();
        v2.blendWith(v3);
        return FrameBuffers.flatten(v2, this);
    }

    public int getL() {
        return l;
    }

    /**
     * seed must hold at least 32 bytes, because exactly its first 32 are absorbed. The result is
     * six planes from buildPlanes, then the flattened vector, then the caller's own seed array,
     * not a copy.
     */
    public byte[][] generateKeyPair(byte[] seed) {
        byte[] digest = new byte[128];
        byte[][] result = new byte[8][];

        byte[] tmp1 = new byte[64];
        byte[] rho = new byte[32]; // 32
        byte[] rhoPrime = new byte[64]; // 64
        byte[] key = new byte[32]; // 32
        MatrixSampler ex = new MatrixSampler(this);
        RowMatrix wRow = new RowMatrix(this);
        BlockArray v1 = new BlockArray(this);
        BlockArray v2 = new BlockArray(this);
        BlockArray v3 = new BlockArray(this);
        shake.update(seed, 0, 32);
        // k and l are absorbed after the seed, so each mode expands the same seed to different
        // bytes.
        shake.append((byte) k);
        shake.append((byte) l);
        // The 128 squeezed bytes split as 32 for rho, 64 for rhoPrime and 32 for key.
        shake.squeeze(digest, 0, 128);
        System.arraycopy(digest, 0, rho, 0, 32);
        System.arraycopy(digest, 32, rhoPrime, 0, 64);
        System.arraycopy(digest, 96, key, 0, 32);
        ex.absorbSeed(rho);
        wRow.writeRowsConsecutive(rhoPrime, (short) 0);
        // v1 decodes the same rhoPrime that filled wRow, but is passed l where wRow was passed 0.
        v1.decodeAll(rhoPrime, (short) l);
        RowMatrix uRow = new RowMatrix(this);
        wRow.copyFrom(uRow);
        uRow.clearRows();
        ex.sample(v2, uRow);
        v2.importAll();
        v2.reset();
        v2.addWith(v1);
        v2.clearAll();
        v2.blendWith(v3);
        byte[] one2 = FrameBuffers.flatten(v2, this);
        // tmp1 comes from absorbing rho and then one2, so it can only be computed once one2 is
        // finished.
        shake.update(rho, 0, 32);
        shake.update(one2, 0, one2.length);
        shake.squeeze(tmp1, 0, 64);
        byte[][] masked = FrameBuffers.buildPlanes(rho, tmp1, key, v3, wRow, v1, this);
        result[0] = masked[0];
        result[1] = masked[1];
        result[2] = masked[2];
        result[3] = masked[3];
        result[4] = masked[4];
        result[5] = masked[5];
        result[6] = one2;
        result[7] = seed;
        return result;
    }
}
