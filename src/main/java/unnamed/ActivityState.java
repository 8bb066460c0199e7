/*
 * Screen state whose state value is fixed at OPENED and which keeps its controller's selection in
 * sync. Becoming active or receiving changed data re-selects whatever the controller already has
 * selected. Changed data then also triggers the listener's onRefresh. A request to close navigates
 * to FallbackScreen instead of passing false to the base class.
 */
package unnamed;

public final class ActivityState extends ActivityStateBase {
    public final OpenState state;

    public ActivityState() {
        this.state = OpenState.OPENED;
    }

    @Override
    public void setOpen(boolean open) {
        if (open) {
            super.setOpen(open);
        } else {
            Navigator.navigate(
                    this,
                    FallbackScreen.class,
                    null,
                    false,
                    6,
                    null
            );
        }
    }

    public final void dispatchUpdate() {
        SelectionListener listener = this.getController().getListener();
        // With no listener set, the refresh is simply skipped.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onActive() {
        super.onActive();
        this.syncState();
    }

    @Override
    public OpenState getState() {
        return this.state;
    }

    @Override
    public void onDataChanged(Object data) {
        this.syncState();
        this.dispatchUpdate();
    }

    public final void syncState() {
        this.getController().select(this.getController().getSelected());
    }
}
