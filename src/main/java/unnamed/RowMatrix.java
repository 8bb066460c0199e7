/*
 * Holds one polynomial per engine L value and fills, copies, prints or reduces all of them row by
 * row.
 */
package unnamed;

public class RowMatrix {
    public final Poly[] rows;

    // Creates one row per L of the engine
    public RowMatrix(DilithiumEngine engine) {
        int size = engine.getL();
        rows = new Poly[size];
        for (int i = 0; i < size; i++)
            rows[i] = new Poly(engine);
    }

    // Samples each row uniformly, using counter + row index as nonce
    public void writeRows(byte rho[], int counter) {
        // The nonce counter + i is cast to short, so for counter 10 the rows get 10, 11, 12, and
        // sums past 32767 wrap negative.
        for (int i = 0; i < rows.length; i++)
            rows[i].sampleUniform(rho, (short) (counter + i));
    }

    public void writeRowsConsecutive(byte[] rhoPrime, short nonce) {
        // The nonce rises by one per row, so starting at 5 with four rows gives 5, 6, 7 and 8.
        for (int i = 0; i < rows.length; i++)
            getRow(i).sampleEta(rhoPrime, nonce++);
    }

    public void copyFrom(RowMatrix vector) {
        // Copies this matrix's rows into the argument's rows, so the argument needs at least as
        // many rows.
        for (int i = 0; i < rows.length; i++)
            rows[i].copyTo(vector.rows[i]);
    }

    //return row with index i
    public Poly getRow(int i)
    {       return rows[i];
    }

    @Override
    public String toString() {
        String result = "\n[";
        for (int i = 0; i < rows.length; i++) {
            result += "Inner Matrix " + i + " " + getRow(i).toString();
            if(i != rows.length - 1)
                result += ",\n";
        }
        result += "]";
        return result;
    }

    public void clearRows() {
        for (int i = 0; i < rows.length; i++) {
            rows[i].reduceAll();
        }
    }
}
