/*
 * Exposes the R.id.vb view id through a mutable static field.
 */
package unnamed;

public final class ViewIdsB2 {
	public static int resourceId = R.id.vb;
}
