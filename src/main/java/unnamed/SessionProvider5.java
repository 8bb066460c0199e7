/*
 * Supplies a PopupPositioner whenever provide is called.
 */
package unnamed;

public interface SessionProvider5 {
  PopupPositioner provide();
}
