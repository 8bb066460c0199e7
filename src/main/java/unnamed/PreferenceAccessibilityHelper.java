/*
 * Accessibility delegate for a RecyclerView of preferences. Each item's node info is first filled
 * by the stock item delegate, and then the Preference at that adapter position adds its own
 * details. Actions still go unchanged to the stock delegate, and getItemDelegate hands out this
 * combined delegate instead of the stock one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

@Deprecated
public class PreferenceAccessibilityHelper extends RecyclerViewAccessibilityDelegate {
    /**
     * Calls the parent's getItemDelegate directly, so this holds the stock delegate that the
     * custom one forwards to, not the override.
     */
    public final AccessibilityDelegateCompat defaultDelegate = super.getItemDelegate();
    public final AccessibilityDelegateCompat delegate = new AccessibilityDelegateCompat() {
        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return PreferenceAccessibilityHelper.this.defaultDelegate.performAccessibilityAction(host, action, args);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            PreferenceAccessibilityHelper.this.defaultDelegate.onInitializeAccessibilityNodeInfo(host, info);
            int position = PreferenceAccessibilityHelper.this.recyclerView.getChildAdapterPosition(host);
            RecyclerView.Adapter adapter = PreferenceAccessibilityHelper.this.recyclerView.getAdapter();
            // Preference details are added only when the adapter is a PreferenceGroupAdapter. Any
            // other adapter gets only the stock node info.
            if (adapter instanceof PreferenceGroupAdapter) {
                Preference item = ((PreferenceGroupAdapter) adapter).getItem(position);
                if (item != null) {
                    item.onInitializeAccessibilityNodeInfo(info);
                }
            }
        }
    };
    public final RecyclerView recyclerView;

    public PreferenceAccessibilityHelper(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public AccessibilityDelegateCompat getItemDelegate() {
        return this.delegate;
    }
}
