/*
 * Abstract string-to-string mapping; identity() returns a fresh instance that hands back its input
 * unchanged.
 */
package unnamed;

public abstract class StringTransform {

	public abstract String transform(String string);

	public static StringTransform identity() {
		return new Identity2();
	}

	public static class Identity2 extends StringTransform {

		@Override
		public String transform(String string) {
			return string;
		}
	}
}
