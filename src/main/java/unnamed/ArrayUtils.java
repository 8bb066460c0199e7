package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils {
    /**
     * Callers must keep the returned array; it is a new one whenever the old one was full.
     */
    public static <T> T[] appendElement(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            // Allocated with the runtime component type so the result has the input's array type,
            // not Object[].
            Object[] newArray = (Object[]) Array.newInstance(array.getClass().getComponentType(), growSize(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = (T[]) newArray;
        }

        // currentSize must not exceed array.length; only the first currentSize elements are copied
        // when growing.
        array[currentSize] = element;

        return array;
    }


    public static int[] appendInt(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArray = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }

        array[currentSize] = element;

        return array;
    }

    /**
     * Returns the new capacity for an array that is full at the given size.
     *
     * @param size the current size
     * @return the new array length
     */
    public static int growSize(int size) {
        // Sizes up to 4 grow to 8, larger ones double: 8 becomes 16; above 2^30 the shift gives a
        // negative length.
        if (size <= 4) {
            return 8;
        } else {
            return size << 1;
        }
    }
}
