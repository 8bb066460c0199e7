/*
 * Exposes the R.id.vai2 view id through a mutable static field.
 */
package unnamed;

public final class ViewIdsA2 {
	public static int resourceId = R.id.vai2;
}
