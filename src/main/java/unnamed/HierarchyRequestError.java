/*
 * A credential error entity whose name is fixed to the hierarchy-request type string passed to
 * NamedEntity.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HierarchyRequestError extends NamedEntity {

    public static final Marker sentinel = new Marker(null);

    public HierarchyRequestError() {
        super("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR");
    }

    public static final class Marker {
        /**
         * Delegates to the no-argument constructor and ignores the marker argument.
         */
        public Marker(DefaultConstructorMarker marker) {
            this();
        }

        public Marker() {}
    }
}
