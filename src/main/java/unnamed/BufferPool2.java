/*
 * Thread-shared pool that keeps at most one byte array and one char array per slot, stored in
 * atomic arrays. The take methods remove a slot's array and reuse it when it is long enough, or
 * else allocate a new one. The release methods put an array back into its slot. Per-slot minimum
 * lengths come from the BufferPool3 tables.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class BufferPool2 {

    public byte[] allocateBytes(int i) {
        return new byte[i];
    }
    
    public final byte[] takeBytes(int i) {
        // The argument is the slot index, and the slot's minimum size governs the length.
        return takeBytesAtLeast(i, 0);
    }
    
    public byte[] takeBytesAtLeast(int slot, int i) {
        int minSize = minByteSize(slot);
        // If a slot's minimum is 4000 and 100 is asked for, 4000 is used.
        if (i < minSize) i = minSize;

        // Emptying the slot means two callers never share one array, and a too-short array is
        // dropped.
        byte[] array = byteSlots.getAndSet(slot, null);
        if (array == null || array.length < i)
            array = allocateBytes(i);
        return array;
    }
    
    public void releaseBytes(int slot, byte[] array) {
        // Overwrites whatever array the slot holds; the slot must fit both the atomic array and
        // the size table.
        byteSlots.set(slot, array);
    }
    
    public int minByteSize(int slot) {
        return byteSizes[slot];
    }
    
    public final AtomicReferenceArray<byte[]> byteSlots;
    public final AtomicReferenceArray<char[]> charSlots;

    public static final int[] byteSizes = BufferPool3.BYTE_SIZES;
    public static final int[] charSizes = BufferPool3.CHAR_SIZES;

    public BufferPool2() {
        // Four slots of each kind.
        this(4, 4);
    }

    public BufferPool2(int byteSize, int charSize) {
        byteSlots = new AtomicReferenceArray<>(byteSize);
        charSlots = new AtomicReferenceArray<>(charSize);
    }

    public char[] allocateChars(int i) {
        return new char[i];
    }

    public final char[] takeChars(int i) {
        return takeCharsAtLeast(i, 0);
    }

    public int minCharSize(int slot) {
        return charSizes[slot];
    }

    public char[] takeCharsAtLeast(int slot, int i) {
        int minSize = minCharSize(slot);
        if (i < minSize) i = minSize;
        char[] buffer = charSlots.getAndSet(slot, null);
        if (buffer == null || buffer.length < i)
            buffer = allocateChars(i);
        return buffer;
    }
    
    public void releaseChars(int slot, char[] buffer) {
        charSlots.set(slot, buffer);
    }

}
