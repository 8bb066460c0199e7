/*
 * Holds a key as three-dimensional short arrays parsed from raw bytes, and writes them back with
 * getEncoded. The configured RenderStyle picks the layout: CLASSIC uses one depth by width by
 * width cube, and any other style uses a header followed by five tables sized from KeyParameters.
 * The constructor's read order and per-table boolean flags must match getEncoded's write order, or
 * a round trip yields different bytes.
 */
package unnamed;

public class KeyCodec extends ConfiguredOption {

    public byte[] header;

    public short[][][] classicData;

    public short[][][] firstTable;
    public short[][][] secondTable;
    public short[][][] thirdTable;
    public short[][][] fourthTable;
    public short[][][] fifthTable;

    /**
     * The concatenation is nested so the header comes first and fifthTable last, using the same
     * order and flags (false, true, false, true, true) that the constructor reads with.
     */
    public byte[] getEncoded() {
        if (this.getConfig().getRenderStyle() == RenderStyle.CLASSIC) {
            return ShortMatrixUtils.cubeToBytes(this.classicData, true);
        } else {
            return ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(ByteUtils4.concat(header,
                    ShortMatrixUtils.cubeToBytes(this.firstTable, false)),
                    ShortMatrixUtils.cubeToBytes(this.secondTable, true)),
                    ShortMatrixUtils.cubeToBytes(this.thirdTable, false)),
                    ShortMatrixUtils.cubeToBytes(this.fourthTable, true)),
                    ShortMatrixUtils.cubeToBytes(this.fifthTable, true));
        }
    }

    public KeyCodec(KeyParameters params, byte[] rawData) {
        super(false, params);
        int depth = params.depth();
        int width = params.width();
        if (this.getConfig().getRenderStyle() == RenderStyle.CLASSIC) {
            // The loops run y, then x, then z innermost, so with depth 1 and width 2 three bytes
            // fill [0][0][0], [0][0][1] and [0][1][1]; in general depth times width(width+1)/2
            // bytes are read.
            this.classicData = new short[depth][width][width];
            int byteIndex = 0;
            // entries with y > x stay zero; the others take one unsigned byte each
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < width; x++) {
                    for (int z = 0; z < depth; z++) {
                        if (y>x) {
                            classicData[z][y][x] = 0;
                        } else {
                            classicData[z][y][x] = (short) (rawData[byteIndex] & 0xFF);
                            byteIndex++;
                        }
                    }
                }
            }
        } else {
            int offset;

            this.header = ByteUtils4.copyOfRange(rawData, 0, params.headerLength());

            this.firstTable = new short[params.nextDim()][params.secondDim()][params.thirdDim()];
            this.secondTable = new short[params.nextDim()][params.nextDim()][params.nextDim()];
            this.thirdTable = new short[params.nextDim()][params.nextDim()][params.thirdDim()];
            this.fourthTable = new short[params.nextDim()][params.thirdDim()][params.thirdDim()];
            this.fifthTable = new short[params.thirdDim()][params.thirdDim()][params.thirdDim()];

            // Each read's return value is added to offset, so every table starts where the
            // previous one ended.
            offset = params.headerLength();
            offset += ShortMatrixUtils.readShortCube(firstTable, rawData, offset, false);
            offset += ShortMatrixUtils.readShortCube(secondTable, rawData, offset, true);
            offset += ShortMatrixUtils.readShortCube(thirdTable, rawData, offset, false);
            offset += ShortMatrixUtils.readShortCube(fourthTable, rawData, offset, true);
            offset += ShortMatrixUtils.readShortCube(fifthTable, rawData, offset, true);
            // Leftover bytes are rejected; throw null raises a NullPointerException if
            // CodecErrors.fail returns.
            if (offset != rawData.length) {
                CodecErrors.fail("unparsed data in key encoding");
                throw null;
            }

        }
    }
}
