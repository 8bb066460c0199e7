/*
 * Overrides getLoginDialog so each call returns a new LoginDialog.
 */
package unnamed;

public final class StreamFactory extends AbstractLoginDialog {

  @Override
  public ChangeObserver getLoginDialog() {
    return new LoginDialog();
  }
}
