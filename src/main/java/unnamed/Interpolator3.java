/*
 * Interpolator3 is an interpolation function of start, end and fraction, with helpers built on it.
 * toAlignment sorts the function into an Alignment by sampling it once, evaluateInt is an integer
 * wrapper, and reverse2 fails unless an implementation overrides it.
 */
package unnamed;

public interface Interpolator3 {

        default Alignment toAlignment() {
            if (this instanceof Alignment) return (Alignment) this;
            // Samples with start 0, end 2 and fraction 1. For a linear function
            // start+(end-start)*fraction this gives 2.0, which maps to END.
            double eval = this.evaluate(0.0, 2.0, 1.0);
            if (eval <= -1.0) return Alignment.START;
            if (eval < 0.5)   return Alignment.ALIGN_START;
            if (eval == 0.5)  return Alignment.CENTER;
            if (eval < 2.0)   return Alignment.ALIGN_END;
            return Alignment.END;
        }

        public final static class Lerp {
            public static final Lerp INSTANCE = new Lerp();

            public final double lerpWithOffset(double start, double end, double fraction, double offsetA, double offsetB) {
                // Example: lerpWithOffset(0, 10, 0.5, 1, 2) = 5 - 2 = 3.
                return start + (end - start) * fraction - offsetA * offsetB;
            }
        }

        Lerp lerp = Lerp.INSTANCE;

        double evaluate(double start, double end, double fraction);

        default int evaluateInt(int startX, int fraction, int interpolatedY) {
            // Passes the three values in order and cuts the double result toward zero.
            return (int) evaluate(startX, fraction, interpolatedY);
        }

        default Interpolator3 reverse2() {
            throw new IllegalStateException("Please implement your own reverse() logic");
        }
    }
