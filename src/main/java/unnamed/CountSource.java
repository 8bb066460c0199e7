/*
 * Single-method contract that reports an int through count().
 */
package unnamed;

public interface CountSource {
  int count();
}
