/*
 * Interface for interpolating between two doubles, with defaults that derive an int lerp and an
 * Alignment from the curve.
 */
package unnamed;

public interface Easing {
   Easing.Lerp LERP = Easing.Lerp.INSTANCE;

   double interpolate(double from, double to, double fraction);

   default int lerpInt(int from, int other, int fraction) {
      return (int)interpolate((double)from, (double)other, (double)fraction);
   }

   default Alignment getAlignment() {
      if (this instanceof Alignment) {
         return (Alignment)this;
      } else {
         // Samples the curve from 0 to 2 at fraction 1, so a linear curve gives 2 and maps to END;
         // exactly 0.5 maps to CENTER and anything at or below -1 maps to START.
         double t = this.interpolate(0.0, 2.0, 1.0);
         return t <= -1.0 ? Alignment.START : (t < 0.5 ? Alignment.ALIGN_START : (t == 0.5 ? Alignment.CENTER : (t < 2.0 ? Alignment.ALIGN_END : Alignment.END)));
      }
   }

   default Easing reverse() {
      throw new IllegalStateException("Please implement your own reverse() logic");
   }

   public static final class Lerp {
      public static final Easing.Lerp INSTANCE = new Easing.Lerp();

      public final double lerp(double a, double b, double t, double offset, double scale) {
         // Linear blend minus offset times scale; e.g. a=0, b=10, t=0.5, offset=1, scale=2 gives 5
         // - 2 = 3.
         return a + (b - a) * t - offset * scale;
      }
   }
}
