/*
 * Holds three long values read in sequence from a SmbWriteBuffer and exposes each through a
 * getter.
 */
package unnamed;

public class TimeTriple {
    public long firstValue;
    public long secondValue;
    public long thirdValue;

    /**
     * The reads fill the fields in declaration order, consuming three consecutive longs from the
     * buffer.
     */
    public final void readFrom(SmbWriteBuffer buffer) {
        firstValue = buffer.readLong();
        secondValue = buffer.readLong();
        thirdValue = buffer.readLong();
    }

    public long getSecondValue() {
        return secondValue;
    }

    public long getFirstValue() {
        return firstValue;
    }

    public long getThirdValue() {
        return thirdValue;
    }
}
