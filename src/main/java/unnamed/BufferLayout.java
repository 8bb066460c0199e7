/*
 * Derives a fixed set of buffer sizes and masks from a level and two mode flags, all computed once
 * in the constructor and exposed as final fields or getters.
 */
package unnamed;

public class BufferLayout {
    public final int importLimit;
    public final boolean fastMode;
    public final boolean strictMode;
    public final int level;
    public final int pageSize;
    public final int slotBits;
    public final CacheSets codec;
    public final int rowBits;
    public final int rowSize;
    public final int cellSize;
    public final int blockSize;
    public final int groupSize;
    public final int rowStride;
    public final int tagSize;
    public final int headerSize;
    public final int payloadSize;
    public final int trailerSize;
    public final int totalSize;
    public final int chunkSize;
    public final int maskBits;
    public final int mask;
    public final LayoutSpec headerSpec;
    public final Geometry spec;

    public BufferLayout(int level, int importLimit, boolean fastMode, boolean strictMode) {
        this.importLimit = importLimit;
        this.fastMode = fastMode;
        this.strictMode = strictMode;

        this.level = level;
        int bitsPerTag;
        int pageSize;
        int bitsPerChunk;
        int slotsPerPage;

        // Level 2 and 3 have their own constants; any other level, including 1, falls back to the
        // widest tag of 6 bits.
        if (level == 2) {
            bitsPerTag = 3;
            slotsPerPage = 10;
            pageSize = 10;
            bitsPerChunk = 3;
        } else if (level == 3) {
            bitsPerTag = 4;
            slotsPerPage = 8;
            pageSize = 8;
            bitsPerChunk = 4;
        } else {
            bitsPerTag = 6;
            slotsPerPage = 6;
            pageSize = 6;
            bitsPerChunk = 6;
        }

        this.pageSize = slotsPerPage;
        this.slotBits = bitsPerChunk;

        // fastMode chooses the default cache set, and otherwise the sized one.
        if (fastMode) {
            this.codec = new CacheSets.DefaultCacheSet();
        } else {
            this.codec = new CacheSets.SizedCacheSet();
        }

        int bitWidth;

        if (strictMode) {
            bitWidth = 12;
            this.rowBits = 12;
            this.rowSize = 64;
        } else {
            bitWidth = 13;
            this.rowBits = 13;
            // Uses the local pageSize from the level branch: level 2 gives (10 << 8) / 8 = 320,
            // level 3 gives 256, others 192.
            this.rowSize = (pageSize << 8) / 8;
        }

        // (x << 8) / 8 equals x * 32, so bitWidth 12 gives 384 and 13 gives 416.
        this.cellSize = (bitWidth << 8) / 8;
        this.blockSize = cellSize * level;
        this.groupSize = 320;
        this.rowStride = groupSize * level;
        this.tagSize = (bitsPerTag << 8) / 8;
        // The header adds 32 to one stride, and the trailer reuses the same size; total is payload
        // plus trailer plus 64.
        this.headerSize = rowStride + 32;
        this.payloadSize = blockSize;
        this.trailerSize = headerSize;
        this.totalSize = payloadSize + trailerSize + 64;
        this.chunkSize = rowStride + tagSize;
        this.maskBits = 1 << (bitWidth - 11);
        // Example for level 2, non-strict (bitsPerTag 3, bitWidth 13): 256 − (1 << 6) + (1 << 2) =
        // 256 − 64 + 4 = 196, with maskBits 4.
        this.mask = 256 - (1 << (9 - bitsPerTag)) + (1 << (bitWidth - 11));

        // Both helpers receive this only after every other field is set, so they read final
        // values.
        this.headerSpec = new LayoutSpec(this);
        this.spec = new Geometry(this);
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getSlotBits() {
        return slotBits;
    }

    public LayoutSpec getHeaderSpec() {
        return headerSpec;
    }

    public int getBitmapWidth() {
        return 32;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getLevel() {
        return level;
    }

    public int getTrailerSize() {
        return trailerSize;
    }

    public int getMaxBlock() {
        return 256;
    }

    public int getMinSlots() {
        return 10;
    }
}
