/*
 * Empty class with only a public no-argument constructor.
 */
package unnamed;

public class Marker {

    public Marker() {
    }
    
}
