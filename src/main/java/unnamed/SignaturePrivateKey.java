/*
 * Private key built either from a 32-byte seed, whose eight components come from the engine, or
 * from a packed encoding sliced into fields in a fixed order. When a public key is passed, its t1
 * must match. The version records whether t2 is present.
 */
package unnamed;

@Deprecated
public class SignaturePrivateKey extends LegacyWrapper3 {
  public final byte[] rho;
  public final byte[] k;
  public final byte[] tr;
  public final byte[] s1;
  public final byte[] s2;
  public final byte[] t0;
  public final byte[] t1;
  public final byte[] t2;
  public final int version;

  public SignaturePrivateKey(KeyFactoryConfig parameters, byte[] encoding, PublicKeyParameters2 pubKey) {
    super(true, parameters);
    var eng = parameters.getEngine(null);
    // A 32-byte encoding is treated as a seed; any other length is parsed as concatenated fields.
    if (encoding.length == 32) {
      var keys = eng.generateKeyPair(encoding);
      this.rho = keys[0];
      this.k = keys[1];
      this.tr = keys[2];
      this.s1 = keys[3];
      this.s2 = keys[4];
      this.t0 = keys[5];
      this.t1 = keys[6];
      this.t2 = keys[7];
    } else {
      int offset = 0;
      // Field layout: rho 32, k 32 and tr 64 bytes, then s1 with L packed eta polynomials, s2 with
      // K of them, and t0 with K times 416 bytes.
      this.rho = ByteArrays.copyOfRange(encoding, offset, offset + 32);
      offset += 32;
      this.k = ByteArrays.copyOfRange(encoding, offset, offset + 32);
      offset += 32;
      this.tr = ByteArrays.copyOfRange(encoding, offset, offset + 64);
      offset += 64;
      this.s1 = ByteArrays.copyOfRange(encoding, offset, offset + eng.getL() * eng.getPolyEtaPacked());
      offset += eng.getL() * eng.getPolyEtaPacked();
      this.s2 = ByteArrays.copyOfRange(encoding, offset, offset + eng.getK() * eng.getPolyEtaPacked());
      offset += eng.getK() * eng.getPolyEtaPacked();
      this.t0 = ByteArrays.copyOfRange(encoding, offset, offset + eng.getK() * 416);
      // t1 is not part of the encoding, so the engine recomputes it from the parsed fields, and t2
      // stays null.
      this.t1 = eng.sign(this.rho, this.k, this.tr, this.s1, this.s2, this.t0);
      this.t2 = null;
    }

    if (pubKey != null && !ByteArrays.areEqual(this.t1, pubKey.getT1())) {
      Failures.fail("passed in public key does not match private values");
      throw null;
    }

    // Version 0 marks keys that have t2, and version 2 those without it, such as parsed encodings.
    this.version = this.t2 != null ? 0 : 2;
  }

  public byte[] getT2() {
    return ByteArrays.copyOf(this.t2);
  }

  public byte[] getEncoded() {
    // The encoding leaves out t1 and t2, matching the layout the parsing branch reads.
    return ByteArrays.concatenate(new byte[][]{this.rho, this.k, this.tr, this.s1, this.s2, this.t0});
  }

  public int getVersion() {
    return this.version;
  }
}
