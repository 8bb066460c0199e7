/*
 * Converts primitive arrays of six element types into arrays of their wrapper objects, keeping
 * each value at the same index, and exposes a tag string built once when the class loads. Each
 * boxX method only delegates to the matching toXObjects method, so both names give the same
 * result.
 */
package unnamed;

public final class ArrayBoxingKt {
    /**
     * Assigned once in the static block below from the tag made for "Data"; getDataKey returns
     * that same reference.
     */
    public static final String dataKey;

    public static final String getDataKey() {
        return dataKey;
    }

    /**
     * Allocates a wrapper array of equal length and autoboxes each element into the same slot, so
     * {3, 7} becomes Integer[]{3, 7}. An empty input gives an empty array, and a null input throws
     * NullPointerException when its length is read.
     */
    public static final Integer[] toIntegerObjects(int[] array) {
        Integer[] result = new Integer[array.length];
        int i = 0;

        for(int length = array.length; i < length; ++i) {
            result[i] = array[i];
        }

        return result;
    }

    public static final Integer[] boxInts(int[] array) {
        return toIntegerObjects(array);
    }

    public static final Long[] toLongObjects(long[] array) {
        Long[] result = new Long[array.length];
        int i = 0;

        for(int length = array.length; i < length; ++i) {
            result[i] = array[i];
        }

        return result;
    }

    public static final Long[] boxLongs(long[] array) {
        return toLongObjects(array);
    }

    public static final Byte[] toByteObjects(byte[] array) {
        Byte[] result = new Byte[array.length];
        int i = 0;

        for(int length = array.length; i < length; ++i) {
            result[i] = array[i];
        }

        return result;
    }

    public static final Byte[] boxBytes(byte[] array) {
        return toByteObjects(array);
    }

    public static final Float[] toFloatObjects(float[] array) {
        Float[] result = new Float[array.length];
        int i = 0;

        for(int length = array.length; i < length; ++i) {
            result[i] = array[i];
        }

        return result;
    }

    public static final Float[] boxFloats(float[] array) {
        return toFloatObjects(array);
    }

    public static final Double[] toDoubleObjects(double[] array) {
        Double[] result = new Double[array.length];
        int i = 0;

        for(int length = array.length; i < length; ++i) {
            result[i] = array[i];
        }

        return result;
    }

    public static final Double[] boxDoubles(double[] array) {
        return toDoubleObjects(array);
    }

    public static final Boolean[] toBooleanObjects(boolean[] array) {
        Boolean[] result = new Boolean[array.length];
        int i = 0;

        for(int length = array.length; i < length; ++i) {
            result[i] = array[i];
        }

        return result;
    }

    public static final Boolean[] boxBooleans(boolean[] array) {
        return toBooleanObjects(array);
    }

    static {
        // Runs once during class initialization, so dataKey is set before any caller can read it.
        String tag = Logger2.createTag("Data");
        dataKey = tag;
    }
}
