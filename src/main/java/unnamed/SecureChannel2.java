/*
 * Declares a closeable channel with a byte-array write that may throw CoherenceException and a
 * byte-array decrypt.
 */
package unnamed;

import com.unity3d.coherence.CoherenceException;

public interface SecureChannel2 extends AutoCloseable {
  void write(byte[] hello) throws CoherenceException;

  byte[] decrypt(byte[] pairs);
}
