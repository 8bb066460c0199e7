/*
 * Holds a byte blob together with four 2-D and seven 3-D short tables, and converts between that
 * structure and one flat byte encoding. A header gives the format, the lengths and the three table
 * dimensions. In the compressed format the bytes are a key followed by data, and the tables come
 * from BlockCipherState; otherwise the tables are read from the bytes in a fixed order. getEncoded
 * and assemble write that same order back, so the read and write sequences must stay in step.
 */
package unnamed;

import java.lang.reflect.Array;

public class PackedTableData extends ConfiguredOption {
    /**
     * Leading key bytes of the compressed format; null in the other format and when the object is
     * built from parts.
     */
    public final byte[] compressedKey;
    public final byte[] rawData;
    /**
     * Bytes after the last table, carried through to the end of the encoding; this is the only
     * non-final field.
     */
    public byte[] trailer;
    public final short[][][] firstTables;
    public final short[][][] secondTables;
    public final short[][][] thirdTables;
    public final short[][][] fourthTables;
    public final short[][][] fifthTables;
    public final short[][][] sixthTables;
    public final short[][][] seventhTables;
    public final short[][] firstIndexes;
    public final short[][] secondIndexes;
    public final short[][] thirdIndexes;
    public final short[][] fourthIndexes;

    /**
     * Builds the object from ready tables: the data bytes are cloned and each table passes through
     * ShortMatrixUtils, while the trailer array is stored as given.
     */
    public PackedTableData(TableHeader config, byte[] initialData, short[][] firstIndexes, short[][] secondIndexes, short[][] thirdIndexes, short[][] fourthIndexes, short[][][] firstTables, short[][][] secondTables, short[][][] thirdTables, short[][][] fourthTables, short[][][] fifthTables, short[][][] sixthTables, short[][][] seventhTables, byte[] trailer) {
        super(true, config);
        this.compressedKey = null;
        this.trailer = trailer;
        this.rawData = (byte[])initialData.clone();
        this.firstIndexes = ShortMatrixUtils.copyMatrix(firstIndexes);
        this.secondIndexes = ShortMatrixUtils.copyMatrix(secondIndexes);
        this.thirdIndexes = ShortMatrixUtils.copyMatrix(thirdIndexes);
        this.fourthIndexes = ShortMatrixUtils.copyMatrix(fourthIndexes);
        this.firstTables = ShortMatrixUtils.copyCube(firstTables);
        this.secondTables = ShortMatrixUtils.copyCube(secondTables);
        this.thirdTables = ShortMatrixUtils.copyCube(thirdTables);
        this.fourthTables = ShortMatrixUtils.copyCube(fourthTables);
        this.fifthTables = ShortMatrixUtils.copyCube(fifthTables);
        this.sixthTables = ShortMatrixUtils.copyCube(sixthTables);
        this.seventhTables = ShortMatrixUtils.copyCube(seventhTables);
    }

