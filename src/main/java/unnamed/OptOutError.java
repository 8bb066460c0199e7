/*
 * Credential error entity fixed to the androidx.credentials type string for opting out. Its
 * companion holds no members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptOutError extends NamedEntity {

    public static final Companion Companion = new Companion(null);

    public OptOutError() {
        super("androidx.credentials.TYPE_OPT_OUT_ERROR");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // The marker parameter is ignored; this constructor only delegates to the no-argument
            // one.
            this();
        }

        public Companion() {
        }
    }
}
