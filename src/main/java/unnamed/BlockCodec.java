/*
 * Computes hash chains in one scratch buffer. EncryptData runs every chain its full length and
 * folds each end value into one digest, while encodeData stops each chain at the matching digit of
 * the message and concatenates the results. checkSum and extractBits split bytes into fixed-width
 * digits. The buffer holds the chain index at offset 20, the step byte at 22 and the chain value
 * from 23 on.
 */
package unnamed;

public class BlockCodec {
    public static byte[] EncryptData(TokenType2 type, byte[] key, int rounds, byte[] seed) {
        Digest outputDigest = DigestFactory.createFromSpec(type);
        byte[] prefix = CipherFactory.create().withKey(key).withRounds(rounds).withMask(-32640).withRange(0, 22).build();
        outputDigest.update(prefix, 0, prefix.length);
        Digest chainDigest = DigestFactory.createFromSpec(type);
        byte[] buffer = CipherFactory.create().withKey(key).withRounds(rounds).withRange(0, chainDigest.getDigestSize() + 23).build();
        KeyDerivationState derivation = new KeyDerivationState(key, seed, DigestFactory.createFromSpec(type));
        derivation.setLengthLow(rounds);
        derivation.setLengthHigh(0);
        int chainCount = type.getValue();
        int blockSize = type.getMask();
        // At width 4 this is 15 hash steps per chain.
        int maxDigit = (1 << type.getBit()) - 1;
        for (int chain = 0; chain < chainCount; chain++) {
            derivation.updateBlockAt(buffer, chain < chainCount - 1, 23);
            IntByteWriter.writeCounter((short) chain, buffer, 20);
            for (int step = 0; step < maxDigit; step++) {
                buffer[22] = (byte) step;
                // Each step rewrites the digest at 23, so the next step hashes the previous
                // output.
                chainDigest.update(buffer, 0, buffer.length);
                chainDigest.doFinal(buffer, 23);
            }
            outputDigest.update(buffer, 23, blockSize);
        }
        byte[] result = new byte[outputDigest.getDigestSize()];
        outputDigest.doFinal(result, 0);
        return result;
    }

    public static int checkSum(byte[] data, int length, TokenType2 type) {
        int maxDigit = (1 << type.getBit()) - 1;
        int sum = 0;
        // (length << 3) / width counts the digits: 32 bytes at width 4 give 64 digits, each adding
        // maxDigit minus its value.
        for (int index = 0; index < (length << 3) / type.getBit(); index++) {
            sum = sum + maxDigit - extractBits(data, index, type.getBit());
        }
        return sum << type.getShift();
    }

    public static int extractBits(byte[] data, int index, int width) {
        int byteIndex = index * width / 8;
        // 8 / width - 1 binds before the &. At width 4 it is 1, so even indexes read the high
        // nibble and odd ones the low nibble; at width 8 it is 0 and the whole byte is used.
        int shift = (~index & 8 / width - 1) * width;
        return data[byteIndex] >>> shift & (1 << width) - 1;
    }

    public static EncodedResult encodeData(EncodedBlock2 block, byte[] message, byte[] context) {
        TokenType2 type = block.getType();
        int blockSize = type.getMask();
        int chainCount = type.getValue();
        int bitWidth = type.getBit();
        byte[] signature = new byte[chainCount * blockSize];
        Digest digest = DigestFactory.createFromSpec(type);
        KeyDerivationState derivation = block.getDerivationState();
        // The checksum goes big-endian into the two bytes after blockSize, so message needs at
        // least blockSize + 2 bytes and is changed in place.
        int checksum = checkSum(message, blockSize, type);
        message[blockSize] = (byte) (checksum >>> 8 & 0xff);
        message[blockSize + 1] = (byte) checksum;
        CipherFactory composer = CipherFactory.create().withKey(block.getData()).withRounds(block.getRounds());
        int bufferLength = blockSize + 23;
        byte[] buffer = composer.withRange(0, bufferLength).build();
        derivation.setLengthHigh(0);
        for (int chain = 0; chain < chainCount; chain++) {
            IntByteWriter.writeCounter((short) chain, buffer, 20);
            derivation.updateBlockAt(buffer, chain < chainCount - 1, 23);
            // Chains past the message digits read those checksum bytes: at width 4 and blockSize
            // 32, chain 64 reads byte 32.
            int digit = extractBits(message, chain, bitWidth);
            for (int step = 0; step < digit; step++) {
                buffer[22] = (byte) step;
                digest.update(buffer, 0, bufferLength);
                digest.doFinal(buffer, 23);
            }
            System.arraycopy(buffer, 23, signature, blockSize * chain, blockSize);
        }
        return new EncodedResult(type, context, signature);
    }
}
