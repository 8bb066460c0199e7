package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utility class for loading fonts from disk.
 */
public class FontLoader2 {

    public ConcurrentHashMap<Long, FontCache.Entry> cache = new ConcurrentHashMap<>();

    /**
     * Find the element that is closest to the given weight/italic mode.
     *
     * @param fonts An array of items representing fonts.
     * @param weight Style flags: bit 0 selects bold, bit 1 italic.
     * @param criterion Criterion
     */
    public static <T> T findClosestByWeight(T[] fonts, int weight, Criterion<T> criterion) {
        // Bit 0 set targets weight 700, otherwise 400. Bit 1 selects italic.
        int target = (weight & 1) == 0 ? 400 : 700;
        boolean italic = (weight & 2) != 0;

        return findClosest(fonts, target, italic, criterion);
    }

    public static <T> T findClosest(T[] items, int target, boolean italic, Criterion<T> criterion) {
        T bestItem = null;
        int bestScore = Integer.MAX_VALUE;
        for (T item : items) {
            // The weight distance is doubled and a style mismatch adds only 1, so weight always
            // dominates. Against 400 italic, a 400 upright font scores 1 and a 500 italic font
            // scores 200.
            int score = Math.abs(criterion.getWeight(item) - target) * 2
                    + (criterion.isSelected(item) == italic ? 0 : 1);
            // The strict comparison keeps the earliest item on ties.
            if (bestItem == null || bestScore > score) {
                bestItem = item;
                bestScore = score;
            }
        }
        // An empty array gives null.
        return bestItem;
    }

    public FontLoader.FontRequest selectBestFont(FontLoader.FontRequest[] fonts, int weight) {
        return findClosestByWeight(fonts, weight, new Criterion<FontLoader.FontRequest>() {
            @Override
            public boolean isSelected(FontLoader.FontRequest item) {
                return item.isItalic();
            }

            @Override
            public int getWeight(FontLoader.FontRequest item) {
                return item.getWeight();
            }
        });
    }


    public Typeface createFromStream(Context context, InputStream stream) {
        // A temporary file carries the font data. The finally block deletes it on every path, but
        // only after the Typeface has been created.
        final File file = FontFiles.cacheFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (FontFiles.writeStream(file, stream)) {
                return Typeface.createFromFile(file.getPath());
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromResources(Context context, Resources resources, int id, String path,
                                        int cookie) {
        final File file = FontFiles.cacheFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (FontFiles.writeResource(file, resources, id)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromFontInfo(Context context, FontCache.Entry info,
                                              Resources resources, int resourceId) {
        // Not supported here: every call throws.
        throw new NullPointerException();
    }

    public Typeface createFromFontFamilyInfo(Context context,
                                                    CancellationSignal cancellationSignal, FontLoader.FontRequest[] families,
                                                    int weight) {
        throw new NullPointerException();
    }

    public Typeface createFromFontInfoWithFallback(Context context,
                                            CancellationSignal cancellationSignal,
                                            List<FontLoader.FontRequest[]> families, int weight) {
        // Every call throws.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * A decision on whether to choose a specific item, and a weight if an exact
     * match isn't available.
     *
     * @param <T> The type of the item to decide on.
     */
    public interface Criterion<T> {
        /**
         * Get the weight for the given item.
         *
         * @return The weight of the item
         */
        int getWeight(T item);

        /**
         * Is the given item italic.
         */
        boolean isSelected(T item);
    }
}
