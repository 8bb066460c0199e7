package unnamed;

public class StateArray {
  public final Polynomial[] states;

  public StateArray(int n) {
    states = new Polynomial[n];
    for (int i = 0; i < n; i++) {
      states[i] = new Polynomial();
    }
  }

  public Polynomial get(int i) {
    return states[i];
  }

  /** Decodes each polynomial from consecutive 384-byte blocks starting at offset. */
  public void loadFrom(byte[] data, int offset) {
    for (int i = 0; i < states.length; i++) {
      // Block i starts at offset + i * 384, so block 2 begins at offset + 768; data must hold at
      // least offset + length * 384 bytes.
      states[i].decode(data, offset + i * 384);
    }
  }

  public void xorWith(StateArray other) {
    for (int i = 0; i < states.length; i++) {
      states[i].accumulate(other.states[i]);
    }
  }

  public void finalizeAll() {
    for (int i = 0; i < states.length; i++) {
      states[i].normalize();
    }
  }

  public void finishAll() {
    for (int i = 0; i < states.length; i++) {
      states[i].finish();
    }
  }

  /** Multiplies a and b pointwise and accumulates the products of all ranks into result. */
  public static void combine(Polynomial result, StateArray a, StateArray b, MlKemParams params) {
    // Reused for every rank after the first, so only one extra polynomial is allocated per call.
    Polynomial tmp = new Polynomial();
    // The first product overwrites result, so result need not be cleared first; the loop therefore
    // starts at rank 1.
    Polynomial.multiplyPointwise(result, a.states[0], b.states[0]);
    for (int i = 1; i < params.getRank(); i++) {
      Polynomial.multiplyPointwise(tmp, a.states[i], b.states[i]);
      result.accumulate(tmp);
    }
    result.normalize();
  }

  /** ANDs the check results of each 384-byte block in data. */
  public static int foldFlags(MlKemParams params, byte[] data) {
    int k = params.getRank();
    // All bits start set so each block can only clear bits; a rank of zero returns all ones.
    int flags = 0xFFFFFFFF;
    for (int i = 0; i < k; i++) {
      flags &= Polynomial.checkEncoding(data, i * 384);
    }
    return flags;
  }
}
