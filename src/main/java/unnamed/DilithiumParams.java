/*
 * Derives the size and bound parameters of Crystals Dilithium for modes 2, 3 and 5, rejecting any
 * other mode. The constructor sets the per-mode constants, picks an AES-based or SHAKE-based
 * PolyTable expander, then computes key, signature and hint-packing lengths from those constants.
 * All fields are final, so an instance is a fixed parameter set read through its fields and
 * getters.
 */
package unnamed;

import java.security.SecureRandom;

public class DilithiumParams {
    public final int mode, k, eta, l, tau, beta, gamma1, gamma2, omega, vecLength, sigBits, zBytes,
            commitBytes, packedLength, sigLength, pkLength, skLength, gammaRatio;

    public final SecureRandom random;
    public final PolyTable xof;
    public final Sha2Digest cache = new Sha2Digest(256);

    public DilithiumParams(int mode, SecureRandom rand, boolean usingAES) {
        this.mode = mode;

        switch (mode) {
            case 2:
                k = 4;
                l = 4;
                eta = 2;
                tau = 39;
                beta = 78;
                omega = 80;
                gamma1 = 1 << 17;
                gamma2 = (8380416 - 1) / 88;
                vecLength = 576;
                sigBits = 192;
                zBytes = 96;
                commitBytes = 32;
                break;
            case 3:
                k = 6;
                l = 5;
                eta = 4;
                tau = 49;
                beta = 196;
                omega = 55;
                gamma1 = 1 << 19;
                gamma2 = (8380416 - 1) / 32;
                vecLength = 640;
                sigBits = 128;
                zBytes = 128;
                commitBytes = 48;
                break;
            case 5:
                k = 8;
                l = 7;
                eta = 2;
                tau = 60;
                beta = 120;
                omega = 75;
                gamma1 = 1 << 19;
                gamma2 = (8380416 - 1) / 32;
                vecLength = 640;
                sigBits = 128;
                zBytes = 96;
                commitBytes = 64;
                break;
            default:
                // throw null ends the branch so the final fields stay definitely assigned; if fail
                // returns, a NullPointerException is thrown instead.
                FormattedErrors.fail("The mode ", mode, "is not supported by Crystals Dilithium!");
                throw null;
        }

        // The choice also fixes blockBytes, which sets gammaRatio below.
        xof = usingAES ? new PolyTable.LegacyAesXof() : new PolyTable.ShakeXof();
        random = rand;

        // For mode 2: packedLength = 80 + 4 = 84, pkLength = 4*320 + 32 = 1312, skLength = 384 +
        // 128 + 384 + 1664 = 2560, sigLength = 32 + 4*576 + 84 = 2420.
        packedLength = omega + k;
        pkLength = k * 320 + 32;
        skLength = l * zBytes + 128 + zBytes * k + k * 416;
        sigLength = commitBytes + l * vecLength + packedLength;

        // Number of xof blocks covering the packed gamma1 size, rounded up
        int blockBytes;
        int total;
        if (gamma1 == (1 << 17)) {
            blockBytes = xof.blockBytes;
            total = blockBytes + 575;
        } else {
            if (gamma1 != (1 << 19)) {
                Errors.fail("Wrong Dilithium Gamma1!");
                throw null;
            }
            blockBytes = xof.blockBytes;
            total = blockBytes + 639;
        }
        // Adding blockBytes - 1 before dividing rounds up; with a 136-byte block and gamma1 of 1
        // << 17, 711 / 136 = 5.
        gammaRatio = total / blockBytes;
    }

    public int getK() {
        return k;
    }

    public int getL() {
        return l;
    }

    public int getZBytes() {
        return zBytes;
    }

}
