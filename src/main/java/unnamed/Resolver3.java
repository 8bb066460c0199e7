/*
 * Builds a secure channel from a wasm module, possibly throwing CoherenceException.
 */
package unnamed;

import com.unity3d.coherence.CoherenceException;

public interface Resolver3 {
    SecureChannel2 create(WasmModule module) throws CoherenceException;
}
