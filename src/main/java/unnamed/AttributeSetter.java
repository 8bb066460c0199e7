/*
 * Singleton helper that stores a string in a request's settings, wrapped by Credential.of; a null
 * request or a null value is rejected first.
 */
package unnamed;

public final class AttributeSetter {

    public static final AttributeSetter INSTANCE = new AttributeSetter();

    public final void setString(CredentialAuthRequest request, String value) {
        if (request == null) {
            throw new NullPointerException();
        }
        if (value == null) {
            throw new NullPointerException();
        }
        request.getSettings().setValue(Credential.of(value));
    }
}
