/*
 * Empty class whose whole role is implementing the Marker interface.
 */
package unnamed;

public class CryptoBase implements Marker {

}
