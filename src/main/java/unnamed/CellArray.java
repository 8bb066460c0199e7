/*
 * Fixed-size array of Cell objects read from a DataReader, with bulk operations that apply the
 * same Cell method to each element in index order. The length comes from the reader's count and
 * never changes afterwards.
 */
package unnamed;

public class CellArray {
    public final Cell[] cells;

    public CellArray(DataReader dataReader) {
        int readCount = dataReader.readCount();
        this.cells = new Cell[readCount];
        for (int i = 0; i < readCount; i++) {
            this.cells[i] = new Cell(dataReader);
        }
    }

    public void resetAll() {
        int length = this.cells.length;
        for (int i = 0; i < length; i++) {
            get(i).reset();
        }
    }

    /**
     * Pairs cells by index over this array's length, so the other array needs at least as many
     * cells or get throws ArrayIndexOutOfBoundsException; copyFrom below has the same rule.
     */
    public void mergeFrom(CellArray cellArray) {
        int length = this.cells.length;
        for (int i = 0; i < length; i++) {
            get(i).mergeFrom(cellArray.get(i));
        }
    }

    public void copyFrom(CellArray cellArray) {
        int length = this.cells.length;
        for (int i = 0; i < length; i++) {
            get(i).copyFrom(cellArray.get(i));
        }
    }

    public void updateAll() {
        int length = this.cells.length;
        for (int i = 0; i < length; i++) {
            get(i).update();
        }
    }

    public void clearAll() {
        int length = this.cells.length;
        for (int i = 0; i < length; i++) {
            get(i).clear();
        }
    }

    /**
     * Each cell gets the next index as a short: starting at s = 10, three cells encode with 10, 11
     * and 12, and the cast wraps past 32767.
     */
    public void encodeTo(byte[] bArr, short s) {
        int length = this.cells.length;
        for (int i = 0; i < length; i++) {
            this.cells[i].encodeTo(bArr, s);
            s = (short) (s + 1);
        }
    }

    @Override
    public String toString() {
        String str = "[";
        int length = this.cells.length;
        for (int i = 0; i < length; i++) {
            str = str + i + " " + get(i).toString();
            if (i != this.cells.length - 1) {
                str = str + ",\n";
            }
        }
        return str + "]";
    }

    public Cell get(int i) {
        return this.cells[i];
    }
}
