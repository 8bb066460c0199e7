/*
 * A navigator fragment for the CONTENT drawer state that resets the navigator to offset 0 when the
 * screen is entered or a result arrives. On a result it also calls the navigator listener's
 * onPrepared. Closing navigation routes to OpenedScreen through Router instead of the base
 * behaviour.
 */
package unnamed;

public final class ContentPageFragment
    extends BaseNavigatorFragment {

  public final DrawerState contentType =
      DrawerState.CONTENT;

  public final void closeDialog() {
    // The listener may be absent, in which case the call is skipped.
    Callback callback = getNavigator().getListener();
    if (
        callback != null
    ) {
      callback.onPrepared();
    }
  }

  @Override
  public void onEnterScreen() {
    super.onEnterScreen();
    setFirstPage();
  }

  @Override
  public void navigateOpen(boolean open) {
    if (open) {
      super.navigateOpen(true);
    } else {
      Router
          .navigateDefault(
              this,
              OpenedScreen.class,
              null,
              false,
              6,
              null
          );
    }
  }

  @Override
  public DrawerState createRouter() {
    return contentType;
  }

  @Override
  public void onResult(Object event) {
    setFirstPage();
    closeDialog();
  }

  public final void setFirstPage() {
    getNavigator()
        .setOffset(
            0
        );
  }
}
