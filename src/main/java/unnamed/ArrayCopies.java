package unnamed;

import java.lang.reflect.Array;

public final class ArrayCopies {
    /**
     * Copies the elements of {@code original} into a new array of length {@code newLength},
     * truncating or padding with default values as needed.
     *
     */
    public static final char[] copyOfChars(char[] original , int newLength) {
        char[] copy = new char[newLength];
        int length = (newLength >= original.length) ? original.length : newLength;
        System.arraycopy(original, 0, copy, 0, length);
        return copy;
    }
    public static final int[] copyOfInts(int[] original, int newLength){
        int[] copy = new int[newLength];

        int length = (newLength >= original.length) ? original.length : newLength;
        System.arraycopy(original, 0, copy, 0, length);
        return copy;
    }
    public static final <E> E[] copyOfObjects(E[] original , int newLength){
        E[] copy = (E[]) Array.newInstance(original.getClass().getComponentType(), newLength);

        int length = (newLength >= original.length) ? original.length : newLength;
        System.arraycopy(original, 0, copy, 0, length);
        return copy;
    }
}
