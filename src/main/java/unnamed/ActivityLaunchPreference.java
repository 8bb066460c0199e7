/*
 * Check-box preference entry whose title is a fixed resource id; all of its behaviour beyond the
 * superclass is gated by FeatureGate.Companion.isAvailable(). On click it resets the optional tree
 * node if it has items, builds an Intent from the factory, passes it to the resolver, and shows a
 * toast that depends on the result. On bind it attaches a toolbar to the optional node, calls
 * preference.Y(true) and rewrites the summary through a prefix template.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityLaunchPreference extends BaseCheckBoxPreferenceFragment {

    public final int priority;
    public final FeatureGate resolver;
    public final TreeNode fallbackHandler;
    public final ResultFunction<Intent> intentFactory;

    public ActivityLaunchPreference(int titleRes, FeatureGate resolver, TreeNode fallbackHandler, ResultFunction<? extends Intent> intentFactory) {
        super();
        // The title resource id is kept in the field named priority, which getTitleRes returns.
        this.priority = titleRes;
        this.resolver = resolver;
        this.fallbackHandler = fallbackHandler;
        this.intentFactory = (ResultFunction<Intent>) intentFactory;
    }

    public ActivityLaunchPreference(int priority, FeatureGate resolver, TreeNode fallbackHandler, ResultFunction intentFactory, int writeByteBuffer2, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: when the mask has bit value 4 set, fallbackHandler is replaced
        // by null; other bits leave the arguments unchanged.
        this(priority, resolver, (writeByteBuffer2 & 4) != 0 ? null : fallbackHandler, intentFactory);
    }

    @Override
    public int getTitleRes() {
        return this.priority;
    }

    @Override
    public void onPreferenceClick() {
        Boolean resolve;
        super.onPreferenceClick();
        // When the gate is unavailable, a click does nothing beyond the superclass handling.
        if (FeatureGate.Companion.isAvailable()) {
            TreeNode fallbackHandler = this.fallbackHandler;
            // The node is only reset when it exists and currently has items, so an empty node is
            // left untouched.
            if (fallbackHandler != null && fallbackHandler.hasItems()) {
                this.fallbackHandler.reset();
            }
            Intent intent = this.intentFactory.invoke();
            resolve = this.resolver.resolve(intent);
            // A null result shows the unresolved toast, true shows the resolved toast, and false
            // shows nothing.
            if (resolve == null) {
                ToastUtils.showToast$default(AppContext2.getContext(), ResourceIds0.unresolvedToast, null, 0, 6, null);
            } else if (resolve.booleanValue()) {
                ToastUtils.showToast$default(AppContext2.getContext(), ResourceIds0.resolvedToast, null, 0, 6, null);
            }
        }
    }

    @Override
    public void onBindPreference(Preference preference) {
        super.onBindPreference(preference);
        if (FeatureGate.Companion.isAvailable()) {
            TreeNode fallbackHandler = this.fallbackHandler;
            if (fallbackHandler != null) {
                ToolbarBinder.bind(fallbackHandler, getKey(), preference);
            }
            preference.Y(true);
            // The current summary goes through String.valueOf, so a null summary becomes the text
            // "null" before it is formatted into the template.
            preference.setSummary(StringFormatUtil.formatWithPrefix$default(ResourceIds0.summaryTemplate, String.valueOf(preference.getSummary()), false, false, 6, null));
        }
    }
}
