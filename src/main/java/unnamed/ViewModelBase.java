/*
 * ActionContext that registers a new BackupContent through addItemDefault during construction. The
 * nested CompanionDefaults holds no state; its marker-taking constructor only delegates to the
 * plain one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewModelBase extends ActionContext  {
    public static final CompanionDefaults companion = new CompanionDefaults(null);

    public ViewModelBase() {
        ActionContext.addItemDefault(this, new core.writer.activity.backup.BackupContent(), null, 2, null);
    }

    public static final class CompanionDefaults {
        public CompanionDefaults() {
        }

        public CompanionDefaults(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
