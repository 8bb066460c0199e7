/*
 * Builds a Size from two ints mapped through IntValueMapper and Dimension, and tests a Size for
 * equality with Size.ZERO.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RangeFactory {
    public static final Size of(int start, int end) {
        return new Size(Dimension.Companion.of(IntValueMapper.mapValue(start)), Dimension.Companion.of(IntValueMapper.mapValue(end)));
    }

    public static final boolean isEmpty(Size size) {
        // areEqual is null-safe, so a null size counts as not empty.
        return Intrinsics.areEqual(size, Size.ZERO);
    }
}
