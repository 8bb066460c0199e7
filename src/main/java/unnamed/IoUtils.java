package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

import java.io.Closeable;

/**
 * Utilities for Io.
 *
 */
public class IoUtils {

    /**
     * Close() on target, without throwing any checked exceptions. Does nothing if target is null.
     */
    public static void closeQuietly(Closeable target) {
        if (target == null) {
            return;
        }

        try {
            target.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Convert int[] to long[].
     *
     * @param array the array object (int[] or long[])
     * @return a long[] array, or null if the argument is neither int[] nor long[]
     */
    public static long[] toLongArray(Object array) {
        if (array instanceof int[]) {
            int[] ints = (int[]) array;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (array instanceof long[]) {
            return (long[]) array;
        }
        return null;
    }

    /**
     * Compares two byte arrays at the byte level.
     *
     * @param array       test this array
     * @param targetArray against this array
     * @return true if the targetArray's contents match the first targetArray.length bytes of array.
     */
    public static boolean startsWith(byte[] array, byte[] targetArray) {
        if (array == null || targetArray == null) {
            return false;
        }

        if (array.length < targetArray.length) {
            return false;
        }

        for (int i = 0; i < targetArray.length; i++) {
            if (array[i] != targetArray[i]) {
                return false;
            }
        }

        return true;
    }

    public static class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }
}
