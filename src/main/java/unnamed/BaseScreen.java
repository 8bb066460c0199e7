/*
 * Abstract PopupDismissHandler subclass adding only a public no-argument constructor.
 */
package unnamed;

public abstract class BaseScreen extends PopupDismissHandler {
   public BaseScreen() {
   }
}
