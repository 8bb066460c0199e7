/*
 * An item that must supply a title for a given context, with no icon (null) and visible set to
 * true unless an implementer overrides them.
 */
package unnamed;

import android.content.Context;

public interface TitledItem extends IndexedValues {
	public abstract CharSequence getTitle(Context context);

	public default Integer getIconResId(Context context) {
		return null;
	}

	public default boolean isVisible(Context context, Host view) {
		return true;
	}
}
