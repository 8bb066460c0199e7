/*
 * Summarises a SparseIntArray histogram, whose keys are times and whose values are counts, into a
 * total and two tail counts. Two summaries can be subtracted field by field.
 */
package unnamed;

import android.util.SparseIntArray;

public class SparseCounter {

    public static class Counts {
        public int total;
        public int over16;
        public int over700;

        public Counts(int total, int over16, int over700) {
            this.total = total;
            this.over16 = over16;
            this.over700 = over700;
        }

        public int getOver16() {
            return this.over16;
        }

        public int getOver700() {
            return this.over700;
        }

        public int getTotal() {
            return this.total;
        }

        /**
         * Field-wise difference, e.g. (10,4,1) minus (6,3,1) is (4,1,0); nothing keeps the results
         * non-negative.
         */
        public Counts minus(Counts other) {
            return new Counts(getTotal() - other.getTotal(), this.over16 - other.getOver16(), this.over700 - other.getOver700());
        }
    }

    public static Counts countValues(SparseIntArray[] rawCounters) {
        int over16 = 0;
        int total = 0;
        int over700 = 0;
        // Only the first array element is read; a null array or a null first element gives all
        // zeros.
        if (rawCounters != null && rawCounters[0] != null) {
            SparseIntArray ac = rawCounters[0];
            for (int j = 0; j < ac.size(); j++) {
                int time = ac.keyAt(j);
                int count = ac.valueAt(j);
                total += count;
                // Both thresholds are strict and independent: keys {10:3, 20:2, 800:1} give total
                // 6, over16 3 and over700 1, and a key of exactly 16 counts in neither.
                if (time > 700) {
                    over700 += count;
                }
                if (time > 16) {
                    over16 += count;
                }
            }
        }
        return new Counts(total, over16, over700);
    }
}
