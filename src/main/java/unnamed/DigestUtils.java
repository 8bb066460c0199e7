/*
 * Hashes everything left in an input stream with the named MessageDigest algorithm. It reads 1024
 * bytes at a time until read returns -1, feeding only the bytes actually read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {
    public static final byte[] digest(InputStream input, String algorithm) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.reset();
        byte[] buffer = new byte[1024];
        for (int bytesRead = input.read(buffer); bytesRead != -1; bytesRead = input.read(buffer)) {
            md.update(buffer, 0, bytesRead);
        }
        return md.digest();
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, "MD5" replaces the given algorithm.
     * Other bits of mask and obj are ignored.
     */
    public static byte[] digest$default(InputStream inputStream, String algorithm, int mask, Object obj) throws IOException, NoSuchAlgorithmException {
        if ((1 & mask) != 0) {
            algorithm = "MD5";
        }
        return digest(inputStream, algorithm);
    }
}
