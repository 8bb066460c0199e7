/*
 * Holds three BigInteger values and a ByteArrayKey context, and treats two instances as equal when
 * their three numbers match, whatever their contexts.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntTriple implements KeyedSource {
  public BigIntTriple(BigInteger a, BigInteger b, BigInteger c, ByteArrayKey context) {
    this.valueA = a;
    this.valueB = b;
    this.valueC = c;
    this.context = context;
  }

  public ByteArrayKey getContext() {
    return context;
  }

  /**
   * Context is left out of the comparison, and a null value in either instance makes this throw
   * NullPointerException.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BigIntTriple)) {
      return false;
    } else {
      BigIntTriple prv = (BigIntTriple)obj;
      return prv.getValueA().equals(valueA) && prv.getValueB().equals(valueB) && prv.getValueC().equals(valueC);
    }
  }

  @Override
  public int hashCode() {
    // XOR of the three hashes is order-blind, so (a, b, c) and (b, a, c) hash alike even though
    // equals tells them apart.
    int hash = this.getValueA().hashCode();
    hash ^= this.getValueB().hashCode();
    return hash ^ this.getValueC().hashCode();
  }

  public ByteArrayKey context;

  public BigInteger valueC;

  public BigInteger valueA;

  public BigInteger valueB;

  public BigInteger getValueA() {
    return valueA;
  }

  public BigInteger getValueB() {
    return valueB;
  }

  public BigInteger getValueC() {
    return valueC;
  }
}
