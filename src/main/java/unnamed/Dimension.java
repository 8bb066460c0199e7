/*
 * A size that is either a pixel count or the single Undefined marker. Pixels compares, hashes and
 * prints by its px value through static helpers that take the raw int. Undefined equals any
 * Undefined and prints as "Undefined".
 */
package unnamed;

public interface Dimension {
    /**
     * Explicit pixel size.
     */
    final class Pixels implements Dimension {
        public final int px;

        public Pixels(int px) {
            this.px = px;
        }

        public static int hashCodeOf(int px) {
            return Integer.hashCode(px);
        }

        public static String toStringOf(int px) {
            return "Pixels(px=" + px + ")";
        }

        /**
         * box wraps the raw int without calling requirePositive.
         */
        public static final Dimension.Pixels box(int px) {
            return new Dimension.Pixels(px);
        }

        public static boolean equalsOf(int px, Object other) {
            if (!(other instanceof Dimension.Pixels)) {
                return false;
            }
            // Two Pixels with px 5 are equal and share hash code 5, which is what
            // Integer.hashCode(5) returns.
            return px == ((Dimension.Pixels) other).getPx();
        }

        public final int getPx() {
            return this.px;
        }

        @Override
        public boolean equals(Object other) {
            return equalsOf(this.px, other);
        }

        @Override
        public int hashCode() {
            return hashCodeOf(this.px);
        }

        @Override
        public String toString() {
            return toStringOf(this.px);
        }

        public static int requirePositive(int i) {
            // Returns i for 1 and above; 0 or a negative value reaches ArgumentChecks.fail, and 0
            // is returned only if that call returns.
            if (((i > 0) ? 1 : 0) != 0) {
                return i;
            }
            ArgumentChecks.fail("px must be > 0.");
            return 0;
        }
    }

    /**
     * Undefined size.
     */
    final class Undefined implements Dimension {
        public static final Dimension.Undefined INSTANCE;

        static {
            INSTANCE = new Dimension.Undefined();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Dimension.Undefined)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash, since every Undefined equals every other.
            return -2093724603;
        }

        @Override
        public String toString() {
            return "Undefined";
        }
    }
}
