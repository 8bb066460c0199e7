/*
 * Fixed-size array of MatrixRow objects, one per row count the RowSource reports. encodeRows,
 * writeRows, mergeFrom and reset apply the same operation to each row in order, with the byte
 * offset rising by one per row.
 */
package unnamed;

public class Matrix2 {
    public final MatrixRow[] rows;

    public Matrix2(RowSource source) {
        int length = source.getRowCount();
        rows = new MatrixRow[length];
        for (int i = 0; i < length; i++)
            rows[i] = new MatrixRow(source);
    }

    public void encodeRows(byte[] bytes, int offset) {
        for (int i = 0; i < rows.length; i++)
            rows[i].encode(bytes, (short) (offset + i));
    }

    public void writeRows(byte[] bytes, short offset) {
        for (int i = 0; i < rows.length; i++, offset++)
            getRow(i).write(bytes, offset);
    }

    /**
     * Rows merge by matching index, so the other matrix needs at least as many rows or the lookup
     * fails.
     */
    public void mergeFrom(Matrix2 matrix) {
        for (int i = 0; i < rows.length; i++)
            rows[i].mergeFrom(matrix.rows[i]);
    }

    public MatrixRow getRow(int index) {
        return rows[index];
    }

    @Override
    public String toString() {
        // Produces a newline and '[', then entries such as 'Inner Matrix 0 <row>' joined by a
        // comma and newline, then ']'.
        String result = "\n[";
        for (int i = 0; i < rows.length; i++) {
            result = new StringBuilder(result)
                    .append("Inner Matrix ")
                    .append(i)
                    .append(" ")
                    .append(getRow(i).toString())
                    .toString();

            if (i != rows.length - 1) {
                result += ",\n";
            }
        }
        return result + "]";
    }

    public void reset() {
        for (int i = 0; i < rows.length; i++) {
            rows[i].reset();
        }
    }
}