    public PackedTableData(TableHeader format, byte[] enc) {
        super(true, format);
        if(format.getFormat() == RenderStyle.COMPRESSED) {
            // The first getFirstLength bytes form the key and the next getDataLength bytes form
            // the data; with lengths 32 and 64, these are bytes 0 to 31 and 32 to 95. Anything
            // after them is not read here.
            this.compressedKey = ByteUtils4.copyRange(enc, 0, format.getFirstLength());
            this.rawData = ByteUtils4.copyRange(enc, format.getFirstLength(), format.getFirstLength() + format.getDataLength());
            // The tables and trailer are rebuilt from the key and data, and then shared by
            // reference with the temporary decoded object.
            PackedTableData decoded = new BlockCipherState(format, this.compressedKey, this.rawData).build();
            this.trailer = decoded.trailer;
            this.firstIndexes = decoded.firstIndexes;
            this.secondIndexes = decoded.secondIndexes;
            this.thirdIndexes = decoded.thirdIndexes;
            this.fourthIndexes = decoded.fourthIndexes;
            this.firstTables = decoded.firstTables;
            this.secondTables = decoded.secondTables;
            this.thirdTables = decoded.thirdTables;
            this.fourthTables = decoded.fourthTables;
            this.fifthTables = decoded.fifthTables;
            this.sixthTables = decoded.sixthTables;
            this.seventhTables = decoded.seventhTables;
            return;
        }
        int rows = format.getRows();
        int cols = format.getColumns();
        int depth = format.getDepth();
        this.compressedKey = null;
        this.rawData = ByteUtils4.copyRange(enc, 0, format.getDataLength());
        // Array.newInstance with a dimension list allocates zero-filled nested arrays; with rows
        // 2, cols 3 and depth 4, firstIndexes is 3 by 4 and firstTables is 3 by 2 by 2.
        this.firstIndexes = (short[][])Array.newInstance(short.class, new int[]{cols, depth});
        this.secondIndexes = (short[][])Array.newInstance(short.class, new int[]{rows, cols});
        this.fourthIndexes = (short[][])Array.newInstance(short.class, new int[]{rows, depth});
        this.thirdIndexes = (short[][])Array.newInstance(short.class, new int[]{cols, depth});
        this.firstTables = (short[][][])Array.newInstance(short.class, new int[]{cols, rows, rows});
        this.secondTables = (short[][][])Array.newInstance(short.class, new int[]{cols, rows, cols});
        this.thirdTables = (short[][][])Array.newInstance(short.class, new int[]{depth, rows, rows});
        this.fourthTables = (short[][][])Array.newInstance(short.class, new int[]{depth, rows, cols});
        this.fifthTables = (short[][][])Array.newInstance(short.class, new int[]{depth, rows, depth});
        this.sixthTables = (short[][][])Array.newInstance(short.class, new int[]{depth, cols, cols});
        this.seventhTables = (short[][][])Array.newInstance(short.class, new int[]{depth, cols, depth});
        // Each read fills one table from enc at the given offset and returns the number of bytes
        // it used, which moves the offset forward; reading starts right after the data bytes.
        int readPosition = this.rawData.length + ShortMatrixUtils.readShortMatrix(this.firstIndexes, enc, this.rawData.length);
        int readPosition2 = readPosition + ShortMatrixUtils.readShortMatrix(this.secondIndexes, enc, readPosition);
        // fourthIndexes is read before thirdIndexes, and assemble writes them in the same order.
        int readPosition3 = readPosition2 + ShortMatrixUtils.readShortMatrix(this.fourthIndexes, enc, readPosition2);
        int readPosition4 = ShortMatrixUtils.readShortMatrix(this.thirdIndexes, enc, readPosition3) + readPosition3;
        // The boolean chosen for each cube (true, false, true, false, false, true, false from
        // first to seventh) must match the one passed to cubeToBytes.
        int readPosition5 = readPosition4 + ShortMatrixUtils.readShortCube(this.firstTables, enc, readPosition4, true);
        int readPosition6 = readPosition5 + ShortMatrixUtils.readShortCube(this.secondTables, enc, readPosition5, false);
        int readPosition7 = readPosition6 + ShortMatrixUtils.readShortCube(this.thirdTables, enc, readPosition6, true);
        int readPosition8 = readPosition7 + ShortMatrixUtils.readShortCube(this.fourthTables, enc, readPosition7, false);
        int readPosition9 = readPosition8 + ShortMatrixUtils.readShortCube(this.fifthTables, enc, readPosition8, false);
        int readPosition10 = readPosition9 + ShortMatrixUtils.readShortCube(this.sixthTables, enc, readPosition9, true);
        // Whatever follows the seventh table, up to the end of enc, becomes the trailer.
        this.trailer = ByteUtils4.copyRange(enc, readPosition10 + ShortMatrixUtils.readShortCube(this.seventhTables, enc, readPosition10, false), enc.length);
    }

    public byte[] getEncoded() {
        // The compressed encoding is the key plus the data, without the trailer; the other
        // encoding is the assembled tables plus the trailer.
        return this.getConfig().getFormat() == RenderStyle.COMPRESSED ? ByteUtils4.concat(this.compressedKey, this.rawData) : ByteUtils4.concat(this.assemble(), this.trailer);
    }

    public byte[] assemble() {
        if(this.getConfig().getFormat() == RenderStyle.COMPRESSED) {
            return ByteUtils4.concat(this.compressedKey, this.rawData);
        }
        // Concatenates the data, the four index tables and the seven cubes in the parse order,
        // without the trailer.
        return ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(this.rawData, ShortMatrixUtils.toByteArray(this.firstIndexes)), ShortMatrixUtils.toByteArray(this.secondIndexes)), ShortMatrixUtils.toByteArray(this.fourthIndexes)), ShortMatrixUtils.toByteArray(this.thirdIndexes)), ShortMatrixUtils.cubeToBytes(this.firstTables, true)), ShortMatrixUtils.cubeToBytes(this.secondTables, false)), ShortMatrixUtils.cubeToBytes(this.thirdTables, true)), ShortMatrixUtils.cubeToBytes(this.fourthTables, false)), ShortMatrixUtils.cubeToBytes(this.fifthTables, false)), ShortMatrixUtils.cubeToBytes(this.sixthTables, true)), ShortMatrixUtils.cubeToBytes(this.seventhTables, false));
    }
}
