/*
 * Gives all instances of a class one shared hash, taken from the string form of their runtime
 * class.
 */
package unnamed;

public class ClassHashed {

  @Override
  public int hashCode() {
    return getClass().toString().hashCode();
  }
}
