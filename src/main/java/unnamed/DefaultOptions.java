/*
 * Options variant that is fixed at construction as enabled and labelled by the default-options
 * string id; both getters just return those final fields.
 */
package unnamed;

public final class DefaultOptions extends BaseOptions {
    public final boolean enabled;
    public final int labelResId;

    public DefaultOptions() {
        enabled = true;
        labelResId = StringIds.defaultOptionsLabel;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getLabelResId() {
        return labelResId;
    }
}
