/*
 * Derives a fixed set of strides, sizes and offsets from three integers once in the constructor,
 * and keeps them with a short array, a ByteSource3 table and an IntPair owner. Every field is
 * final, so a layout never changes after it is built. Only elseOffset and gotoOffset have getters.
 */
package unnamed;

public class FrameLayout2 {
    public final int caseCount;
    public final int catchStride;
    public final int classStride;
    public final int constStride;
    public final short[] data;
    public final int elseOffset;
    public final int finalStride;
    public final int forOffset;
    public final int gotoOffset;
    public final int importSize;
    public final int nativeSize;
    public final int newMask;
    public final IntPair owner;
    public final int publicSize;
    public final int returnSize;
    public final int staticSize;
    public final ByteSource3 table;
    public final int thisOffset;
    public final int throwStride;
    public final int tryOffset;
    public final int whileSize;
    public final int superStride;

    public FrameLayout2(int tryOffset, int forOffset, int caseCount, short[] data, ByteSource3 byteSource3, IntPair intPair) {
        this.tryOffset = tryOffset;
        this.forOffset = forOffset;
        // newMask has only bit forOffset set, so forOffset 3 gives 8; Java uses only the low five
        // bits of the shift count.
        this.newMask = 1 << forOffset;
        this.caseCount = caseCount;
        // Every stride equals caseCount * 64 and every size equals caseCount * 8.
        this.catchStride = caseCount << 6;
        int strideRows = caseCount << 6;
        this.classStride = strideRows;
        this.constStride = strideRows;
        this.finalStride = strideRows;
        this.superStride = strideRows;
        this.throwStride = strideRows;
        this.whileSize = strideRows / 8;
        this.importSize = strideRows / 8;
        this.nativeSize = strideRows / 8;
        this.publicSize = strideRows / 8;
        this.returnSize = strideRows / 8;
        this.staticSize = strideRows / 8;
        // strideRowsAt / 8 is just forOffset * tryOffset. For example, tryOffset 2, forOffset 3
        // and caseCount 1 give i = 6, thisOffset = 24 + 6 = 30, gotoOffset = 22 and elseOffset =
        // 22 + 8 + 8 + 32 = 70.
        int strideRowsAt = (forOffset * tryOffset) << 3;
        int i = strideRowsAt / 8;
        int thisValue = ((forOffset << 6) / 8) + i;
        this.thisOffset = thisValue;
        int gotoValue = i + 16;
        this.gotoOffset = gotoValue;
        this.elseOffset = ((gotoValue + this.nativeSize) + this.returnSize) + (tryOffset << 4);
        this.data = data;
        this.table = byteSource3;
        this.owner = intPair;
    }

    public int getElseOffset() {
        return this.elseOffset;
    }

    public int getGotoOffset() {
        return this.gotoOffset;
    }
}
