/*
 * Scaling math for images under FILL or FIT modes. The two scale methods compute the same factor
 * for int or double sizes. computeSampleSize gives a power-of-two decode divisor.
 * computeDimensions resolves a target size, with resolveDimension supplying the per-side value,
 * and packs width and height into one long. Each method can cap its result by the sides of dstSize
 * that are vv2.for_.
 */
package unnamed;

public final class ImageScaler {
    public static final ImageScaler INSTANCE = new ImageScaler();

    /**
     * Example: source 400x200 and destination 100x100 give scaleX 0.25 and scaleY 0.5; FILL picks
     * 0.5 and FIT picks 0.25.
     */
    public static final double computeIntScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale, j0a dstSize) {
        double scaleX = (double) dstWidth / (double) srcWidth;
        double scaleY = (double) dstHeight / (double) srcHeight;
        double scale2;
        switch (scale) {
            case FILL:
                scale2 = Math.max(scaleX, scaleY);
                break;
            case FIT:
                scale2 = Math.min(scaleX, scaleY);
                break;
            default:
                // The return after Exhaustive.fail() only runs if that call returns normally.
                Exhaustive.fail();
                return 0.0;
        }

        // A vv2.for_ side's goto__3() value divided by the matching source side is combined with
        // the scale through RangeUtils2.minDouble.
        if (dstSize.new__3() instanceof vv2.for_) {
            scale2 = RangeUtils2.minDouble(scale2, (double) ((vv2.for_) dstSize.new__3()).goto__3() / (double) srcWidth);
        }

        if (dstSize.for__4() instanceof vv2.for_) {
            scale2 = RangeUtils2.minDouble(scale2, (double) ((vv2.for_) dstSize.for__4()).goto__3() / (double) srcHeight);
        }

        return scale2;
    }

    /**
     * Integer division followed by highestOneBit rounds each ratio down to a power of two.
     * Example: source 4000x3000 with destination 1000x1000 gives ratios 4 and 3, so 4 and 2; FILL
     * takes 2 and FIT takes 4.
     */
    public static final int computeSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        int scaleX = Integer.highestOneBit(srcWidth / dstWidth);
        int scaleY = Integer.highestOneBit(srcHeight / dstHeight);
        int value;
        switch (scale) {
            case FILL:
                value = Math.min(scaleX, scaleY);
                break;
            case FIT:
                value = Math.max(scaleX, scaleY);
                break;
            default:
                Exhaustive.fail();
                return 0;
        }

        // When the source is smaller than the destination, the division gives 0 and
        // highestOneBit(0) is 0, so this floor keeps the result at 1 or more.
        return RangeUtils2.maxInt(value, 1);
    }

    public static final long computeDimensions(int srcWidth, int srcHeight, j0a size, ScaleMode scale, j0a dstSize) {
        int dstWidth;
        int dstHeight;
        // When RangeUtils.matches(size) holds, the source dimensions are kept as is; otherwise
        // each side comes from resolveDimension.
        if (RangeUtils.matches(size)) {
            dstWidth = srcWidth;
            dstHeight = srcHeight;
        } else {
            ImageScaler instance = INSTANCE;
            dstWidth = instance.resolveDimension(size.new__3(), scale);
            dstHeight = instance.resolveDimension(size.for__4(), scale);
        }

        // The cap applies only when the dstSize side is vv2.for_ and bib.while__2 is false for the
        // current value.
        if (dstSize.new__3() instanceof vv2.for_ && !bib.while__2(dstWidth)) {
            dstWidth = RangeUtils2.minInt(dstWidth, ((vv2.for_) dstSize.new__3()).goto__3());
        }

        if (dstSize.for__4() instanceof vv2.for_ && !bib.while__2(dstHeight)) {
            dstHeight = RangeUtils2.minInt(dstHeight, ((vv2.for_) dstSize.for__4()).goto__3());
        }

        // Width and height travel back as a single long built by LongPacking.pack.
        return LongPacking.pack(dstWidth, dstHeight);
    }

    /**
     * Same as computeIntScale, but takes double sizes, so fractional dimensions are kept.
     */
    public static final double computeScale(double srcWidth, double srcHeight, double dstWidth, double dstHeight, ScaleMode scale, j0a dstSize) {
        double scaleX = dstWidth / srcWidth;
        double scaleY = dstHeight / srcHeight;
        double scale2;
        switch (scale) {
            case FILL:
                scale2 = Math.max(scaleX, scaleY);
                break;
            case FIT:
                scale2 = Math.min(scaleX, scaleY);
                break;
            default:
                Exhaustive.fail();
                return 0.0;
        }

        if (dstSize.new__3() instanceof vv2.for_) {
            scale2 = RangeUtils2.minDouble(scale2, (double) ((vv2.for_) dstSize.new__3()).goto__3() / srcWidth);
        }

        if (dstSize.for__4() instanceof vv2.for_) {
            scale2 = RangeUtils2.minDouble(scale2, (double) ((vv2.for_) dstSize.for__4()).goto__3() / srcHeight);
        }

        return scale2;
    }

    /**
     * A vv2.for_ side yields its own goto__3() value. Any other side becomes Integer.MIN_VALUE
     * under FILL or Integer.MAX_VALUE under FIT, the extremes of the int range.
     */
    public final int resolveDimension(vv2 dimension, ScaleMode scale) {
        if (dimension instanceof vv2.for_) {
            return ((vv2.for_) dimension).goto__3();
        }
        switch (scale) {
            case FILL:
                return Integer.MIN_VALUE;
            case FIT:
                return Integer.MAX_VALUE;
            default:
                Exhaustive.fail();
                return 0;
        }
    }
}
