/*
 * Holds a key as seven byte arrays. It can be built by slicing one encoding in a fixed order or by
 * copying separate arrays. getEncoded joins the first six arrays back in that same order.
 */
package unnamed;

public class LatticeKey extends FlaggedHolder {
	public final byte[] rho;
	public final byte[] seedKey;
	public final byte[] t0;
	public final byte[] t1;
	public final byte[] t2;
	public final byte[] t3;
	public final byte[] extra;

	public LatticeKey(DilithiumParameters parameters, byte[] encoding, KeyedCipherState publicKey) {
		super(true, parameters);

		DilithiumParams params = parameters.getParams(null);

		// The fixed parts come first: 32 bytes, then 32 more, then 64, so the variable parts begin
		// at offset 128. With getL() 2, getK() 3 and getZBytes() 10, t1 covers bytes 128 to 148,
		// t2 covers 148 to 178 and t3 covers 178 to 1426.
		rho = ByteArrays.slice(encoding, 0, 32);
		seedKey = ByteArrays.slice(encoding, 32, 64);
		t0 = ByteArrays.slice(encoding, 64, 64 + 64);
		int offset = 128;
		t1 = ByteArrays.slice(encoding, offset, offset + params.getL() * params.getZBytes());
		offset += params.getL() * params.getZBytes();
		t2 = ByteArrays.slice(encoding, offset, offset + params.getK() * params.getZBytes());
		offset += params.getK() * params.getZBytes();
		t3 = ByteArrays.slice(encoding, offset, offset + params.getK() * 416);
		if (publicKey != null) {
			// extra is not part of the encoding, so it comes only from publicKey and is null when
			// none is given.
			extra = publicKey.getExtra();
			return;
		}
		extra = null;
	}

	public byte[] getEncoded() {
		return ByteArrays.concatAll(new byte[][]{rho, seedKey, t0, t1, t2, t3});
	}

	/**
	 * Builds the params from the target, rho and extra alone.
	 */
	public KeyedCipherState toParams() {
		return new KeyedCipherState(getTarget(), rho, extra);
	}

	public LatticeKey(DilithiumParameters parameters,
					  byte[] rho,
					  byte[] seedKey,
					  byte[] t0,
					  byte[] t1,
					  byte[] t2,
					  byte[] t3,
					  byte[] extra) {
		super(true, parameters);

		this.rho = ByteArrays.copy(rho);
		this.seedKey = ByteArrays.copy(seedKey);
		this.t0 = ByteArrays.copy(t0);
		this.t1 = ByteArrays.copy(t1);
		this.t2 = ByteArrays.copy(t2);
		this.t3 = ByteArrays.copy(t3);
		this.extra = ByteArrays.copy(extra);
	}
}
