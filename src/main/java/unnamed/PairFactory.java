/*
 * Single-method factory that turns a key and a pin into AuthCredentials.
 */
package unnamed;

public interface PairFactory {
  AuthCredentials createPair(String key, String pin);
}
