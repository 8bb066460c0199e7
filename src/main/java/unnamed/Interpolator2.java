/*
 * Identity interpolation: interpolate returns its input unchanged, derivative is always 1, and
 * toString gives "identity".
 */
package unnamed;

public class Interpolator2 {
	public static Interpolator2 INSTANCE = new Interpolator2();
	public static String[] NAMES = { "standard", "accelerate", "decelerate", "linear" };
	public String name = "identity";
	public double interpolate(double frac){ return frac; }
	public double derivative(double frac){ return 1; }
	@Override
	public String toString() {return name;}
}
