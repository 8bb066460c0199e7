/*
 * Login dialog variant whose createDialog returns a new ServerSetupDialog on every call.
 */
package unnamed;

public final class ScreenFactory3 extends LoginDialogBase {
   @Override
   public EventListener2 createDialog() {
      return new ServerSetupDialog();
   }
}
