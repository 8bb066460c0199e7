/*
 * Supplies DefaultTaskFragment as the fragment class of an editable-settings holder, and exposes a
 * shared Factory instance as DEFAULT.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultTaskHolder extends EditableSettingsHolder {
    public static final Factory DEFAULT = new Factory((DefaultConstructorMarker) null);

    @Override
    public Class<? extends EventFragment> getFragmentClass() {
        return DefaultTaskFragment.class;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DefaultTaskHolder() {
        // Uses the same marker-and-mask constructor form as CountNode, here with mask 1 flagging
        // only the first argument.
        super((Namer) null, 1, (DefaultConstructorMarker) null);
    }
}
