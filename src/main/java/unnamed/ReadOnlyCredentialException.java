package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Thrown when a request is made to write credentials when they are
 * read-only.
 */
public final class ReadOnlyCredentialException extends CredentialError {
	public static final Companion COMPANION = new Companion(null);

	public ReadOnlyCredentialException() {
		// The error type string is fixed and not taken from any argument.
		super("androidx.credentials.TYPE_READ_ONLY_ERROR");
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}
	}
}
