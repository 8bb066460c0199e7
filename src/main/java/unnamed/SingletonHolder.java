/*
 * Holds one shared instance, created eagerly, with no state of its own.
 */
package unnamed;

public final class SingletonHolder {

  public static final SingletonHolder INSTANCE = new SingletonHolder();

}
