/*
 * Stores four byte arrays alongside KeyContext parameters, and the constructor passes true and
 * those parameters to SolverHolder. Each array goes through ByteStrings.copy when stored and again
 * in its getter. The getters are declared in a different order from the fields, but each one
 * returns its own matching field.
 */
package unnamed;

public class FourKeyData
    extends SolverHolder {
  public final byte[] keyOne;
  public final byte[] keyTwo;
  public final byte[] keyThree;
  public final byte[] keyFour;

  public FourKeyData(KeyContext params, byte[] keyOne, byte[] keyTwo, byte[] keyThree, byte[] keyFour) {
    super(true, params);

    this.keyOne = ByteStrings.copy(keyOne);
    this.keyTwo = ByteStrings.copy(keyTwo);
    this.keyThree = ByteStrings.copy(keyThree);
    this.keyFour = ByteStrings.copy(keyFour);
  }

  public byte[] getKeyFour() {
    return ByteStrings.copy(keyFour);
  }

  public byte[] getKeyTwo() {
    return ByteStrings.copy(keyTwo);
  }

  public byte[] getKeyThree() {
    return ByteStrings.copy(keyThree);
  }

  public byte[] getKeyOne() {
    return ByteStrings.copy(keyOne);
  }
}
