/*
 * Holds an enum of credential source kinds plus two nullable fields, both starting out null.
 */
package unnamed;

public class CredentialSourceProbe extends Singleton {

    static public enum CredentialSource {
        UNKNOWN, ENVIRONMENT_VARIABLE, WELL_KNOWN_FILE, CLOUD_SHELL, APP_ENGINE, COMPUTE_ENGINE
    };

    public com.google.api.client.googleapis.auth.oauth2.for_ googleSource = null;
    public CredentialSource source = null;
}
