/*
 * Holds three BigInteger values plus a ParameterHolder. Equality and hashing use only the three
 * values and ignore the holder.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerTriple implements ParameterSet {
    public ParameterHolder holder;
    public BigInteger first;
    public BigInteger second;
    public BigInteger third;

    public BigIntegerTriple(BigInteger first, BigInteger second, BigInteger third, ParameterHolder holder) {
        this.third = third;
        this.first = first;
        this.second = second;
        this.holder = holder;
    }

    public ParameterHolder getHolder() {
        return this.holder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BigIntegerTriple)) {
            return false;
        }
        BigIntegerTriple bigIntegerTriple = (BigIntegerTriple) other;
        // Each value is compared with BigInteger.equals, so two triples holding the same numbers
        // but different holders are equal.
        if (!bigIntegerTriple.getFirst().equals(this.first) || !bigIntegerTriple.getSecond().equals(this.second) || !bigIntegerTriple.getThird().equals(this.third)) {
            return false;
        }
        return true;
    }

    public BigInteger getThird() {
        return this.third;
    }

    @Override
    public int hashCode() {
        // XOR of the three value hashes. It depends only on the fields equals compares, so equal
        // triples hash alike.
        return (getFirst().hashCode() ^ getSecond().hashCode()) ^ getThird().hashCode();
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getSecond() {
        return this.second;
    }
}
