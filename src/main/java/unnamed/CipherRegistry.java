/*
 * Maps cipher names to factories that build a fresh BlockCipher for each request, so callers never
 * share cipher state. Block engines and stream engines are adapted to one interface: init turns
 * the key bytes into engine parameters through a per-cipher createParams and picks encrypt or
 * decrypt from the mode, transform runs data through the engine, and process finishes the
 * operation. The static block fills the map before getCipher can be called.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class CipherRegistry {
    /**
     * Keyed by exact algorithm string, so a lookup must match a registered name character for
     * character.
     */
    public static final Map<String, InstanceFactory<BlockCipher>> ciphers = new HashMap<>();

    public abstract static class StreamCipherAdapter implements BlockCipher {
        public ByteCipher engine;

        public abstract Buffer2 createParams(byte[] bArr);

        public StreamCipherAdapter(ByteCipher engine) {
            this.engine = engine;
        }

        @Override
        public void init(Mode mode, byte[] keyBytes) {
            // Keys are built anew on each init, so one adapter can be re-keyed and switched
            // between modes.
            this.engine.init(mode == Mode.ENCRYPT, createParams(keyBytes));
        }

        @Override
        public int process(byte[] data, int offset) {
            // A stream cipher has no final block to flush, so finishing only resets the engine and
            // always reports zero bytes written.
            this.engine.reset();
            return 0;
        }

        @Override
        public int transform(byte[] input, int offset, int length, byte[] output, int outOffset) {
            return this.engine.processBytes(input, offset, length, output, outOffset);
        }
    }

    public abstract static class BlockCipherAdapter implements BlockCipher {
        public BufferedBlockEngine engine;

        public abstract Buffer2 createParams(byte[] bArr);

        public BlockCipherAdapter(BufferedBlockEngine engine) {
            this.engine = engine;
        }

        @Override
        public void init(Mode mode, byte[] keyBytes) {
            this.engine.init(mode == Mode.ENCRYPT, createParams(keyBytes));
        }

        @Override
        public int transform(byte[] input, int inOffset, int length, byte[] output, int outOffset) {
            return this.engine.transform(input, inOffset, length, output, outOffset);
        }

        @Override
        public int process(byte[] data, int offset) throws com.hierynomus.security.SecurityException {
            try {
                // Keeps the checked catch valid, as the engine does not declare the exception
                if (false) {
                    throw (InvalidCipherTextException) null;
                }
                // The engine writes any last buffered block at the given offset, and its byte
                // count is returned.
                return this.engine.process(data, offset);
            } catch (InvalidCipherTextException e) {
                throw new com.hierynomus.security.SecurityException(e);
            }
        }
    }

    static {
        // Each registered factory builds a new engine and adapter on every create call.
        ciphers.put("DES/ECB/NoPadding", new InstanceFactory<BlockCipher>() {
            @Override
            public BlockCipher create() {
                return new BlockCipherAdapter(new BufferedBlockEngine(new DesEngine())) {
                    @Override
                    public Buffer2 createParams(byte[] keyBytes) {
                        return new DesEdeKey(keyBytes);
                    }
                };
            }
        });
        ciphers.put("RC4", new InstanceFactory<BlockCipher>() {
            @Override
            public BlockCipher create() {
                return new StreamCipherAdapter(new Rc4Engine()) {
                    @Override
                    public Buffer2 createParams(byte[] keyBytes) {
                        return new ByteArrayBuffer(keyBytes);
                    }
                };
            }
        });
    }

    public static BlockCipher getCipher(String algorithmName) {
        InstanceFactory<BlockCipher> cipherNew = ciphers.get(algorithmName);
        if (cipherNew != null) {
            return cipherNew.create();
        }
        // An unknown name goes to the helper with an "Unknown Cipher " message plus the name; null
        // is returned only if that call returns.
        ThrowHelper3.throwIllegalArgument("Unknown Cipher ", algorithmName);
        return null;
    }
}
