/*
 * Reports readiness and decides whether a given size is acceptable.
 */
package unnamed;

public interface Checker {
  boolean isReady();

  boolean accepts(Size size);
}
