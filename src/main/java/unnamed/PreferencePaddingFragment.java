/*
 * Once the fragment is ready, checks whether its owner is a preference screen and, if so, adds
 * extra top padding to that screen's list a single time.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferencePaddingFragment extends BaseFragment3 {
    /**
     * Set before the padding comparison, so repeated onReady calls never add padding again, even
     * when the list needed none.
     */
    public boolean paddingApplied;

    @Override
    public void onReady() {
        super.onReady();
        LifecycleOwner hostedContent = requireOwner();
        if (!(hostedContent instanceof PreferenceFragmentCompat)) {
            return;
        }
        applyListPadding((PreferenceFragmentCompat) hostedContent);
    }

    public final void applyListPadding(PreferenceFragmentCompat fragment) {
        if (this.paddingApplied) {
            return;
        }
        this.paddingApplied = true;
        int paddingTop = fragment.getListView().getPaddingTop();
        int minTopPadding = LocaleResourceCache.getCurrentResources().getPixelSize(DimenResIds.minTopPadding);
        // The minimum is added to the current padding rather than replacing it. For example,
        // padding 0 with minimum 16 gives 16, and padding 10 gives 26. Padding of 16 or more is
        // left unchanged.
        if (paddingTop < minTopPadding) {
            RecyclerView listView = fragment.getListView();
            // Only the top padding changes; the other sides keep their defaults
            ViewUtils2.setPaddingNullableDefault(listView, null, paddingTop + minTopPadding, null, null, 13, null);
        }
    }
}
