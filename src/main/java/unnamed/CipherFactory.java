/*
 * Builds cipher operations by algorithm name from a static registry of producers. getCipher looks
 * up the name and calls its producer, which builds a new wrapper on every call; unknown names go
 * to Failures3.failWith. Two abstract wrappers adapt a stream engine and a block engine to the
 * CipherOperation calls init, getOutputSize and process. Each anonymous subclass supplies how raw
 * key bytes become a key parameter.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class CipherFactory {

	/**
	 * The map is filled once in the static block. Its keys are the exact, case-sensitive names
	 * that getCipher accepts.
	 */
	public static final Map<String, Producer2<CipherOperation>> ciphers;

	static {
		ciphers = new HashMap<>();
		ciphers.put("DES/ECB/NoPadding", new Producer2<CipherOperation>() {
			@Override
			public CipherOperation produce() {
				return new BlockCipherWrapper(new b21(new DesEngine())) {
					@Override
					public KeyParam createKeyParam(byte[] key) {
						return new DesEdeKey(key);
					}
				};
			}
		});
		ciphers.put("RC4", new Producer2<CipherOperation>() {
			@Override
			public CipherOperation produce() {
				return new StreamCipherWrapper(new StreamEngine()) {
					@Override
					public KeyParam createKeyParam(byte[] key) {
						return new StreamKey(key);
					}
				};
			}
		});
	}

 	public static CipherOperation getCipher(String algorithm) {
 		Producer2<CipherOperation> cipherProducer = ciphers.get(algorithm);
 		if (cipherProducer != null) {
 			// Each produce call builds a new wrapper around a new engine, so callers never share
 			// one operation.
 			return cipherProducer.produce();
		}
		Failures3.failWith("Unknown Cipher ", algorithm);
 		// Reached only if failWith returns normally, in which case the caller receives null.
 		return null;
	}

	public static abstract class StreamCipherWrapper implements CipherOperation {

		public ByteTransformer cipher;

		public StreamCipherWrapper(ByteTransformer cipher) {
			this.cipher = cipher;
		}

		public abstract KeyParam createKeyParam(byte[] key);

		@Override
		public void init(Mode mode, byte[] key) {
			// Mode.ENCRYPT initializes the engine with true; any other mode passes false.
			cipher.initialize(mode == Mode.ENCRYPT, createKeyParam(key));
		}

		@Override
		public int getOutputSize(byte[] input, int inputLength) {
			// Calls reset on the engine and returns 0 whatever the input length is.
			cipher.reset();
			return 0;
		}

		@Override
		public int process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
			// Returns the count reported by the engine's transform for the bytes it wrote at
			// outputOffset.
			return cipher.transform(input, inputOffset, inputLength, output, outputOffset);
		}
	}

	public static abstract class BlockCipherWrapper implements CipherOperation {

		public b21 cipher;

		public BlockCipherWrapper(b21 cipher) {
			this.cipher = cipher;
		}

		public abstract KeyParam createKeyParam(byte[] key);

		@Override
		public void init(Mode mode, byte[] key) {
			// Uses the same mode mapping as the stream wrapper: only Mode.ENCRYPT passes true.
			cipher.case__3(mode == Mode.ENCRYPT, createKeyParam(key));
		}

		@Override
		public int getOutputSize(byte[] input, int inputLength) throws com.hierynomus.security.SecurityException {
			try {
				return cipher.for__4(input, inputLength);
			} catch (InvalidCipherTextException e) {
				// The checked ciphertext failure is wrapped in the SecurityException that this
				// method declares.
				throw new com.hierynomus.security.SecurityException(e);
			}
		}

		@Override
		public int process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
			return cipher.goto__3(input, inputOffset, inputLength, output, outputOffset);
		}
	}
}
