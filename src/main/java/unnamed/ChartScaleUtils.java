/*
 * Derives chart axis bounds from lists of points. computeValueRange spans the x values, and
 * computeYRange rounds the largest y up with niceStepSize to give a top value starting from zero.
 * The $default methods substitute preset values for arguments whose bit is set in the mask and
 * then delegate.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class ChartScaleUtils {
    /**
     * Rounds rawStep up to a multiple of 20 units, where a unit is a power of ten taken from the
     * value's magnitude lowered by decimals, but never below 1. Values of 20 or less give 20.
     * Example with decimals 2: 345 has magnitude 2, so the unit is 10^0 = 1, the count is 345,
     * rounded to 360, and the result is 360. With decimals 0 the unit is 100, the count is 4,
     * rounded to 20, and the result is 2000.
     */
    public static final int niceStepSize(float rawStep, int decimals) {
        int step;
        if (rawStep <= 20) {
            return 20;
        }
        int magnitude = (int) Math.log10(rawStep);
        int n = decimals;
        while (true) {
            // A negative exponent gives a fraction that the int cast turns into 0, so n keeps
            // dropping until the exponent reaches 0. For 50 with decimals 2, 10^-1 becomes 0, and
            // the next pass gives 1.
            step = (int) Math.pow(10, magnitude - n);
            // raise the exponent until the unit is at least 1
            if (step > 0) break;
            n--;
        }
        // Ceiling division: 345 over a unit of 100 gives 3 with remainder 45, so i becomes 4.
        int i = (int) (rawStep / (float)step);
        if (rawStep % step > 0) {
            i++;
        }
        // Pushes the count up to the next multiple of 20; a count that already is one stays
        // unchanged.
        while (i % 20 != 0) {
            i++;
        }
        return i * step;
    }

    /**
     * When bit 1 of mask is set, decimals becomes 2; computeYRange calls it that way.
     */
    public static int niceStepSize$default(float rawStep, int decimals, int mask, Object handler) {
        if ((mask & 1) != 0) {
            decimals = 2;
        }
        return niceStepSize(rawStep, decimals);
    }

    /**
     * Throws on a null list and returns null for fewer than two points. Otherwise it returns an
     * Axis of minimum x, maximum x and a count of size minus one, so x values 3, 1, 5 give Axis(1,
     * 5, 2). The loop skips index 0 because min and max already start from the first point, and
     * the overflow check fires once the index wraps negative.
     */
    public static final Axis computeValueRange(List<? extends PointF> data) {
        data.getClass();
        if (data.size() <= 1) return null;
        Object first = CollectionsKt.firstOrNull(data);
        Pair pair = null;
        if (first != null) {
            float firstX = ((PointF) first).x;
            float min = firstX;
            float max = firstX;
            int index = 0;
            for (Iterator<? extends PointF> it = data.iterator(); it.hasNext(); index++) {
                PointF pointF = it.next();
                if (index < 0) {
                    CollectionsKt.throwCountOverflow();
                }
                if (index > 0) {
                    float x = pointF.x;
                    if (x < min) {
                        min = x;
                    }
                    if (x > max) {
                        max = x;
                    }
                }
            }
            pair = TuplesKt.to(min, max);
        }
        if (pair == null) {
            return null;
        }
        return new Axis(((Number) pair.getFirst()).floatValue(), ((Number) pair.getSecond()).floatValue(), data.size() - 1);
    }

    /**
     * Builds an axis from 0 to the largest y, rounded up by niceStepSize with 2 decimals (mask bit
     * 1 overrides the 0 passed), and split into steps. An empty list leaves maxY at 0, so the top
     * becomes 20, as it does for any maximum of 20 or less. Example: a largest y of 345 gives
     * Axis(0, 360, steps).
     */
    public static final Axis computeYRange(List<? extends PointF> data, int steps) {
        data.getClass();
        float maxY = 0.0f;
        if (!data.isEmpty()) {
            Iterator<? extends PointF> it = data.iterator();
            if (!it.hasNext()) {
                NoSuchElementThrower.throwNoSuchElement();
                return null;
            } else {
                maxY = it.next().y;
                while (it.hasNext()) {
                    maxY = Math.max(maxY, it.next().y);
                }
            }
        }
        float step = niceStepSize$default(maxY, 0, 1, null);
        return new Axis(0.0f, step, steps);
    }

    /**
     * When bit 1 of mask is set, steps becomes 4.
     */
    public static Axis computeYRange$default(List list, int steps, int mask, Object handler) {
        if ((mask & 1) != 0) {
            steps = 4;
        }
        return computeYRange(list, steps);
    }
}
