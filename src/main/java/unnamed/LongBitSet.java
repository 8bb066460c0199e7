package unnamed;

import kotlin.collections.ArraysKt;

public final class LongBitSet extends BitSetBase {
    public int cardinality;

    public LongBitSet(int i) {
        super(null);
        if (!(i >= 0)) {
            Assertions0.throwIllegalArgument("Capacity must be a positive value.");
        }
        setCapacity(MapCapacityKt.growCapacity(i));
    }

    public final void updateCardinality() {
        this.cardinality = MapCapacityKt.countBits(getWords()) - this.unusedBits;
    }

    public final void initBits(int i) {
        long[] bArr;
        if (i == 0) {
            bArr = MapCapacityKt.SEEDS;
        } else {
            bArr = new long[((i + 15) & (-8)) >> 3];
            // every byte set to 0x80
            ArraysKt.fill(bArr, -9187201950435737472L, 0, bArr.length);
        }
        this.bits = bArr;
        int i2 = i >> 3;
        long tailMask = 255L << ((i & 7) << 3);
        bArr[i2] = (bArr[i2] & (~tailMask)) | tailMask;
        updateCardinality();
    }

    public final void setCapacity(int i) {
        int i2 = 0;
        if (i > 0) {
            i2 = Math.max(7, MapCapacityKt.bitMask(i));
        }
        this.capacity = i2;
        initBits(i2);
        this.words = new long[i2];
    }
}
