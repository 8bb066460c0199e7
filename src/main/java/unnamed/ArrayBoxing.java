/*
 * Converts primitive arrays of six types into arrays of the matching wrapper type, one element at
 * a time through autoboxing. The to...Objects methods hold the loops. The other methods forward to
 * them, so a change to a loop affects both names for that type.
 */
package unnamed;

public final class ArrayBoxing {

    public static final String tag = LogTags.logTag("Data");

    public static final String getTag() {
        return tag;
    }

    /**
     * Allocates a wrapper array of the input length and boxes each element at the same index, so
     * {true, false} becomes {Boolean.TRUE, Boolean.FALSE}. An empty input gives an empty result,
     * and a null input throws NullPointerException when its length is read.
     */
    public static final Boolean[] toBooleanObjects(boolean[] values) {
        int length = values.length;
        Boolean[] result = new Boolean[length];
        for (int i = 0; i < length; ++i) {
            boolean b = values[i];
            result[i] = b;
        }

        return result;
    }

    /**
     * Same loop for bytes; every result is a new array even when values is empty.
     */
    public static final Byte[] toByteObjects(byte[] values) {
        int length = values.length;
        Byte[] result = new Byte[length];
        for (int i = 0; i < length; ++i) {
            byte b = values[i];
            result[i] = b;
        }

        return result;
    }

    public static final Double[] toDoubleObjects(double[] values) {
        int length = values.length;
        Double[] result = new Double[length];
        for (int i = 0; i < length; ++i) {
            double value = values[i];
            result[i] = value;
        }

        return result;
    }

    public static final Float[] toFloatObjects(float[] values) {
        int length = values.length;
        Float[] result = new Float[length];
        for (int i = 0; i < length; ++i) {
            float value = values[i];
            result[i] = value;
        }

        return result;
    }

    public static final Integer[] toIntegerObjects(int[] values) {
        int length = values.length;
        Integer[] result = new Integer[length];
        for (int i = 0; i < length; ++i) {
            int value = values[i];
            result[i] = value;
        }

        return result;
    }

    public static final Long[] toLongObjects(long[] values) {
        int length = values.length;
        Long[] result = new Long[length];
        for (int i = 0; i < length; ++i) {
            long value = values[i];
            result[i] = value;
        }

        return result;
    }

    /**
     * Forwards to toBooleanObjects, so both names return a new array with identical contents; the
     * other forwarding methods below follow the same pattern.
     */
    public static final Boolean[] toBoxedBooleans(boolean[] values) {
        return toBooleanObjects(values);
    }

    public static final Byte[] toBoxedBytes(byte[] values) {
        return toByteObjects(values);
    }

    public static final Integer[] toBoxedIntegers(int[] values) {
        return toIntegerObjects(values);
    }

    public static final Long[] toBoxedLongs(long[] values) {
        return toLongObjects(values);
    }

    public static final Float[] toFloatObjectArray(float[] values) {
        return toFloatObjects(values);
    }

    public static final Double[] toBoxedDoubles(double[] values) {
        return toDoubleObjects(values);
    }

}
