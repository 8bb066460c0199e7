/*
 * Supplies a new ImapAccountDialog as the login dialog on each call.
 */
package unnamed;

public final class DefaultBackend extends AbstractLoginDialog {
    @Override
    public ChangeObserver getLoginDialog() {
        return new ImapAccountDialog();
    }
}
