/*
 * Wraps a single AuthCredentials instance so it can serve as a Provider4.
 */
package unnamed;

public class AuthCredentialsProvider implements Provider4 {
  public final AuthCredentials provider;

  public AuthCredentialsProvider(AuthCredentials provider) {
    this.provider = provider;
  }
}
