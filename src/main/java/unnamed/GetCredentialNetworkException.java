/*
 * Credential network error type that passes a fixed type string to NamedEntity; its companion
 * holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GetCredentialNetworkException extends NamedEntity {
    public static final GetCredentialCompanion companion = new GetCredentialCompanion(null);

    public static final class GetCredentialCompanion {
        public GetCredentialCompanion() {
        }

        /**
         * Marker overload only delegates to the no-argument constructor.
         */
        public GetCredentialCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public GetCredentialNetworkException() {
        super("androidx.credentials.TYPE_NETWORK_ERROR");
    }
}
