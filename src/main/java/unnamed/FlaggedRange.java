/*
 * ParseStep holding two ints and a boolean, set once in the constructor and exposed both as public
 * final fields and through getters, with no check on the values.
 */
package unnamed;

public class FlaggedRange extends ParseStep {
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;

    public FlaggedRange(int firstValue, int secondValue, boolean flag) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public boolean isFlag() {
        return flag;
    }
}
