/*
 * Extends CipherEngine and declares no members of its own.
 */
package unnamed;

public interface FinalMarker extends CipherEngine {

}
