/*
 * Holds a key as tables of 16-bit values decoded from a byte array, in one of two layouts chosen
 * by the inner mode. In CLASSIC mode one set of square matrices is read, storing only entries with
 * row <= column. Otherwise a leading byte block is kept and five tables are parsed in sequence,
 * each starting where the previous one ended. getEncoded writes the same layout back in the same
 * order.
 */
package unnamed;

public class EncodedKey3 extends SizedWrapper {
    public short[][][] classicTable;
    public byte[] encodedData;
    public short[][][] firstTable;
    public short[][][] fourthTable;
    public short[][][] secondTable;
    public short[][][] thirdTable;
    public short[][][] fifthTable;

    public EncodedKey3(SeedSource seedSource, byte[] encoded) {
        super(false, seedSource);
        int equationCount = seedSource.getEquationCount();
        int variableCount = seedSource.getVariableCount();
        ByteWindow mode = getInner().getMode();
        ByteWindow byteWindow = ByteWindow.CLASSIC;
        // i is the read position in encoded. CLASSIC consumes equationCount * variableCount *
        // (variableCount + 1) / 2 bytes, for example 9 for 3 equations over 2 variables.
        int i = 0;
        if (mode == byteWindow) {
            this.classicTable = new short[equationCount][variableCount][variableCount];
            // Only the upper triangle of each matrix is stored.
            for (int row = 0; row < variableCount; row++) {
                for (int column = 0; column < variableCount; column++) {
                    // The layer index changes fastest, so the bytes for one (row, column) position
                    // across all equations are consecutive. Entries below the diagonal are set to
                    // 0 and consume no byte.
                    for (int layer = 0; layer < equationCount; layer++) {
                        if (row > column) {
                            this.classicTable[layer][row][column] = 0;
                        } else {
                            this.classicTable[layer][row][column] = (short) (encoded[i] & 255);
                            i++;
                        }
                    }
                }
            }
            return;
        }
        // The first getByteLength() bytes are kept as they are, and table parsing starts right
        // after them.
        this.encodedData = ByteArrays.copyOfRange(encoded, 0, seedSource.getByteLength());
        int dimension = seedSource.getDimension();
        int rows = seedSource.getRows();
        int columns = seedSource.getColumns();
        this.firstTable = new short[dimension][rows][columns];
        this.secondTable = new short[seedSource.getDimension()][seedSource.getDimension()][seedSource.getDimension()];
        this.thirdTable = new short[seedSource.getDimension()][seedSource.getDimension()][seedSource.getColumns()];
        this.fourthTable = new short[seedSource.getDimension()][seedSource.getColumns()][seedSource.getColumns()];
        this.fifthTable = new short[seedSource.getColumns()][seedSource.getColumns()][seedSource.getColumns()];
        int byteLength = seedSource.getByteLength();
        // Each parseArray call returns the number of bytes it consumed, which is added to give the
        // next table's offset. getEncoded passes the same boolean flag for each table as is used
        // here.
        int parseArray = byteLength + ArrayGen.parseArray(this.firstTable, encoded, byteLength, false);
        int parseArray2 = parseArray + ArrayGen.parseArray(this.secondTable, encoded, parseArray, true);
        int parseArray3 = parseArray2 + ArrayGen.parseArray(this.thirdTable, encoded, parseArray2, false);
        int parseArray4 = parseArray3 + ArrayGen.parseArray(this.fourthTable, encoded, parseArray3, true);
        // A total that differs from encoded.length means the layout did not match the input, and
        // this is reported through Errors2.fail.
        if (parseArray4 + ArrayGen.parseArray(this.fifthTable, encoded, parseArray4, true) != encoded.length) {
            Errors2.fail("unparsed data in key encoding");
        }
    }

    public byte[] getEncoded() {
        if (getInner().getMode() != ByteWindow.CLASSIC) {
            // The order is the kept leading bytes, then the first through fifth tables, mirroring
            // the constructor's parse offsets.
            return ByteArrays.concat(ByteArrays.concat(ByteArrays.concat(ByteArrays.concat(ByteArrays.concat(this.encodedData, ArrayGen.encodeArray(this.firstTable, false)), ArrayGen.encodeArray(this.secondTable, true)), ArrayGen.encodeArray(this.thirdTable, false)), ArrayGen.encodeArray(this.fourthTable, true)), ArrayGen.encodeArray(this.fifthTable, true));
        }
        return ArrayGen.encodeArray(this.classicTable, true);
    }
}
