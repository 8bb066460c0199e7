/*
 * Holds a password char array together with key, hash, cipher and KDF parameter fields as an
 * AlgorithmParameterSpec. It declares no methods, so Destroyable's behaviour comes only from the
 * interface defaults.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

import javax.security.auth.Destroyable;

public class PasswordKeySpec implements AlgorithmParameterSpec, Destroyable {
  public AlgorithmId2 keyParams;
  public char[]         password;
  public Transport hashParams;
  public TouchPolicy cipherParams;
  public PinPolicy kdfParams;
}
