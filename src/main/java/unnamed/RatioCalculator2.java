/*
 * Divides completed by total and clamps the result to 0..1: 3 of 4 gives 0.75, 5 of 4 gives 1, and
 * a zero total gives 0.
 */
package unnamed;

public class RatioCalculator2 {
    public float ratio(int completed, int total) {
        float ratio = 0;
        if (total > 0 && completed > 0) {
            ratio = ((float) completed) / total;
            if (ratio > 1) {
                ratio = 1;
            }
        }

        return ratio;
    }
}
