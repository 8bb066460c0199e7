/*
 * Holds a token type, auth code and expiry; update writes all three through the setters, and
 * getName reads the token type back.
 */
package unnamed;

public class NamedEntry2 extends ParameterSource {
  @Override
  public void setTokenType(String name) {
    this.tokenType = name;
  }

  public String getName() {
    return this.tokenType;
  }

  @Override
  public void update(String tokenType, String authCode, int expiresIn) {
    this.setTokenType(tokenType);
    this.setAuthCode(authCode);
    this.setExpiresIn(expiresIn);
  }

  @Override
  public void setAuthCode(String authCode) {
    this.authCode = authCode;
  }

  @Override
  public void setExpiresIn(int expiresIn) {
    this.expiresIn = expiresIn;
  }

}
