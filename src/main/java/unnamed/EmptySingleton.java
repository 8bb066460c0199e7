/*
 * Holds one shared instance of a class that has no fields or methods.
 */
package unnamed;

public final class EmptySingleton {

    public static final EmptySingleton instance = new EmptySingleton();
}
