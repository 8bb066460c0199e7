/*
 * A checkbox preference that is always enabled and uses the defaultOption string id as its
 * preference resource.
 */
package unnamed;

public class DefaultOption extends BaseCheckBoxPreferenceFragment {
    @Override
    public boolean isEnabled() {
        return enabled5;
    }

    public final boolean enabled5 = true;
    public final int priority = StringIds.defaultOption;

    @Override
    public int getPreferenceResId() {
        return priority;
    }
}
