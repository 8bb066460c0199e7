/*
 * Holds one shared instance, created when the class is initialized.
 */
package unnamed;

public final class SingletonHolder2 {
    public static final SingletonHolder2 instance = new SingletonHolder2();
}
