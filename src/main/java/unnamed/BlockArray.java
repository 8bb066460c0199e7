package unnamed;

public class BlockArray {
    public final Matrix2[] blocks;

    /**
     * The count comes first, then that many blocks are read in sequence from the same source.
     */
    public BlockArray(ByteSource chunk) {
        int numBlocks = chunk.readCount();
        this.blocks = new Matrix2[numBlocks];

        // read all blocks stored sequentially
        for (int i = 0; i < numBlocks; ++i)
            blocks[i] = new Matrix2(chunk);
    }


    // Encode every block into the output, 256 bytes apart
    public void encode(byte[] output) {
        // i << 8 equals i * 256, so block 2 starts at offset 512.
        for (int i = 0; i < blocks.length; ++i)
            blocks[i].encodeRows(output, (i << (Byte.SIZE)));

    }

    // Merge each block into the matching entry of the cells
    public void mergeFrom(CellArray cells, Matrix2 main) {
        // Block i merges into cell i, using the shared main matrix for each.
        for (int i = 0; i < blocks.length; ++i)
            cells.get(i).mergeFrom(blocks[i], main);

    }

}
