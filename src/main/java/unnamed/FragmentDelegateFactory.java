/*
 * Builds a ContentAlignment for a TipPack within the given FragmentActivity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface FragmentDelegateFactory {
	ContentAlignment createDelegate(TipPack tipFeature, FragmentActivity activity);
}
