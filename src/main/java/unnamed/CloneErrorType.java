/*
 * Names the credential type string for a data clone error; DEFAULT holds one shared Tag2 instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CloneErrorType extends NamedEntity {
    public static final Tag2 DEFAULT = new Tag2(null);

    public static final class Tag2 {
        public Tag2() {
        }

        public Tag2(DefaultConstructorMarker cy) {
            this();
        }
    }

    public CloneErrorType() {
        super("androidx.credentials.TYPE_DATA_CLONE_ERROR");
    }
}
